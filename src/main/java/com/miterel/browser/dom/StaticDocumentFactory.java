/*
 * Builds a snapshot root with a fresh context, registering it so later lookups of that real node
 * reuse it.
 */
package com.miterel.browser.dom;

import com.lyubin.platform.browser.dom.IDomNode;

public class StaticDocumentFactory {

	public static IDomNode createStatic(IDomNode node) {
		StaticDOMContext context = new StaticDOMContext();
		StaticDOMNodeImpl root = new StaticDOMNodeImpl(context, node);
		context.real2static.put(node, root);
		return root;
	}
}
