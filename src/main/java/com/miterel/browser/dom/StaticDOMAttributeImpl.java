/*
 * Wraps a real DOM attribute and memoizes its name and value in this object's cache through the
 * shared StaticDOMContext, so each is read from the real attribute at most once per wrapper.
 */
package com.miterel.browser.dom;

import com.lyubin.platform.browser.dom.IDomAttribute;

public class StaticDOMAttributeImpl extends StaticDOMObject implements
		IDomAttribute {

	private static final String CACHE_NAME = "name";
	private static final String CACHE_VALUE = "value";

	private IDomAttribute attribute;

	public StaticDOMAttributeImpl(StaticDOMContext context,
                                  IDomAttribute attribute) {
		super(context);
		this.attribute = attribute;
	}

	@Override
	public Object getRealObject() {
		return attribute;
	}

	@Override
	public String getDomAttrName() {
		// Reuse is decided by the presence check, not by a null test, so a null name stored once
		// is also served from the cache.
		if (context.hasObject(this, CACHE_NAME)) {
			return (String) context.getObject(this, CACHE_NAME);
		}

		return (String) context.getObject(this, CACHE_NAME, attribute
				.getDomAttrName());
	}

	@Override
	public String getDomAttrValue() {
		if (context.hasObject(this, CACHE_VALUE)) {
			return (String) context.getObject(this, CACHE_VALUE);
		}

		return (String) context.getObject(this, CACHE_VALUE, attribute
				.getDomAttrValue());
	}
}
