/*
 * Receives a browser's finished pages and the redirect's source and target addresses.
 */
package net.zendalio.socketlayer;

public interface IBrowserRedirector
{
	void onPageReady(String pageHTML);

	void setRedirectSource(String url);

	void setRedirectTarget(String url);
}
