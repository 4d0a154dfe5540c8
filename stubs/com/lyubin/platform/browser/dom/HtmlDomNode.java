// Stand-in for the browser platform's live DOM (outside code), handing on to a page that jsoup
// parsed. Every getter reads the jsoup node at each call, so a change to the page shows at once.
package com.lyubin.platform.browser.dom;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.nodes.Attributes;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

public class HtmlDomNode implements IDomNode {

	// One HtmlDomNode per jsoup node, so the same live node is always the same object.
	private static final Map<Node, HtmlDomNode> live = new HashMap<Node, HtmlDomNode>();

	private final Node node;

	private HtmlDomNode(Node node) {
		this.node = node;
	}

	public static IDomNode wrap(Node node) {
		return node == null ? null : live.computeIfAbsent(node, HtmlDomNode::new);
	}

	@Override
	public IDomNode getDomParentNode() {
		return wrap(node.parent());
	}

	@Override
	public IDomNodeList getDomChildNodes() {
		return new IDomNodeList() {
			public int getDomLength() {
				return node.childNodeSize();
			}

			public IDomNode getDomItem(int index) {
				return wrap(node.childNode(index));
			}
		};
	}

	@Override
	public IDomAttributesMap getDomAttributesMap() {
		return new IDomAttributesMap() {
			public int getDomLength() {
				return attributes().size();
			}

			public IDomAttribute getDomItem(int index) {
				return attribute(attributes().asList().get(index).getKey());
			}

			public IDomAttribute getDomNamedItem(String name) {
				return attributes().hasKey(name) ? attribute(name) : null;
			}
		};
	}

	// A text node, a comment and the like have no attributes.
	private Attributes attributes() {
		return node instanceof Element ? node.attributes() : new Attributes();
	}

	private IDomAttribute attribute(String name) {
		return new IDomAttribute() {
			public String getDomAttrName() {
				return name;
			}

			public String getDomAttrValue() {
				return attributes().get(name);
			}
		};
	}

	@Override
	public boolean hasDomChildren() {
		return node.childNodeSize() > 0;
	}

	// How many earlier siblings have the same name.
	@Override
	public int getTagIndex() {
		int index = 0;
		for (Node sibling = node.previousSibling(); sibling != null; sibling = sibling.previousSibling()) {
			if (sibling.nodeName().equals(node.nodeName())) {
				index++;
			}
		}
		return index;
	}

	@Override
	public String getTagName() {
		return node.nodeName();
	}

	@Override
	public String getDomNodeText() {
		if (node instanceof Element) {
			return ((Element) node).text();
		}
		return node instanceof TextNode ? ((TextNode) node).text() : null;
	}

	@Override
	public String getDomNodeHtml() {
		return node.outerHtml();
	}

	@Override
	public IDomNode getDomNextSibling() {
		return wrap(node.nextSibling());
	}

	@Override
	public IDomNode getDomPrevSibling() {
		return wrap(node.previousSibling());
	}

	@Override
	public IDomNode getDomOwnerDocument() {
		return wrap(node.ownerDocument());
	}
}
