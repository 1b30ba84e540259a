// Stand-in for the billing helper's purchase: the SKU bought.
package util;

public class Purchase
{
	private String mSku;

	Purchase(String sku)
	{
		mSku = sku;
	}

	public String getSku()
	{
		return mSku;
	}
}
