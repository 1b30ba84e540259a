/*
 * Turns a page's file picker into an activity request. onShowFileChooser keeps the page's callback
 * and starts the chooser with RC_FILE_CHOOSER. The host activity must then forward its results to
 * handleActivityResult, which answers that callback once and clears it.
 */
package net.zendalio.socketlayer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's browser: a WebView with JavaScript on that tells its redirector the address of each
 * page that has finished loading, and completes a page's file chooser with the activity's result.
 */
public class WebBrowser extends WebView implements IBrowser
{
	static final int RC_FILE_CHOOSER = 10002;

	private IBrowserRedirector mRedirector = null;
	private ValueCallback<Uri[]> mFilePathCallback = null;

	public WebBrowser(final Activity pActivity)
	{
		super(pActivity);
		getSettings().setJavaScriptEnabled(true);

		setWebViewClient(new WebViewClient()
		{
			@Override
			public void onPageFinished(WebView pView, String pUrl)
			{
				// Pages that finish loading before setRedirector is called are not reported.
				if (mRedirector != null)
					mRedirector.onPageReady(pUrl);
			}
		});

		setWebChromeClient(new WebChromeClient()
		{
			@Override
			public boolean onShowFileChooser(WebView pView, ValueCallback<Uri[]> pFilePathCallback, FileChooserParams pParams)
			{
				mFilePathCallback = pFilePathCallback;
				pActivity.startActivityForResult(pParams.createIntent(), RC_FILE_CHOOSER);
				// Returning true tells the WebView that the chooser is handled here and that the
				// callback will be answered.
				return true;
			}
		});
	}

	@Override
	public void setRedirector(IBrowserRedirector pRedirector)
	{
		mRedirector = pRedirector;
	}

	@Override
	public void handleActivityResult(int pRequestCode, int pResultCode, Intent pData)
	{
		if (pRequestCode != RC_FILE_CHOOSER || mFilePathCallback == null)
			return;

		Uri[] result = null;
		// A cancelled or empty result stays null, which tells the page that no file was picked.
		if (pResultCode == Activity.RESULT_OK && pData != null && pData.getData() != null)
			result = new Uri[] { pData.getData() };

		mFilePathCallback.onReceiveValue(result);
		mFilePathCallback = null;
	}
}
