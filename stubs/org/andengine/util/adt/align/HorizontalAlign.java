// Stand-in for AndEngine's HorizontalAlign: how a text's lines line up; kept as state only, it draws nothing.
package org.andengine.util.adt.align;

public enum HorizontalAlign {
	LEFT,
	CENTER,
	RIGHT
}
