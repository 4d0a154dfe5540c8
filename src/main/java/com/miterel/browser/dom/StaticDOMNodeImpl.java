/*
 * Lazily filled static mirror of a real DOM node. Each getter checks its own cache key through the
 * shared context; on a miss it reads the real node once, stores the result and returns it. Node
 * results (parent, siblings, owner document) become wrappers shared across the whole context,
 * while child lists and attribute maps are wrapped per node. Scalars such as text, HTML and tag
 * index are stored as returned. Once a key is cached, later changes in the real node are not seen
 * through this wrapper.
 */
package com.miterel.browser.dom;

import com.lyubin.platform.browser.dom.IDomAttributesMap;
import com.lyubin.platform.browser.dom.IDomNode;
import com.lyubin.platform.browser.dom.IDomNodeList;
import com.miterel.commons.utils.Assert;

public class StaticDOMNodeImpl extends StaticDOMObject 
	implements IDomNode {

	/**
	 * Keys into this object's cache; each getter uses its own key, so two getters sharing a key
	 * would return each other's values.
	 */
	protected static final String CACHE_PARENT_NODE = "parent_node";
	protected static final String CACHE_CHILD_NODES = "child_nodes";
	protected static final String CACHE_ATTRIBUTES_MAP = "attributes";
	protected static final String CACHE_HAS_CHILDREN = "has_children";
	protected static final String CACHE_TAG_INDEX = "tag_index";
	protected static final String CACHE_TAG_NAME = "tag_name";
	protected static final String CACHE_NODE_TEXT = "text";
	protected static final String CACHE_NODE_HTML = "html";
	protected static final String CACHE_NEXT_SIBLING_NODE = "next_sibling";
	protected static final String CACHE_PREV_SIBLING_NODE = "prev_sibling";
	protected static final String CACHE_OWNER_DOCUMENT_NODE = "owner_doc";
	
	
	private IDomNode node;
	
	public StaticDOMNodeImpl(StaticDOMContext context, IDomNode node) {
		super(context);
		this.node = node;
		
		// The getters below call the real node directly, so it must not be null.
		Assert.isNotNull(this.node);
	}
	
	@Override
	public Object getRealObject() {
		return this.node;
	}

	@Override
	public IDomNode getDomParentNode() {
		if (context.hasObject(this, CACHE_PARENT_NODE)) {
			return context.getNode(this, CACHE_PARENT_NODE);
		}

		// A null parent is cached too, so a root asks its real node only once; a non-null parent
		// goes through the context map and is the same wrapper reached from other nodes.
		return context.getNode(this, CACHE_PARENT_NODE,
				node.getDomParentNode());
	}

	@Override
	public IDomNodeList getDomChildNodes() {
		if (context.hasObject(this, CACHE_CHILD_NODES)) {
			return context.getNodeList(this, CACHE_CHILD_NODES);
		}

		return context.getNodeList(this, CACHE_CHILD_NODES, node
				.getDomChildNodes());
	}

	@Override
	public IDomAttributesMap getDomAttributesMap() {
		if (context.hasObject(this, CACHE_ATTRIBUTES_MAP)) {
			return context.getAttributesMap(this, CACHE_ATTRIBUTES_MAP);
		}

		return context.getAttributesMap(this, CACHE_ATTRIBUTES_MAP, node
				.getDomAttributesMap());
	}

	@Override
	public boolean hasDomChildren() {
		if (context.hasObject(this, CACHE_HAS_CHILDREN)) {
			return (Boolean) context.getObject(this, CACHE_HAS_CHILDREN);
		}
		return (Boolean) context.getObject(this, CACHE_HAS_CHILDREN, node
				.hasDomChildren());
	}

	@Override
	public int getTagIndex() {
		if (context.hasObject(this, CACHE_TAG_INDEX)) {
			return (Integer) context.getObject(this, CACHE_TAG_INDEX);
		}
		// The int is boxed when stored and unboxed on return; for example, index 3 is cached as
		// Integer 3.
		return (Integer) context.getObject(this, CACHE_TAG_INDEX, node
				.getTagIndex());
	}

	@Override
	public String getTagName() {
		if (context.hasObject(this, CACHE_TAG_NAME)) {
			return (String) context.getObject(this, CACHE_TAG_NAME);
		}

		return (String) context.getObject(this, CACHE_TAG_NAME, node
				.getTagName());
	}

	@Override
	public String getDomNodeText() {
		if (context.hasObject(this, CACHE_NODE_TEXT)) {
			return (String) context.getObject(this, CACHE_NODE_TEXT);
		}

		return (String) context.getObject(this, CACHE_NODE_TEXT, node
				.getDomNodeText());
	}

	@Override
	public String getDomNodeHtml() {
		if (context.hasObject(this, CACHE_NODE_HTML)) {
			return (String) context.getObject(this, CACHE_NODE_HTML);
		}

		return (String) context.getObject(this, CACHE_NODE_HTML, node
				.getDomNodeHtml());
	}

	@Override
	public IDomNode getDomNextSibling() {
		if (context.hasObject(this, CACHE_NEXT_SIBLING_NODE)) {
			return context.getNode(this, CACHE_NEXT_SIBLING_NODE);
		}

		// For the last child the real sibling is null, and that null is cached like any other
		// result.
		return context.getNode(this, CACHE_NEXT_SIBLING_NODE, node
				.getDomNextSibling());
	}

	@Override
	public IDomNode getDomPrevSibling() {
		if (context.hasObject(this, CACHE_PREV_SIBLING_NODE)) {
			return context.getNode(this, CACHE_PREV_SIBLING_NODE);
		}
		return context.getNode(this, CACHE_PREV_SIBLING_NODE, node
				.getDomPrevSibling());
	}

	/**
	 * Returns the real node itself, not a static wrapper, so reads through it bypass the cache.
	 */
	public IDomNode getNode() {  
		return node;
	}

	@Override
	public IDomNode getDomOwnerDocument() {
		if (context.hasObject(this, CACHE_OWNER_DOCUMENT_NODE)) {
			return context.getNode(this, CACHE_OWNER_DOCUMENT_NODE);
		}

		return context.getNode(this, CACHE_OWNER_DOCUMENT_NODE, node
				.getDomOwnerDocument());
	}
}
