/*
 * Rejects a null argument by throwing IllegalArgumentException with a fixed message.
 */
package com.miterel.commons.utils;

public class Assert {

	public static void isNotNull(Object object) {
		if (object == null) {
			throw new IllegalArgumentException("object must not be null");
		}
	}
}
