/*
 * Static helpers that turn chip denomination labels such as "5", "10K" or "1M" into prices, plus
 * formatters that shorten amounts for display. getChipsStringPrice and getChipsLongPrice both
 * multiply the label's leading number by index. The first keeps the label's suffix as text. The
 * second applies Constants.K, M or B. getChipsBasePrice gives the value of a single chip. Unknown
 * labels give null, 0 or a parse attempt respectively, and a null label throws
 * NullPointerException at the first equals call. The three static flags are plain shared settings
 * that other code reads and sets.
 */
package com.velnonia.magicgame.manager;

import com.velnonia.magicgame.common.Constants;

import java.text.DecimalFormat;

public class GameManager
{
	
	// ===========================================================
	// Variables
	// ===========================================================

	public static boolean isSoundEnable;	
	public static boolean isTimeEnable;
	public static boolean hasGivenReview;
		
	
	/**
	 * The suffix is kept as text, not rescaled. For example, index 3 with "50K" gives "150K", and
	 * "10K" with index 200 gives "2000K", not "2M".
	 */
	public static String getChipsStringPrice(final int index,final String chipValue) 
	{
		String chipsCost = null;
		if (chipValue.equals("1"))
		{
			chipsCost =  String.valueOf(1*index);
		}
		else if (chipValue.equals("5"))
		{
			chipsCost =  String.valueOf(5*index);
		}
		else if (chipValue.equals("10"))
		{
			chipsCost =  String.valueOf(10*index);
		}
		else if (chipValue.equals("25"))
		{
			chipsCost =  String.valueOf(25*index);
		}
		else if (chipValue.equals("100"))
		{
			chipsCost =  String.valueOf(100*index);
		}
		else if (chipValue.equals("10K"))
		{
			// Only the leading 10 is multiplied; the "K" is appended as is.
			chipsCost =  String.valueOf(10*index)+"K";
		}
		else if (chipValue.equals("50K"))
		{
			chipsCost =  String.valueOf(50*index)+"K";
		}
		else if (chipValue.equals("100K"))
		{
			chipsCost =  String.valueOf(100*index)+"K";
		}
		else if (chipValue.equals("500K"))
		{
			chipsCost =  String.valueOf(500*index)+"K";
		}
		else if (chipValue.equals("1M"))
		{
			chipsCost =  String.valueOf(1 * index)+"M";
		}
		else if (chipValue.equals("5M"))
		{
			chipsCost =  String.valueOf(5 * index)+"M";
		}
		else if (chipValue.equals("10M"))
		{
			chipsCost =  String.valueOf(10 * index)+"M";
		}
		else if (chipValue.equals("50M"))
		{
			chipsCost =  String.valueOf(50 * index)+"M";
		}
		else if (chipValue.equals("100M"))
		{
			chipsCost =  String.valueOf(100 * index)+"M";
		}
		else if (chipValue.equals("500M"))
		{
			chipsCost =  String.valueOf(500 * index)+"M";
		}
		else if (chipValue.equals("1B"))
		{
			chipsCost =  String.valueOf(1 * index)+"B";
		}
		
		// Stays null when chipValue matches none of the labels.
		return chipsCost;
	}

	/**
	 * Numeric twin of getChipsStringPrice. For example, index 3 with "50K" gives 50 * 3 *
	 * Constants.K. Any unmatched label returns 0.
	 */
	public static long getChipsLongPrice(final int index,final String chipValue) 
	{
		long chipsCost = 0;
		if (chipValue.equals("1"))
		{
			// For plain labels the whole product is int arithmetic before it is widened to long.
			chipsCost =  1*index;
		}
		else if (chipValue.equals("5"))
		{
			chipsCost =  5*index;
		}
		else if (chipValue.equals("10"))
		{
			chipsCost =  10*index;
		}
		else if (chipValue.equals("25"))
		{
			chipsCost =  25*index;
		}
		else if (chipValue.equals("100"))
		{
			chipsCost =   100*index;
		}
		else if (chipValue.equals("10K"))
		{
			// The int product 10*index is formed first and only then widened by the long
			// Constants.K.
			chipsCost =  10*index * Constants.K;
		}
		else if (chipValue.equals("50K"))
		{
			chipsCost =  50*index * Constants.K;
		}
		else if (chipValue.equals("100K"))
		{
			chipsCost =  100*index * Constants.K;
		}
		else if (chipValue.equals("500K"))
		{
			chipsCost =  500*index * Constants.K;
		}
		else if (chipValue.equals("1M"))
		{
			chipsCost =  1 * index * Constants.M;
		}
		else if (chipValue.equals("5M"))
		{
			chipsCost =  5 * index * Constants.M;
		}
		else if (chipValue.equals("10M"))
		{
			chipsCost =  10 * index * Constants.M;
		}
		else if (chipValue.equals("50M"))
		{
			chipsCost =  50 * index * Constants.M;
		}
		else if (chipValue.equals("100M"))
		{
			chipsCost =  100 * index * Constants.M;
		}
		else if (chipValue.equals("500M"))
		{
			chipsCost =  500 * index * Constants.M;
		}
		else if (chipValue.equals("1B"))
		{
			// Here too 1 * index is an int before the long Constants.B widens it.
			chipsCost =  1 * index * Constants.B;
		}
		
		return chipsCost;
	}	
	
	
	/**
	 * Value of one chip. "1B" and "1M" read from Constants. The other suffixed labels use
	 * literals. Any unmatched label is parsed as a number.
	 */
	public static long getChipsBasePrice(String chipValue) 
	{
		long chipsCost = 0;
		if (chipValue.equals("1B"))
		{
			chipsCost =  Constants.B;
		}		
		else if (chipValue.equals("1M"))
		{
			chipsCost =  Constants.M;
		}
		else if (chipValue.equals("5M"))
		{
			chipsCost =  5000000;
		}
		else if (chipValue.equals("10M"))
		{
			chipsCost =  10000000;
		}
		else if (chipValue.equals("50M"))
		{
			chipsCost = 50000000;
		}
		else if (chipValue.equals("100M"))
		{
			chipsCost = 100000000;
		}
		else if (chipValue.equals("500M"))
		{
			chipsCost = 500000000;
		}
		else if (chipValue.equals("25"))
		{
			chipsCost =  25;
		}
		else if (chipValue.equals("100"))
		{
			chipsCost =   100;
		}
		else if (chipValue.equals("10K"))
		{
			chipsCost =  10000;
		}
		else if (chipValue.equals("50K"))
		{
			chipsCost =  50000;
		}
		else if (chipValue.equals("100K"))
		{
			chipsCost =  100000;
		}
		else if (chipValue.equals("500K"))
		{
			chipsCost =  500000;
		}
		else
		{
			// Labels "1", "5" and "10" reach here, e.g. "5" gives 5. A non-numeric label throws
			// NumberFormatException.
			chipsCost = Long.parseLong(chipValue);
		}
		
		return chipsCost;
	}
	
	/**
	 * Picks the largest unit that amount strictly exceeds, divides by it and adds the unit letter.
	 * For example, 2.5 times Constants.M gives "$ 2.5M". An amount exactly equal to Constants.M
	 * takes the K branch.
	 */
	public static String getStringAmount(double amount)
	{
		// "#.#" shows at most one fraction digit and drops a trailing zero, so 3.0 prints as "3".
		// DecimalFormat rounds half-even by default.
		DecimalFormat	myFormatter = new DecimalFormat("#.#"); 
		String	output;
		if(amount>Constants.B)
		{
			output="$ "+myFormatter.format(amount/Constants.B)+"B";
		}else if(amount>Constants.M)
		{
			output="$ "+myFormatter.format(amount/Constants.M)+"M";
		}else if(amount>Constants.K)
		{
			output="$ "+myFormatter.format(amount/Constants.K)+"K";
		}
		else
		{
			output="$ "+myFormatter.format(amount); 
		}
		return output;
	}
	
	/**
	 * Uses "#.00", so two fraction digits always show. Only amounts above Constants.M are scaled
	 * with a suffix; smaller ones print in full.
	 */
	public static String getStringAmountWithoutDollar(double amount)
	{
		DecimalFormat	myFormatter = new DecimalFormat("#.00"); 
		String	output;
		if(amount>Constants.B)
		{
			output=myFormatter.format(amount/Constants.B)+"B";
		}else if(amount>Constants.M)
		{
			output=myFormatter.format(amount/Constants.M)+"M";
		}else if(amount>Constants.K)
		{
			// This branch formats the unscaled amount, the same as the final else.
			output=myFormatter.format(amount);
		}
		else
		{
			output=myFormatter.format(amount); 
		}
		return output;
	}
}
