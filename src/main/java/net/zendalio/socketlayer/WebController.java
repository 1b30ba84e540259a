/*
 * Routes URL and HTML loads to an attached IBrowser, queueing them in order while none is attached
 * and replaying them when setBrowser is called. As the browser's redirector it also holds a source
 * and target string and rewrites the first match in a ready page once.
 */
package net.zendalio.socketlayer;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebController implements IBrowserRedirector
{
	private IBrowser browser = null;	
	private ArrayList<cPendingData> pending = new ArrayList<WebController.cPendingData>();
	
	private String _replaceFrom = "";
	private String _replaceTo = "";
	
	private class cPendingData
	{
		String data = "";
		boolean isLink = true;
		
		cPendingData(String dt, boolean lnk)
		{
			data = dt;
			isLink = lnk;
		}
	}
	
	/**
	 * The old browser's redirector is cleared first so it no longer calls back into this
	 * controller.
	 */
	public void setBrowser(IBrowser br)
	{
		if(browser != null)
			browser.setRedirector(null);
		
		browser = br;
		browser.setRedirector(this);
		parsePending();
	}
	
	public IBrowser getBrowser()
	{
		return browser;
	}
	
    /**
     * Hands the URL to another app via ACTION_VIEW; if none can open it, the exception is printed
     * and nothing else happens.
     */
    public void showURLOnDeviceAgent(String url)
    {
    	Intent i = new Intent(android.content.Intent.ACTION_VIEW);
    	i.setData(Uri.parse(url));
    	
    	try{
    	Globals.context.startActivity(i);
    	}catch(ActivityNotFoundException e)
    	{
    		e.printStackTrace();
    	}    	
    }
	
	public void showURL(String url)
	{
		if(browser != null)
			browser.loadUrl(url);
		else
			pending.add(new cPendingData(url, true));
	}
	
	public void showData(String data)
	{
		if(browser != null)
			browser.loadData(data, "text/html; charset=UTF-8", null);
		else
			pending.add(new cPendingData(data, false));
	}
	
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {  
		if(browser != null)
			browser.handleActivityResult(requestCode, resultCode, data);
    }
    
	
	private void parsePending()
	{
		 // Each entry is replayed through showURL or showData, which now go straight to the
		 // browser, so the list is cleared only after the loop.
		 int size = pending.size();
		 
		 for(int i = 0 ; i < size ; i++)
		 {
			 cPendingData data = pending.get(i); 
			 if(data.isLink)
				 showURL(data.data);
			 else
				 showData(data.data);
		 }
		 pending.clear();
	}

	@Override
	public void onPageReady(String pageHTML) 
	{
		// Both strings must be set; the source is quoted to match literally, and clearing both
		// afterwards makes the rewrite happen only once.
		if(!_replaceFrom.isEmpty() && !_replaceTo.isEmpty() && pageHTML.contains(_replaceFrom))
        {
            browser.loadUrl(pageHTML.replaceFirst(Pattern.quote(_replaceFrom), Matcher.quoteReplacement(_replaceTo)));
            _replaceFrom = "";
            _replaceTo = "";
        }
		
	}

	@Override
	public void setRedirectSource(String url) 
	{
		_replaceFrom = url;		
	}

	@Override
	public void setRedirectTarget(String url) 
	{
		_replaceTo = url;
		
	}
}
