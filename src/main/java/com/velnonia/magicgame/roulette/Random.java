package com.velnonia.magicgame.roulette;

/**
 * The game's shared random source.
 */
public class Random {
	/**
	 * One generator, seeded when this class loads; every caller draws from the same sequence.
	 */
	public static java.util.Random random = new java.util.Random();
}
