// Stand-in for the browser platform's interface (outside code): only the members this library calls.
package com.lyubin.platform.browser.dom;

public interface IDomAttributesMap {

	int getDomLength();

	IDomAttribute getDomItem(int index);

	/** Null where the node has no attribute of that name. */
	IDomAttribute getDomNamedItem(String name);
}
