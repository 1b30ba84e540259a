/*
 * Lets the layer hand a campaign to the host, which MainActivity does by starting PixelActivity.
 */
package net.zendalio.socketlayer;

public interface IGameDelegate
{
	void trackPixel(String campaign);
}
