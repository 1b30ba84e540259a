/*
 * Keeps per-user state in the private "user" SharedPreferences (coin balance, an autologin key,
 * counters and boolean flags) and runs the in-app billing flow for coins. The billing helper is
 * set up in the constructor; a new purchase, or an unconsumed one found at setup, is consumed, and
 * only a successful consumption adds 100 coins. Login and logout reach the registered
 * IUserListener objects after the preference change is committed. Preference changes also reach
 * the listener given to the constructor.
 */
package net.zendalio.socketlayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.velnonia.magicgame.R;

import java.util.ArrayList;
import java.util.List;

import util.IabHelper;
import util.IabResult;
import util.Inventory;
import util.Purchase;

public class UserData implements Globals.IConstants 
{	
	private static final String TAG = UserData.class.getSimpleName();
		
	public interface IUserListener
	{
		void onPurchase();
		void onLogin();
		void onLogout();
	}
	
	 static final int RC_REQUEST = 10001;
	private static final String BASE64_PUBLIC_KEY = "YOUR_GOOGLE_PLAY_PUBLIC_KEY";
	private IabHelper mHelper = null;
	private String SKU_COINS = "";		
	private List<IUserListener> _listeners = new ArrayList<UserData.IUserListener>();
	
	
	/**
	 * Globals.context must already be set, since every preference read and the helper use it.
	 */
	public UserData(SharedPreferences.OnSharedPreferenceChangeListener listener)
	{
		// Writing back the read value stores the default of 100 when no balance exists yet, so a
		// fresh user starts with a saved balance.
		setUserCoins(getUserCoins());
		SKU_COINS = Globals.context.getString(R.string.iab_key);
		Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(listener);
		
		mHelper = new IabHelper(Globals.context, BASE64_PUBLIC_KEY);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) 
			{
				// Once set up, a coins purchase left unconsumed is found and consumed
				if (result.isSuccess())
					mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
	}
	
	/**
	 * Clearing mHelper makes any billing callback still in flight return early, and later
	 * handleActivityResult calls return false.
	 */
	public void dispose() 
	{
		if (mHelper != null) 
		{ 
			mHelper.dispose();
			mHelper = null;
		}
			
		_listeners.clear();
	}
	
	/**
	 * Returns true only when the helper exists and claims the result, so the caller knows whether
	 * to handle it itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{ 
		if (mHelper == null) 
			return false;
		
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) 
		{			
			return false;
		}
		
		return true;
	}

	public void addUserListener(IUserListener listener)
	{
		// A listener that adds itself again while being told of a change is not added twice
		if (!_listeners.contains(listener))
			_listeners.add(listener);
	}
	
	/**
	 * The purchase screen's result comes back through the activity's onActivityResult, which must
	 * forward it to handleActivityResult for mPurchaseFinishedListaner to run; Globals.context
	 * must be an Activity here.
	 */
	public void purchaseCoins()
	{
		mHelper.launchPurchaseFlow((Activity)Globals.context, SKU_COINS, RC_REQUEST, mPurchaseFinishedListaner);
	}
	
	public int getUserCoins() 
	{
		//get coins value from user specified Configurations
		return Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).getInt("coins", 100);
	} 
	
	public void setUserCoins(int coins) 
	{
		//set coins value to user specified Configurations
		Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).edit().putInt("coins", coins).commit();
	} 
	
	public void modifyUserCoins(int coins) 
	{
		// The balance never goes below zero: with 30 coins, a change of -50 gives max(0, -20) = 0.
		setUserCoins(Math.max(0, getUserCoins() + coins));
	} 
	
	/**
	 * Only the presence of the key counts, not its value.
	 */
	public boolean isAutorizedUser()
	{
		return Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).contains("autologin");
	}
	
	public String getAutologinURL()
	{
		return Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).getString("autologin", "");
	}
	
	public void storeAuthorization(String key)
	{
		Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).edit().putString("autologin", key).commit();
		// The key is committed before listeners run, so they read the new state.
		notifyLogin();
	}	
	
	public void resetAuthorization()
	{
		Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).edit().remove("autologin").commit();
		notifyLogout();
	}
	
	/**
	 * A missing counter reads as 0, so the first call stores and returns 1.
	 */
	public int incUserParam(String param)
	{
		SharedPreferences pr = Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE);
		int val = pr.getInt(param, 0) + 1;
		
		SharedPreferences.Editor editor = pr.edit();
		editor.putInt(param, val);
		editor.commit();
		
		return val;
	}	
	
    /**
     * Runs after setup; when SKU_COINS was bought but not yet consumed, it starts consumption so
     * those coins are credited.
     */
    private IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) 
        {
            Log.d(TAG, "Query inventory finished.");

            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;
            
            // Is it a failure?
            if (result.isFailure()) {
                Log.d(TAG, "Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");
            
            Purchase coinsPurchase = inventory.getPurchase(SKU_COINS);
            if (coinsPurchase != null) 
            {
                // apply coinsPurchase benefit
                Log.d(TAG, "We have coinsPurchase. Consuming it.");
                mHelper.consumeAsync(inventory.getPurchase(SKU_COINS), mConsumeFinishedListener);
                return;
            }
            
            Log.d(TAG, "Initial inventory query finished.");
        }
    };
    
    /**
     * Shared by the setup query and the purchase flow, so coins are credited in one place
     * whichever path found the purchase.
     */
    private IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() 
    {
        public void onConsumeFinished(Purchase purchase, IabResult result) 
        {    
            // if we were disposed of in the meantime, quit.
            if (mHelper == null) 
                return;

            // We know this is the "coins" sku because it's the only one we consume,
            // so we don't check which sku was consumed.
            if (result.isSuccess()) 
            {
                // successfully consumed, so we apply the effects of the item
                Log.d(TAG, "Consumption successful. Provisioning.");
                modifyUserCoins(100);
            }
            else 
            {
                Log.d(TAG, "Error while consuming: " + result);
            }
            Log.d(TAG, "End consumption flow.");
        }
    };
    
    private IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListaner = new IabHelper.OnIabPurchaseFinishedListener() 
    {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)
        {
            // if we were disposed of in the meantime, quit.
            if (mHelper == null)
                return;

            if (result.isFailure()) 
            {
                Log.d(TAG, "Error purchasing: " + result);
                return;
            }
            Log.d(TAG, "Purchase successful.");

            // Only a SKU_COINS purchase is consumed; any other sku is left as is.
            if (SKU_COINS.equals(purchase.getSku()))
            {
                // bought coins
                Log.d(TAG, "Purchase is coins. Starting consumption.");
                mHelper.consumeAsync(purchase, mConsumeFinishedListener);
            }
        }
    };

    /**
     * Only tells listeners of a purchase; it changes no stored state.
     */
    public void storePaymentAction()
    {
        for(IUserListener us :_listeners)
            us.onPurchase();
    }

	/**
	 * Flags are only ever set to true here; an unset id reads as false.
	 */
	public void storeUserFlag(String id) 
	{
		Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).edit().putBoolean(id, true).commit();    	
	}

	public boolean getUserFlag(String id)
	{
		return Globals.context.getSharedPreferences("user",Context.MODE_PRIVATE).getBoolean(id, false);
	}
    
    private void notifyLogin()
    {
    	for(IUserListener us :_listeners)
            us.onLogin();
    }

    private void notifyLogout()
    {
    	for(IUserListener us :_listeners)
            us.onLogout();
    }
    
    
	

}
