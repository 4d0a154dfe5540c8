// Stand-in for the browser platform's interface (outside code): only the members this library calls.
package com.lyubin.platform.browser.dom;

public interface IDomAttribute {

	String getDomAttrName();

	String getDomAttrValue();
}
