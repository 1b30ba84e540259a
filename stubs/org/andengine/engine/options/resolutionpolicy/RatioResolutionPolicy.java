// Stand-in for AndEngine's RatioResolutionPolicy: would keep the view at a width:height ratio; here the view just fills its parent, and it draws nothing.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(float pWidthRatio, float pHeightRatio) {
	}
}
