// Stand-in for the browser platform's interface (outside code): only the members this library calls.
package com.lyubin.platform.browser.dom;

public interface IDomNode {

	IDomNode getDomParentNode();

	IDomNodeList getDomChildNodes();

	IDomAttributesMap getDomAttributesMap();

	boolean hasDomChildren();

	int getTagIndex();

	String getTagName();

	String getDomNodeText();

	String getDomNodeHtml();

	IDomNode getDomNextSibling();

	IDomNode getDomPrevSibling();

	IDomNode getDomOwnerDocument();
}
