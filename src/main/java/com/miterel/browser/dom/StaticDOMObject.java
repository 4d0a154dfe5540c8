package com.miterel.browser.dom;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the wrappers: the context that they share and the wrapper's own cache of answers, keyed
 * by its getters' cache keys.
 */
public abstract class StaticDOMObject {

	protected StaticDOMContext context;

	Map<String, Object> cache = new HashMap<String, Object>();

	public StaticDOMObject(StaticDOMContext context) {
		this.context = context;
	}

	public abstract Object getRealObject();
}
