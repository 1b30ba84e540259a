package com.velnonia.magicgame.game;

/**
 * One betting cell as cells.xml gives it: its top-left corner and size on the design, and its
 * userdata, color and row labels.
 */
public class Cell {
	/**
	 * x and y are the top-left corner in design units, the same space as width and height. No
	 * setter here checks sizes or nulls.
	 */
	private float x;
	private float y;
	private float width;
	private float height;
	/**
	 * userdata, color and row stay null until set and are kept as read.
	 */
	private String userdata;
	private String color;
	private String row;

	public float getX() {
		return x;
	}

	public void setX(float pX) {
		x = pX;
	}

	public float getY() {
		return y;
	}

	public void setY(float pY) {
		y = pY;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float pWidth) {
		width = pWidth;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float pHeight) {
		height = pHeight;
	}

	public String getUserdata() {
		return userdata;
	}

	public void setUserdata(String pUserdata) {
		userdata = pUserdata;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String pColor) {
		color = pColor;
	}

	public String getRow() {
		return row;
	}

	public void setRow(String pRow) {
		row = pRow;
	}
}
