// Stand-in for AndEngine's AlphaModifier: fades an entity's alpha; it draws nothing.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class AlphaModifier extends SpanEntityModifier {

	public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
		super(pDuration, pFromAlpha, pToAlpha, 0, 0, null);
	}

	@Override
	protected void onSetValues(IEntity pItem, float pAlpha, float pUnused) {
		pItem.setAlpha(pAlpha);
	}
}
