package com.velnonia.magicgame;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velnonia.magicgame.cell.BaseCell;
import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.game.ScoreBox;
import com.velnonia.magicgame.roulette.Roulette;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import net.zendalio.socketlayer.AppStart;
import net.zendalio.socketlayer.MainActivity;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;

/**
 * Drives the game as a player does: the app started as Android would, touches on the game's view
 * in camera coordinates (1024 × 600, y up), and game time on the main looper.
 */
public final class Table
{
	/**
	 * Camera units with the origin at the bottom left, on the 1024 × 600 design.
	 */
	public static final float[] SPIN = { 38.4f, 38.4f };
	public static final float[] RATE = { 115.2f, 38.4f };
	public static final float[] SETTINGS = { 755.2f, 38.4f };
	public static final float[] COINS = { 908.8f, 38.4f };
	public static final float[] UNDO = { 985.6f, 38.4f };
	public static final float[] CONFIRM_OK = { 412f, 250f };
	public static final float[] CONFIRM_CANCEL = { 612f, 250f };
	public static final float[] DIALOG_OK = { 512f, 275f };
	public static final float[] RESULT_OK = { 512f, 150f };
	public static final float[] SETTINGS_BACK = { 62f, 300f };
	public static final float[] SETTINGS_SOUND = { 594f, 352f };
	public static final float[] SETTINGS_TIMER = { 594f, 252f };
	public static final float[] MENU_PLAY = { 804f, 65.8f };

	public final Roulette mGame;

	private Table(Roulette pGame)
	{
		mGame = pGame;
	}

	/** The app as a player starts it: the launcher, the install referrer, then the game. */
	public static Table start()
	{
		// Statics outlive a test in the same JVM, so one test's drag or selection must not carry
		// into the next.
		Container.isExecuteUpdate = false;
		Container.isParentSelected = false;
		MainActivity main = AppStart.launch();
		AppStart.installReferrer("utm_source=google-play&utm_medium=organic");
		return new Table(AppStart.startGame(main));
	}

	/** Starts the app with this balance already stored by an earlier run. */
	public static Table startWithBalance(long pBalance)
	{
		// Same file and keys the game reads. PREF_FIRST_RUN false marks this as an earlier run.
		android.content.SharedPreferences.Editor editor = org.robolectric.RuntimeEnvironment.getApplication()
				.getSharedPreferences("roulette.Roulette", Context.MODE_PRIVATE).edit();
		editor.putBoolean("PREF_FIRST_RUN", false).putBoolean("PREF_SOUND_ENABLED", true).putBoolean("PREF_TIMER_ENABLED", false)
				.putLong("PREF_TOTAL_AMOUNT", pBalance).commit();
		return start();
	}

	/** A table after the splash. */
	public static Table open()
	{
		Table table = start();
		table.run(2.1);
		return table;
	}

	public void run(double pSeconds)
	{
		// Rounded to whole milliseconds: 0.1 s is 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.round(pSeconds * 1000)));
	}

	public void touch(int pAction, float pX, float pY)
	{
		// The engine's view is the first child of the content view.
		View view = ((ViewGroup) mGame.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Camera to view pixels with y flipped. On a 2048 × 1200 view, (512, 150) becomes (1024,
		// 900).
		MotionEvent event = MotionEvent.obtain(now, now, pAction, pX * view.getWidth() / 1024f, (1 - pY / 600f) * view.getHeight(), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float[] pAt)
	{
		// Down and up 0.1 s apart, then 0.5 s for the game to react.
		touch(MotionEvent.ACTION_DOWN, pAt[0], pAt[1]);
		run(0.1);
		touch(MotionEvent.ACTION_UP, pAt[0], pAt[1]);
		run(0.5);
	}

	/** The centre of a number's cell; 0 and 37 ("00") are the zeros. */
	public static float[] number(int pNumber)
	{
		if (pNumber == 0)
			return new float[] { 68.15f, 314.325f };
		// Numbers run up the columns in threes. For 17: column 5, row 1, so (429.95, 359.55).
		int column = (pNumber - 1) / 3;
		int row = (pNumber - 1) % 3;
		return new float[] { 128.45f + 60.3f * column, 299.25f + 60.3f * row };
	}

	/** A chip on the task bar, 0 to 4 (prices 1, 5, 10, 25, 100). */
	public static float[] taskBarChip(int pIndex)
	{
		// 56 apart, so chip 3 sits at 569.92.
		return new float[] { 401.92f + 56f * pIndex, 40f };
	}

	public Scene scene()
	{
		return mGame.getEngine().getScene();
	}

	public Scene dialog()
	{
		// The open dialog is the scene's child scene; null when none is open.
		return scene().getChildScene();
	}

	public Container container()
	{
		// Only direct children are searched. Null if the scene has no Container, as on the splash.
		for (int i = 0; i < scene().getChildCount(); i++)
			if (scene().getChildByIndex(i) instanceof Container)
				return (Container) scene().getChildByIndex(i);
		return null;
	}

	/** The score box's texts as shown: credits, bet, paid. */
	public List<String> scoreBox()
	{
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < container().getChildCount(); i++)
		{
			if (container().getChildByIndex(i) instanceof ScoreBox)
			{
				ScoreBox box = (ScoreBox) container().getChildByIndex(i);
				for (int j = 0; j < box.getChildCount(); j++)
					if (box.getChildByIndex(j) instanceof Text)
						texts.add(((Text) box.getChildByIndex(j)).getText().toString());
			}
		}
		return texts;
	}

	/** The visible texts attached under an entity, at any depth. */
	public static List<Text> visibleTexts(Entity pParent)
	{
		List<Text> texts = new ArrayList<Text>();
		for (int i = 0; i < pParent.getChildCount(); i++)
		{
			IEntity child = pParent.getChildByIndex(i);
			// A hidden entity is still searched into, so a visible text under a hidden parent is
			// returned.
			if (child instanceof Text && child.isVisible())
				texts.add((Text) child);
			else if (child instanceof Entity)
				texts.addAll(visibleTexts((Entity) child));
		}
		return texts;
	}

	/** The cells shown as selected, by their userdata. */
	public List<String> visibleCells()
	{
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < container().getChildCount(); i++)
			if (container().getChildByIndex(i) instanceof BaseCell && container().getChildByIndex(i).isVisible())
				cells.add(container().getChildByIndex(i).getUserData().toString());
		return cells;
	}

	public long storedBalance()
	{
		// -1 when no balance is stored.
		return mGame.getPreferences(Context.MODE_PRIVATE).getLong("PREF_TOTAL_AMOUNT", -1);
	}
}
