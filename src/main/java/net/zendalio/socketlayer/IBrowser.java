/*
 * Contract for the app's browser view: loading pages and data, reporting redirects, and taking
 * activity results.
 */
package net.zendalio.socketlayer;

import android.content.Intent;

public interface IBrowser
{
	void setRedirector(IBrowserRedirector redirector);

	void loadUrl(String url);

	void loadData(String data, String mimeType, String encoding);

	void handleActivityResult(int requestCode, int resultCode, Intent data);
}
