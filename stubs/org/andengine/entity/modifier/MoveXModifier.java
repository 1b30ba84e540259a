// Stand-in for AndEngine's MoveXModifier: moves an entity along x; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveXModifier extends SpanEntityModifier {

	public MoveXModifier(float pDuration, float pFromX, float pToX, IEntityModifierListener pListener) {
		super(pDuration, pFromX, pToX, 0, 0, pListener);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pX, float pUnused) {
		pItem.setX(pX);
	}
}
