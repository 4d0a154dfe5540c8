/*
 * Checks that a snapshot from createStatic keeps its first answers after the jsoup page under it
 * changes. Each test reads through the snapshot, edits the page, then reads again and expects
 * equal values or the very same wrapper objects. HtmlDomNode reads jsoup at each call, so any read
 * that reached the live node after an edit would fail. JUnit builds a fresh ul per test.
 */
package com.miterel.browser.dom;

import static org.junit.Assert.*;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.junit.Test;

import com.lyubin.platform.browser.dom.HtmlDomNode;
import com.lyubin.platform.browser.dom.IDomAttributesMap;
import com.lyubin.platform.browser.dom.IDomNode;
import com.lyubin.platform.browser.dom.IDomNodeList;

/** Each job through createStatic over a page that jsoup parsed, then again after the page changes. */
public class StaticDocumentFactoryTest {

	/**
	 * Two li children, each with one text child, and the attributes id then class.
	 */
	private Element ul = Jsoup.parse("<ul id=list class=menu><li>One</li><li>Two</li></ul>")
			.selectFirst("ul");

	private IDomNode snapshot(Element element) {
		return StaticDocumentFactory.createStatic(HtmlDomNode.wrap(element));
	}

	private static String own(IDomNode node) {
		return node.getTagName() + node.getTagIndex() + node.getDomNodeText()
				+ node.hasDomChildren() + node.getDomNodeHtml();
	}

	@Test
	public void ownPropertiesKeepTheirFirstAnswers() {
		Element second = ul.child(1);
		IDomNode li = snapshot(second);
		// One earlier li sibling gives tag index 1, and the text child makes hasDomChildren true.
		String expected = "li1Twotrue" + second.outerHtml();
		assertEquals(expected, own(li));

		// Live, the tag index would now be 0, and the name, text and html would change.
		ul.child(0).remove();
		second.empty().tagName("p");
		assertEquals(expected, own(li));
	}

	@Test
	public void childListKeepsItsLengthAndItems() {
		IDomNodeList children = snapshot(ul).getDomChildNodes();
		assertEquals(2, children.getDomLength());
		IDomNode first = children.getDomItem(0);
		assertEquals("One", first.getDomNodeText());

		ul.empty();
		assertEquals(2, children.getDomLength());
		assertSame(first, children.getDomItem(0));
	}

	@Test
	public void linksLeadToTheSameWrappersAfterThePageChanges() {
		IDomNode list = snapshot(ul);
		IDomNodeList items = list.getDomChildNodes();
		IDomNode first = items.getDomItem(0);
		IDomNode second = items.getDomItem(1);
		// The second pass runs after ul is reordered and detached, yet expects the same wrappers.
		for (int read = 0; read < 2; read++) {
			assertSame(second, first.getDomNextSibling());
			assertSame(first, second.getDomPrevSibling());
			assertNull(first.getDomPrevSibling());
			assertSame(list, first.getDomParentNode());
			assertSame(list.getDomOwnerDocument(), second.getDomOwnerDocument());

			ul.child(1).remove();
			ul.prependElement("li");
			ul.remove();
		}
	}

	/**
	 * A missing title is expected to come back as null.
	 */
	private static String attributes(IDomAttributesMap map) {
		return map.getDomLength() + map.getDomItem(0).getDomAttrName() + "="
				+ map.getDomItem(0).getDomAttrValue() + " " + map.getDomNamedItem("class")
				.getDomAttrValue() + " " + map.getDomNamedItem("title");
	}

	@Test
	public void attributesKeepTheirNamesAndValues() {
		IDomAttributesMap map = snapshot(ul).getDomAttributesMap();
		assertEquals("2id=list menu null", attributes(map));

		// A live read would now give "2title=new changed new".
		ul.clearAttributes().attr("title", "new").attr("class", "changed");
		assertEquals("2id=list menu null", attributes(map));
	}

	@Test
	public void nullIsRefusedAndTheLiveNodeComesBack() {
		assertThrows(IllegalArgumentException.class, () -> StaticDocumentFactory.createStatic(null));
		IDomNode live = HtmlDomNode.wrap(ul);
		StaticDOMNodeImpl snapshot = (StaticDOMNodeImpl) StaticDocumentFactory.createStatic(live);
		assertSame(live, snapshot.getNode());
		assertSame(live, snapshot.getRealObject());
	}
}
