// Stand-in for Google Play's in-app billing helper: Play's billing service can't be had here, so it answers unpaid.
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * Setup succeeds at once, the inventory holds a purchase only for a SKU that a test has marked
 * paid, a purchase flow of any other SKU fails, and consuming a paid purchase succeeds and takes it
 * out of the inventory. Listeners are called back before the call returns.
 */
public class IabHelper
{
	private static final String TAG = IabHelper.class.getSimpleName();
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	private static Set<String> sPaidSkus = new HashSet<String>();

	public interface OnIabSetupFinishedListener
	{
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener
	{
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnIabPurchaseFinishedListener
	{
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface OnConsumeFinishedListener
	{
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey)
	{
	}

	/** Only a test's own call marks a SKU paid: the store then takes its payment. */
	public static void markPaid(String sku)
	{
		sPaidSkus.add(sku);
	}

	public void startSetup(OnIabSetupFinishedListener listener)
	{
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener)
	{
		Inventory inventory = new Inventory();
		for (String sku : sPaidSkus)
			inventory.addPurchase(new Purchase(sku));
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory);
	}

	/**
	 * Unlike Google's helper, there is no setup check here; that helper throws
	 * IllegalStateException before setup finishes.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener)
	{
		Log.d(TAG, "purchase flow for " + sku);
		if (sPaidSkus.contains(sku))
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(sku));
		else
			listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid"), null);
	}

	/** No purchase flow waits for an activity result here. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Google's helper returns true for its own purchase flow's request code.
		return false;
	}

	public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener)
	{
		if (sPaidSkus.remove(purchase.getSku()))
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku()));
		else
			listener.onConsumeFinished(purchase, new IabResult(BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED, "Item not owned"));
	}

	public void dispose()
	{
	}
}
