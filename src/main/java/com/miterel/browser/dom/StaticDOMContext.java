/*
 * Shared state for one static snapshot of a DOM tree: it maps each real node to its single static
 * wrapper and writes fetched values into the cache of the object that asks. The two-argument
 * overloads read a cached entry, and the three-argument overloads wrap or store a freshly fetched
 * value and return it. Callers check hasObject first and pick the overload from its answer.
 */
package com.miterel.browser.dom;

import com.lyubin.platform.browser.dom.IDomAttribute;
import com.lyubin.platform.browser.dom.IDomAttributesMap;
import com.lyubin.platform.browser.dom.IDomNode;
import com.lyubin.platform.browser.dom.IDomNodeList;

import java.util.HashMap;
import java.util.Map;

public class StaticDOMContext {

	/**
	 * Lets different paths to the same real node (parent, sibling, owner document) yield one
	 * wrapper instance; filled by getNode and, for the root, by StaticDocumentFactory.
	 */
	Map<IDomNode, IDomNode> real2static = new HashMap<IDomNode, IDomNode>();


	public boolean hasObject(StaticDOMObject obj, String key) {
		return obj.cache.containsKey(key);
	}

	public IDomNode getNode(StaticDOMObject obj, String key) {
		return (IDomNode) obj.cache.get(key);
	}

	public IDomNode getNode(StaticDOMObject obj, String key, IDomNode node) {
		// Caching null marks the lookup as done, so hasObject then returns true and the real node
		// is not asked again.
		if (node == null) {
			obj.cache.put(key, null);
			return null;
		}
		IDomNode staticNode = real2static.get(node);
		if (staticNode != null) {
			obj.cache.put(key, staticNode);
			return staticNode;
		}
		
		StaticDOMNodeImpl nodeImpl = new StaticDOMNodeImpl(this, node);
		real2static.put(node, nodeImpl);
		
		obj.cache.put(key, nodeImpl);
		return nodeImpl;
	}
	
	public IDomNodeList getNodeList(StaticDOMObject obj, String key) {
		return (IDomNodeList) obj.cache.get(key);
	}

	public IDomNodeList getNodeList(StaticDOMObject obj, String key, IDomNodeList nodeList) {
		// Unlike nodes, lists are not deduplicated: each first fetch for an owner and key builds a
		// new wrapper.
		StaticDOMNodeListImpl nodeListImpl = new StaticDOMNodeListImpl(this, nodeList);
		obj.cache.put(key, nodeListImpl);
		return nodeListImpl;
	}
	
	public IDomAttributesMap getAttributesMap(StaticDOMObject obj, String key) {
		return (IDomAttributesMap) obj.cache.get(key);
	}

	public IDomAttributesMap getAttributesMap(StaticDOMObject obj, String key, IDomAttributesMap attributesMap) {
		StaticDOMAttributesMapImpl attributesMapImpl = new StaticDOMAttributesMapImpl(this, attributesMap);
		obj.cache.put(key, attributesMapImpl);
		return attributesMapImpl;
	}

	public Object getObject(StaticDOMObject obj, String key) {
		return obj.cache.get(key);
	}

	public Object getObject(StaticDOMObject obj, String key, Object object) {
		obj.cache.put(key, object);
		return object;
	}

	public IDomAttribute getAttribute(StaticDOMObject obj, String key) {
		return (IDomAttribute) obj.cache.get(key);
	}

	public IDomAttribute getAttribute(StaticDOMObject obj, String key, IDomAttribute attribute) {
		StaticDOMAttributeImpl impl = new StaticDOMAttributeImpl(this, attribute);
		obj.cache.put(key, impl);
		return impl;
	}
	
}
