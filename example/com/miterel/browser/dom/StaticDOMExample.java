package com.miterel.browser.dom;

import java.io.File;

import org.jsoup.Jsoup;

import com.lyubin.platform.browser.dom.HtmlDomNode;
import com.lyubin.platform.browser.dom.IDomAttribute;
import com.lyubin.platform.browser.dom.IDomAttributesMap;
import com.lyubin.platform.browser.dom.IDomNode;
import com.lyubin.platform.browser.dom.IDomNodeList;

/**
 * Prints the snapshot's tree of the HTML file named by the first argument: a line a node, with its
 * tag name, tag index, attributes and, for a node without children, its text.
 */
public class StaticDOMExample {

	public static void main(String[] args) throws Exception {
		IDomNode page = HtmlDomNode.wrap(Jsoup.parse(new File(args[0])));
		print(StaticDocumentFactory.createStatic(page), "");
	}

	private static void print(IDomNode node, String indent) {
		StringBuilder line = new StringBuilder(indent).append(node.getTagName())
				.append(" [").append(node.getTagIndex()).append(']');
		IDomAttributesMap attributes = node.getDomAttributesMap();
		for (int i = 0; i < attributes.getDomLength(); i++) {
			IDomAttribute attribute = attributes.getDomItem(i);
			line.append(' ').append(attribute.getDomAttrName()).append("=\"")
					.append(attribute.getDomAttrValue()).append('"');
		}
		if (!node.hasDomChildren()) {
			line.append(' ').append(node.getDomNodeText());
		}
		System.out.println(line);

		IDomNodeList children = node.getDomChildNodes();
		for (int i = 0; i < children.getDomLength(); i++) {
			print(children.getDomItem(i), indent + "  ");
		}
	}
}
