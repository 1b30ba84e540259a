// Stand-in for AndEngine's RotationModifier: turns an entity (degrees); it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class RotationModifier extends SpanEntityModifier {

	public RotationModifier(float pDuration, float pFromRotation, float pToRotation) {
		super(pDuration, pFromRotation, pToRotation, 0, 0, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pRotation, float pUnused) {
		pItem.setRotation(pRotation);
	}
}
