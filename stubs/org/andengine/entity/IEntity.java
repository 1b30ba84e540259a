// Stand-in for AndEngine's entity interface: what the tree, the modifiers and the level loader need of an entity; it draws nothing.
package org.andengine.entity;

public interface IEntity {

	IEntity getParent();

	boolean hasParent();

	/** Called by the parent's attachChild and detachChild only. */
	void setParent(IEntity pParent);

	void attachChild(IEntity pEntity);

	boolean detachChild(IEntity pEntity);

	int getZIndex();

	Object getUserData();

	boolean isVisible();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	/** One step of game time: handlers, modifiers, then children, unless updates are ignored. */
	void onUpdate(float pSecondsElapsed);

	/** A point of this entity's own space (0,0 is its lower-left corner) in scene coordinates. */
	float[] toScene(float pX, float pY);

	/** A scene point in this entity's own space (0,0 is its lower-left corner). */
	float[] toLocal(float pX, float pY);

	/** The axis-aligned box in scene coordinates: {minX, minY, maxX, maxY}. */
	float[] getSceneRect();
}
