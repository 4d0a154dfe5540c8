package com.miterel.browser.dom;

import com.lyubin.platform.browser.dom.IDomAttribute;
import com.lyubin.platform.browser.dom.IDomAttributesMap;

/**
 * Snapshot of a node's attributes: the length and each item, by index or by name, are asked of the
 * real map once. A name that the real map does not hold answers null, and that null is cached too.
 */
public class StaticDOMAttributesMapImpl extends StaticDOMObject implements
		IDomAttributesMap {

	private static final String CACHE_LENGTH = "length";
	private static final String CACHE_ITEM = "item_";
	private static final String CACHE_NAMED_ITEM = "named_item_";

	private IDomAttributesMap attributesMap;

	public StaticDOMAttributesMapImpl(StaticDOMContext context,
			IDomAttributesMap attributesMap) {
		super(context);
		this.attributesMap = attributesMap;
	}

	@Override
	public Object getRealObject() {
		return attributesMap;
	}

	@Override
	public int getDomLength() {
		if (context.hasObject(this, CACHE_LENGTH)) {
			return (Integer) context.getObject(this, CACHE_LENGTH);
		}

		return (Integer) context.getObject(this, CACHE_LENGTH, attributesMap
				.getDomLength());
	}

	@Override
	public IDomAttribute getDomItem(int index) {
		String key = CACHE_ITEM + index;
		if (context.hasObject(this, key)) {
			return context.getAttribute(this, key);
		}

		return context.getAttribute(this, key, attributesMap.getDomItem(index));
	}

	@Override
	public IDomAttribute getDomNamedItem(String name) {
		String key = CACHE_NAMED_ITEM + name;
		if (context.hasObject(this, key)) {
			return context.getAttribute(this, key);
		}

		IDomAttribute attribute = attributesMap.getDomNamedItem(name);
		if (attribute == null) {
			return (IDomAttribute) context.getObject(this, key, null);
		}
		return context.getAttribute(this, key, attribute);
	}
}
