// Stand-in for the billing helper's inventory: the purchases the user owns, by SKU.
package util;

import java.util.HashMap;
import java.util.Map;

public class Inventory
{
	private Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	public Purchase getPurchase(String sku)
	{
		return mPurchaseMap.get(sku);
	}

	void addPurchase(Purchase p)
	{
		mPurchaseMap.put(p.getSku(), p);
	}
}
