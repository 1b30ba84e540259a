// Stand-in for AndEngine's resolution policy interface: how the view would be sized; it draws nothing.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
