/*
 * Gathers the game-wide constants: size multipliers, camera and design screen sizes, board cell
 * dimensions, the string keys that tag bet cells and chip values, a distance limit and scene ids.
 * BetCalculation compares a cell's user data, as a string, with the cell keys here, so changing
 * one of these strings changes which bet it is settled as.
 */
package com.velnonia.magicgame.common;

public class Constants {

	// ===========================================================
	// Numeric Constants
	// ===========================================================
	
	public final static long K = 1000;
    /**
     * Built from K, so M is 1,000 × 1,000 = 1,000,000 and B is 1,000,000 × 1,000 = 1,000,000,000,
     * all as long.
     */
    public final static long M = K * K;
    public final static long B = M * K;
	    
	/**
	 * Not final, unlike DESIGN_WIDTH and DESIGN_HEIGHT below, so other code may reassign the
	 * camera size at run time while the design size stays fixed at 1024 × 600.
	 */
	public static int CAMERA_WIDTH = 1024;
	public static int CAMERA_HEIGHT = 600;

    // ===========================================================
    // Default window size
    // ===========================================================
    
    public static final int DESIGN_WIDTH = 1024;
    public static final int DESIGN_HEIGHT = 600;

	
	// ===========================================================
	// Matrix Cell Raw Coordinates
	// ===========================================================

    public static final float ZERO_CELL_WIDTH = 60.3f;
    /**
     * The zero cell is as wide as a normal cell but one and a half times as tall: 60.3 × 1.5 =
     * 90.45.
     */
    public static final float ZERO_CELL_HEIGHT = 90.45f;
    
    /**
     * Normal cells are square, 60.3 by 60.3.
     */
    public static final float NORMAL_CELL_WIDTH = 60.3f;
    public static final float NORMAL_CELL_HEIGHT = 60.3f;
        
    
	// ===========================================================
	// Cell logic constants
	// ===========================================================	
    
    public static final String DUMMY_CHIPS          = "DUMMY_CHIPS";
	/**
	 * In BetCalculation a single-cell bet whose key equals one of the named rows, ranges, ODD,
	 * EVEN, RED or BLACK is settled by that name; any other key is parsed as a whole number, so
	 * numbered cells carry their digits as user data.
	 */
	public static final String CELL_FIRST_ROW		= "1ST";
	public static final String CELL_THIRD_ROW		= "3RD";
	public static final String CELL_SECOND_ROW		= "2ND";
	public static final String CELL_ZERO_ROW		= "0TH";
	public static final String CELL_1TO12			= "1-12";
	public static final String CELL_13TO24			= "13-24";
	public static final String CELL_25TO36			= "25-36";
	public static final String CELL_1TO18			= "1-18";
	public static final String CELL_19TO36			= "19-36";
	public static final String CELL_ODD				= "ODD";
	public static final String CELL_EVEN			= "EVEN";
	public static final String CELL_COLOR_RED		= "RED";
	public static final String CELL_COLOR_BLACK		= "BLACK";
	public static final String CELL_COLOR_BLANK		= "BLANK";
	/**
	 * The spans in this block cover either three numbers, multiplied by 12 on a win in
	 * BetCalculation (for example 1-3), or six numbers, multiplied by 6 (for example 1-6).
	 */
	public static final String CELL_1TO3	        = "1-3";
	public static final String CELL_4TO6			= "4-6";
	public static final String CELL_7TO9			= "7-9";
	public static final String CELL_7TO12			= "7-12";
	public static final String CELL_10TO12			= "10-12";
	public static final String CELL_13TO15			= "13-15";
	public static final String CELL_13TO18			= "13-18";
	public static final String CELL_16TO18			= "16-18";
	public static final String CELL_19TO21			= "19-21";
	public static final String CELL_22TO24			= "22-24";
	public static final String CELL_19TO24			= "19-24";
	public static final String CELL_10TO15			= "10-15";
	public static final String CELL_16TO21			= "16-21";
	public static final String CELL_22TO27			= "22-27";
	public static final String CELL_25TO27			= "25-27";
	public static final String CELL_28TO30			= "28-30";
	public static final String CELL_31TO33			= "31-33";
	public static final String CELL_34TO36			= "34-36";
	public static final String CELL_25TO30			= "25-30";
	public static final String CELL_28TO33			= "28-33";
	public static final String CELL_31TO36			= "31-36";
	public static final String CELL_4TO9			= "4-9";
	public static final String CELL_1TO6			= "1-6";
	public static final String CHIPS_1K	            = "25";
	public static final String CHIPS_5K	            = "100";
	public static final String CHIPS_10K	        = "10K";
	public static final String CHIPS_50K	        = "50K";
	public static final String CHIPS_100K	        = "100K";
	public static final String CHIPS_500K	        = "500K";
	public static final String CHIPS_1M	            = "1M";
	public static final String CHIPS_5M	            = "5M";
	public static final String CHIPS_10M	        = "10M";
	public static final String CHIPS_50M	        = "50M";
	public static final String CHIPS_100M	        = "100M";
	public static final String CHIPS_500M	        = "500M";
	public static final String CHIPS_1B	            = "1B";
	public static final String CHIPS_100	        = "1";
	public static final String CHIPS_200	        = "5";
	public static final String CHIPS_500	        = "10";

	public static final float DISTANCE_LIMIT = 10f;

	/**
	 * Scene ids are distinct ints from 0 to 4, with LOADING_SCENE as 0.
	 */
	public static final int MENU_SCENE = 1;
	public static final int LEVEL_SELECT_SCENE = 2;
	public static final int GAME_SCENE = 3;
	public static final int GAME_OVER_SCENE = 4;
	public static final int LOADING_SCENE = 0;
}
