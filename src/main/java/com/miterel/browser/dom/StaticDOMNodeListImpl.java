package com.miterel.browser.dom;

import com.lyubin.platform.browser.dom.IDomNode;
import com.lyubin.platform.browser.dom.IDomNodeList;

/**
 * Snapshot of a child node list: the length and each item are asked of the real list once. An
 * item is the context's one wrapper of that node.
 */
public class StaticDOMNodeListImpl extends StaticDOMObject implements
		IDomNodeList {

	private static final String CACHE_LENGTH = "length";
	private static final String CACHE_ITEM = "item_";

	private IDomNodeList nodeList;

	public StaticDOMNodeListImpl(StaticDOMContext context, IDomNodeList nodeList) {
		super(context);
		this.nodeList = nodeList;
	}

	@Override
	public Object getRealObject() {
		return nodeList;
	}

	@Override
	public int getDomLength() {
		if (context.hasObject(this, CACHE_LENGTH)) {
			return (Integer) context.getObject(this, CACHE_LENGTH);
		}

		return (Integer) context.getObject(this, CACHE_LENGTH, nodeList
				.getDomLength());
	}

	@Override
	public IDomNode getDomItem(int index) {
		String key = CACHE_ITEM + index;
		if (context.hasObject(this, key)) {
			return context.getNode(this, key);
		}

		return context.getNode(this, key, nodeList.getDomItem(index));
	}
}
