// Stand-in for AndEngine's MoveModifier: moves an entity in a straight line (through setPosition); it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends SpanEntityModifier {

	public MoveModifier(float pDuration, float pFromX, float pFromY, float pToX, float pToY, IEntityModifierListener pListener) {
		super(pDuration, pFromX, pToX, pFromY, pToY, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pX, float pY) {
		pItem.setPosition(pX, pY);
	}
}
