// Stand-in for AndEngine's MoveYModifier: moves an entity along y; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveYModifier extends SpanEntityModifier {

	public MoveYModifier(float pDuration, float pFromY, float pToY) {
		super(pDuration, pFromY, pToY, 0, 0, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pY, float pUnused) {
		pItem.setY(pY);
	}
}
