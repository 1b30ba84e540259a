/*
 * Settles a finished spin against every placed chip. calculateEarningAmount clears the two static
 * totals, then classifies each chip by how many board cells it covers. A single cell is settled by
 * its key: an outside bet, a range, a row or one number. Two to four cells are treated as a group
 * of numbers. A win adds stake × the bet's multiplier to winTotalAmount, a loss adds the stake to
 * lossTotalAmount, and the outcome is stored on the chip through setEarnMoney; results stay in the
 * static fields until the next call.
 */
package com.velnonia.magicgame.game;

import com.velnonia.magicgame.cell.BaseCell;
import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.objects.Chips;

import java.util.ArrayList;

public class BetCalculation
{
	/**
	 * Shared static totals, zeroed at the start of each calculateEarningAmount call, so they hold
	 * only the latest spin. winTotalAmount sums stake × multiplier for winning chips, with no
	 * stake added back separately.
	 */
	public static long winTotalAmount = 0l;
	public static long lossTotalAmount = 0l;
	
	/**
	 * Row tables for the row bets: FIRST_ROW holds the n with n % 3 == 1, SECOND_ROW those with n
	 * % 3 == 2, and THIRD_ROW those with n % 3 == 0. Zero is in none of them, so every row bet
	 * loses on zero.
	 */
	private static final int FIRST_ROW[]  = {1,4,7,10,13,16,19,22,25,28,31,34};
	private static final int SECOND_ROW[] = {2,5,8,11,14,17,20,23,26,29,32,35};
	private static final int THIRD_ROW[]  = {3,6,9,12,15,18,21,24,27,30,33,36};
	
	/**
	 * winningNumber decides every bet except RED and BLACK, which read winningPosition. An empty
	 * list leaves both totals at zero. Example: a 100 stake on 1-12 with winningNumber 7 adds 300
	 * to winTotalAmount; with winningNumber 20 it adds 100 to lossTotalAmount.
	 */
	public static void calculateEarningAmount(int winningNumber, int winningPosition, ArrayList<Chips> betChipsList){
		winTotalAmount 	= 0l;
		lossTotalAmount = 0l;
		for(Chips betChips : betChipsList){
			// Reset for each chip, so one chip's outcome never carries into the next.
			boolean isEarnfound = false;
			ArrayList<BaseCell> selectedCellList =  betChips.getSelectedCellList();
			
			// A single selected cell is identified by its user data string, compared with the
			// Constants keys in this order; the first match decides the payout.
			if(selectedCellList.size() == 1){
				String betType = selectedCellList.get(0).getUserData().toString();
				if(betType.equals(Constants.CELL_ODD)){
					if(winningNumber % 2 == 1){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 2);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_EVEN)){
					// 0 % 2 == 0, so zero is excluded: EVEN, like ODD, loses on zero.
					if(winningNumber % 2 == 0 && winningNumber != 0){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 2);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_COLOR_RED)){
					// Colour comes from the parity of winningPosition: even positions count as red
					// and odd ones as black, with 0 and 19 in neither, so RED and BLACK both lose
					// there. For example, position 4 pays RED and position 7 pays BLACK, each at
					// stake × 2.
					if(winningPosition % 2 == 0 && winningPosition != 19 && winningPosition != 0){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 2);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_COLOR_BLACK)){
					if(winningPosition % 2 == 1 && winningPosition != 19 && winningPosition != 0){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 2);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_1TO18)){
					// Zero is in neither half, so 1-18 and 19-36 both lose on zero; a win pays
					// stake × 2.
					if(winningNumber >= 1 && winningNumber <=18){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 2);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_19TO36)){
					if(winningNumber >= 19 && winningNumber <= 36){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 2);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_1TO12)){
					// Dozens pay stake × 3, and 0 falls in none of them.
					if(winningNumber >= 1 && winningNumber <=12){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 3);
					}else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_13TO24)){
					if(winningNumber >= 13 && winningNumber <=24){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 3);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_25TO36)){
					if(winningNumber >= 25 && winningNumber <=36){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 3);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				} else if(betType.equals(Constants.CELL_FIRST_ROW)){
					// Scans the row table and stops at the first match. Each miss keeps the flag
					// false, so the stake goes to the loss total only when the whole table was
					// scanned without a hit. For example, winningNumber 22 matches FIRST_ROW at
					// index 7.
					for(int i=0; i < FIRST_ROW.length;i++){
						if(FIRST_ROW[i] == winningNumber){
							isEarnfound = true;
							winTotalAmount += (betChips.getChipsAmount() * 3);
							break;
						} else {
							isEarnfound = false;
						}
					}
					if(!isEarnfound){
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_SECOND_ROW)){
					for(int i=0; i < SECOND_ROW.length;i++){
						if(SECOND_ROW[i] == winningNumber){
							isEarnfound = true;
							winTotalAmount += (betChips.getChipsAmount() * 3);
							break;
						} else {
							isEarnfound = false;
						}
					}
					if(!isEarnfound){
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_THIRD_ROW)){
					for(int i=0; i < THIRD_ROW.length;i++){
						if(THIRD_ROW[i] == winningNumber){
							isEarnfound = true;
							winTotalAmount += (betChips.getChipsAmount() * 3);
							break;
						} else {
							isEarnfound = false;
						}
					}
					if(!isEarnfound){
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_1TO3)){
					// Three-number spans, from 1-3 through 34-36, pay stake × 12: a 50 stake on
					// 4-6 with winningNumber 5 adds 600.
					if(winningNumber >= 1 && winningNumber <=3){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_4TO6)){
					if(winningNumber >= 4 && winningNumber <=6){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_7TO9)){
					if(winningNumber >= 7 && winningNumber <=9){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_10TO12)){
					if(winningNumber >= 10 && winningNumber <=12){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_13TO15)){
					if(winningNumber >= 13 && winningNumber <=15){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_16TO18)){
					if(winningNumber >= 16 && winningNumber <=18){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_19TO21)){
					if(winningNumber >= 19 && winningNumber <=21){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_22TO24)){
					if(winningNumber >= 22 && winningNumber <=24){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_25TO27)){
					if(winningNumber >= 25 && winningNumber <=27){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_28TO30)){
					if(winningNumber >= 28 && winningNumber <=30){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_31TO33)){
					if(winningNumber >= 31 && winningNumber <=33){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_34TO36)){
					if(winningNumber >= 34 && winningNumber <=36){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_1TO6)){
					// Six-number spans pay stake × 6. They overlap (1-6 and 4-9 share 4 to 6), but
					// each chip is settled only against its own key.
					if(winningNumber >= 1 && winningNumber <=6){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_4TO9)){
					if(winningNumber >= 4 && winningNumber <=9){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_7TO12)){
					if(winningNumber >= 7 && winningNumber <=12){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_10TO15)){
					if(winningNumber >= 10 && winningNumber <=15){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_13TO18)){
					if(winningNumber >= 13 && winningNumber <=18){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_16TO21)){
					if(winningNumber >= 16 && winningNumber <=21){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_19TO24)){
					if(winningNumber >= 19 && winningNumber <=24){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_22TO27)){
					if(winningNumber >= 22 && winningNumber <=27){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_25TO30)){
					if(winningNumber >= 25 && winningNumber <=30){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_28TO33)){
					if(winningNumber >= 28 && winningNumber <=33){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else if(betType.equals(Constants.CELL_31TO36)){
					if(winningNumber >= 31 && winningNumber <=36){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 6);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}else{
					// Any key not matched above is taken as a single number and pays stake × 36 on
					// a hit. Integer.parseInt throws NumberFormatException when the key is not a
					// decimal integer; that ends the call partway, with the totals and earlier
					// chips' flags already updated.
					int cellNumber = Integer.parseInt(betType);
					if(cellNumber == winningNumber){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 36);
					} else {
						isEarnfound = false;
						lossTotalAmount += betChips.getChipsAmount();
					}
				}
			} else if(selectedCellList.size() == 2) {
				// Two cells form a split: a hit on either number pays stake × 18, and the scan
				// stops at the first match. For example, 10 on cells 17 and 20 with winningNumber
				// 20 adds 180.
				for(int j=0; j < selectedCellList.size(); j++){
					if(Integer.parseInt(selectedCellList.get(j).getUserData().toString()) == winningNumber){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 18);
						break;
					} else {
						isEarnfound = false;
					}
				}
				if(!isEarnfound){
					lossTotalAmount += betChips.getChipsAmount();
				}
			} else if(selectedCellList.size() == 3){
				// Three cells pay stake × 12 when any of them equals winningNumber; each cell's
				// user data must parse as an integer.
				for(int k=0; k < selectedCellList.size(); k++){
					if(Integer.parseInt(selectedCellList.get(k).getUserData().toString()) == winningNumber){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 12);
						break;
					} else {
						isEarnfound = false;
					}
				}
				if(!isEarnfound){
					lossTotalAmount += betChips.getChipsAmount();
				}
			} else if(selectedCellList.size() == 4){
				// Four cells pay stake × 9; for example, 20 on 1, 2, 4 and 5 with winningNumber 5
				// adds 180.
				for(int e=0; e < selectedCellList.size(); e++){
					if(Integer.parseInt(selectedCellList.get(e).getUserData().toString()) == winningNumber){
						isEarnfound = true;
						winTotalAmount += (betChips.getChipsAmount() * 9);
						break;
					} else {
						isEarnfound = false;
					}
				}
				if(!isEarnfound){
					lossTotalAmount += betChips.getChipsAmount();
				}
			}
			
			// Chips covering no cell or more than four reach here with the flag still false and
			// without changing either total.
			betChips.setEarnMoney(isEarnfound);
		}
		
	}
}
