/*
 * Turns a list of layout Cell descriptions into on-screen BaseCell objects for a betting board and
 * links each bet area to the numbered cells it covers. putCells walks the input once. A cell whose
 * userdata matches a bet constant becomes a RangeCell, ColorCell, TypeCell, RowCell or ColumnCell
 * and is handed the list object for its group. Any other cell becomes a NormalCell, and its
 * number, row and color decide which of those group lists it is appended to. Every created cell is
 * positioned, tagged with its userdata, attached to the shared Container and recorded in
 * mBaseCellList.
 */
package com.velnonia.magicgame.game;

import com.velnonia.magicgame.cell.BaseCell;
import com.velnonia.magicgame.cell.ColorCell;
import com.velnonia.magicgame.cell.ColumnCell;
import com.velnonia.magicgame.cell.NormalCell;
import com.velnonia.magicgame.cell.RangeCell;
import com.velnonia.magicgame.cell.RowCell;
import com.velnonia.magicgame.cell.TypeCell;
import com.velnonia.magicgame.common.Constants;
import com.velnonia.magicgame.manager.TextureManager;

import java.util.ArrayList;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CellCategory {

	/**
	 * Supplies the selectedRegion texture that is handed to every cell built in putCells.
	 */
	private TextureManager mTextureManager;
	/**
	 * Parent entity that every created cell is attached to; it is also passed into each cell's
	 * constructor.
	 */
	private Container mContainer;
	private VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Holds every cell created by putCells in input order; it is only appended to, so a second
	 * call adds a second full set after the first.
	 */
	public ArrayList<BaseCell> mBaseCellList;

	public CellCategory(VertexBufferObjectManager pVertexBufferObjectManager,
			TextureManager pTextureManager, Container pContainer) {

		this.mTextureManager = pTextureManager;
		this.mContainer = pContainer;
		this.mVertexBufferObjectManager = pVertexBufferObjectManager;
		this.mBaseCellList = new ArrayList<BaseCell>();
	}

	/**
	 * The group lists are local to this call, so cells from different calls never share a group.
	 * Each bet cell receives its list when it is constructed, but numbered cells are added to the
	 * lists only as the loop reaches them. When a bet cell comes before its numbers in the input,
	 * its list is therefore still empty or partial at the moment it is passed in.
	 */
	public void putCells(ArrayList<Cell> cells) {
		BaseCell retCell;
		// There is one list per bet area; each is filled only from the NormalCell branch below and
		// is given to the bet cell of the same group.
		ArrayList<BaseCell> mListCellFirstRow = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCellSecondRow = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCellThirdRow = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCellRed = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCellBlack = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCellOdd = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCellEven = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell1to12 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell13to24 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell25to36 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell1to18 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell19to36 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell1to3 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell4to6 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell7to9 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell10to12 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell13to15 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell16to18 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell19to21 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell22to24 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell25to27 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell28to30 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell31to33 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell34to36 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell1to6 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell4to9 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell7to12 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell10to15 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell13to18 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell16to21 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell19to24 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell22to27 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell25to30 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell28to33 = new ArrayList<BaseCell>();
		ArrayList<BaseCell> mListCell31to36 = new ArrayList<BaseCell>();
		// The same region reference is passed to every cell built below.
		ITextureRegion selectedRegion = mTextureManager.selectedRegion;

		for (Cell c : cells) {
			// Converts the layout's left edge to the cell's horizontal center and shifts it left
			// by 52; for x 100 and width 40 this gives 100 + 20 - 52 = 68.
			float newX = c.getX() + c.getWidth() * 0.5f - 52f;
			// Flips the vertical axis against DESIGN_HEIGHT and centers vertically, so a cell at y
			// 50 with height 30 lands at DESIGN_HEIGHT - 65.
			float newY = Constants.DESIGN_HEIGHT - c.getY() - c.getHeight() * 0.5f;
			// The bet constants are compared with equals in this order and the first match wins;
			// getUserdata must not return null, or this call throws NullPointerException.
			if (c.getUserdata().equals(Constants.CELL_1TO12)) {
				retCell = new RangeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell1to12, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_13TO24)) {
				retCell = new RangeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell13to24, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_25TO36)) {
				retCell = new RangeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell25to36, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_1TO18)) {
				retCell = new RangeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell1to18, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_19TO36)) {
				retCell = new RangeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell19to36, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			}

			else if (c.getUserdata().equals(Constants.CELL_COLOR_RED)) {
				// These are color bets; their lists receive only NormalCells whose getColor
				// matches red or black.
				retCell = new ColorCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCellRed, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_COLOR_BLACK)) {
				retCell = new ColorCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCellBlack, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_EVEN)) {
				// These are even and odd bets; number 0 is never placed in either list.
				retCell = new TypeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCellEven, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_ODD)) {
				retCell = new TypeCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCellOdd, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			}

			else if (c.getUserdata().equals(Constants.CELL_FIRST_ROW)) {
				// These are row bets, filled from each NormalCell's getRow value.
				retCell = new RowCell(newX, newY, c.getWidth(), c.getHeight(),
						mListCellFirstRow, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_SECOND_ROW)) {
				retCell = new RowCell(newX, newY, c.getWidth(), c.getHeight(),
						mListCellSecondRow, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_THIRD_ROW)) {
				retCell = new RowCell(newX, newY, c.getWidth(), c.getHeight(),
						mListCellThirdRow, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			}

			else if (c.getUserdata().equals(Constants.CELL_1TO3)) {
				// These are three-number groups such as 1 to 3 or 34 to 36, each holding exactly
				// the numbers within its bounds.
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell1to3, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_4TO6)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell4to6, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_7TO9)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell7to9, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_10TO12)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell10to12, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_13TO15)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell13to15, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_16TO18)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell16to18, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_19TO21)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell19to21, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_22TO24)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell22to24, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_25TO27)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell25to27, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_28TO30)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell28to30, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_31TO33)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell31to33, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_34TO36)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell34to36, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			}

			else if (c.getUserdata().equals(Constants.CELL_1TO6)) {
				// These six-number groups overlap by three, as 1 to 6 and 4 to 9 do, and are built
				// as ColumnCell just like the three-number groups.
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell1to6, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_4TO9)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell4to9, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_7TO12)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell7to12, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_10TO15)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell10to15, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_13TO18)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell13to18, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_16TO21)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell16to21, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_19TO24)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell19to24, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_22TO27)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell22to27, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_25TO30)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell25to30, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_28TO33)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell28to33, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			} else if (c.getUserdata().equals(Constants.CELL_31TO36)) {
				retCell = new ColumnCell(newX, newY, c.getWidth(),
						c.getHeight(), mListCell31to36, selectedRegion,
						mVertexBufferObjectManager, mContainer);
			}

			else {
				// Any userdata that matches none of the bet constants ends up here, so it must be
				// a parsable integer for the parse further down.
				retCell = new NormalCell(newX, newY, c.getWidth(),
						c.getHeight(), selectedRegion,
						mVertexBufferObjectManager, mContainer);

				// Row and color membership is checked for every NormalCell, including number 0; a
				// value that matches no constant leaves the cell out of that family.
				if (c.getRow().equals(Constants.CELL_FIRST_ROW)) {
					mListCellFirstRow.add(retCell);
				} else if (c.getRow().equals(Constants.CELL_SECOND_ROW)) {
					mListCellSecondRow.add(retCell);
				} else if (c.getRow().equals(Constants.CELL_THIRD_ROW)) {
					mListCellThirdRow.add(retCell);
				}

				if (c.getColor().equals(Constants.CELL_COLOR_RED)) {
					mListCellRed.add(retCell);
				} else if (c.getColor().equals(Constants.CELL_COLOR_BLACK)) {
					mListCellBlack.add(retCell);
				}

				// Throws NumberFormatException when userdata is neither a bet constant nor an
				// integer string.
				int number = Integer.parseInt(c.getUserdata());

				// Zero skips parity and every range list, so row and color are the only groups it
				// can join.
				if (number != 0) {
					// Every number reaching this line is nonzero, so even and odd together take
					// all of them.
					if (number % 2 == 0)
						mListCellEven.add(retCell);
					else
						mListCellOdd.add(retCell);

					// The three dozens do not overlap, so a number from 1 to 36 joins exactly one
					// of them; numbers outside 1 to 36 join none of these groups.
					if (number >= 1 && number <= 12) {
						mListCell1to12.add(retCell);
					} else if (number >= 13 && number <= 24) {
						mListCell13to24.add(retCell);
					} else if (number >= 25 && number <= 36) {
						mListCell25to36.add(retCell);
					}

					// The two halves are separate checks, but their bounds do not overlap, so each
					// number from 1 to 36 joins exactly one.
					if (number >= 1 && number <= 18) {
						mListCell1to18.add(retCell);
					}
					if (number >= 19 && number <= 36) {
						mListCell19to36.add(retCell);
					}

					// As a worked case, 14 joins even, 13 to 24, 1 to 18, 13 to 15 and, below,
					// both 10 to 15 and 13 to 18.
					if (number >= 1 && number <= 3) {
						mListCell1to3.add(retCell);
					} else if (number >= 4 && number <= 6) {
						mListCell4to6.add(retCell);
					} else if (number >= 7 && number <= 9) {
						mListCell7to9.add(retCell);
					} else if (number >= 10 && number <= 12) {
						mListCell10to12.add(retCell);
					} else if (number >= 13 && number <= 15) {
						mListCell13to15.add(retCell);
					} else if (number >= 16 && number <= 18) {
						mListCell16to18.add(retCell);
					} else if (number >= 19 && number <= 21) {
						mListCell19to21.add(retCell);
					} else if (number >= 22 && number <= 24) {
						mListCell22to24.add(retCell);
					} else if (number >= 25 && number <= 27) {
						mListCell25to27.add(retCell);
					} else if (number >= 28 && number <= 30) {
						mListCell28to30.add(retCell);
					} else if (number >= 31 && number <= 33) {
						mListCell31to33.add(retCell);
					} else if (number >= 34 && number <= 36) {
						mListCell34to36.add(retCell);
					}

					// These ranges overlap, so a number can join two of them: 5 joins 1 to 6 and 4
					// to 9, while 1 to 3 and 34 to 36 each join only one.
					if (number >= 1 && number <= 6) {
						mListCell1to6.add(retCell);
					}
					if (number >= 4 && number <= 9) {
						mListCell4to9.add(retCell);
					}
					if (number >= 7 && number <= 12) {
						mListCell7to12.add(retCell);
					}
					if (number >= 10 && number <= 15) {
						mListCell10to15.add(retCell);
					}
					if (number >= 13 && number <= 18) {
						mListCell13to18.add(retCell);
					}
					if (number >= 16 && number <= 21) {
						mListCell16to21.add(retCell);
					}
					if (number >= 19 && number <= 24) {
						mListCell19to24.add(retCell);
					}
					if (number >= 22 && number <= 27) {
						mListCell22to27.add(retCell);
					}
					if (number >= 25 && number <= 30) {
						mListCell25to30.add(retCell);
					}
					if (number >= 28 && number <= 33) {
						mListCell28to33.add(retCell);
					}
					if (number >= 31 && number <= 36) {
						mListCell31to36.add(retCell);
					}

				}

			}

			// Copies the layout string onto the entity, so each cell carries the same tag it was
			// matched on.
			retCell.setUserData(c.getUserdata());
			// Attaching happens here for every branch, so each created cell becomes a child of the
			// Container.
			mContainer.attachChild(retCell);
			mBaseCellList.add(retCell);
		}
	}
}
