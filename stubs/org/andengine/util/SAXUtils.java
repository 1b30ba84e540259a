// Stand-in for AndEngine's SAXUtils: reads required XML attributes; it draws nothing.
package org.andengine.util;

import org.xml.sax.Attributes;

public final class SAXUtils {

	private SAXUtils() {
	}

	/** Throws IllegalArgumentException if the attribute is missing. */
	public static String getAttributeOrThrow(Attributes pAttributes, String pName) {
		final String value = pAttributes.getValue(pName);
		if (value == null) {
			throw new IllegalArgumentException("No value for attribute '" + pName + "'");
		}
		return value;
	}

	public static float getFloatAttributeOrThrow(Attributes pAttributes, String pName) {
		return Float.parseFloat(getAttributeOrThrow(pAttributes, pName));
	}
}
