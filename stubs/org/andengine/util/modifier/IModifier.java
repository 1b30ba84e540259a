// Stand-in for AndEngine's modifier interface: something stepped over game time on an item until it finishes; it draws nothing.
package org.andengine.util.modifier;

public interface IModifier<T> {

	/** Steps the modifier; returns the seconds it used (less than given once it finishes). */
	float onUpdate(float pSecondsElapsed, T pItem);

	boolean isFinished();

	/** Makes the modifier start over, as if never stepped. */
	void reset();
}
