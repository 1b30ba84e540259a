/*
 * Prints where a launch ends up instead of asserting it. The referrer broadcast is delivered by
 * draining the main looper. The activity the launcher started next, if any, is built from its own
 * intent. Three more seconds of looper time then pass before the top activity is printed, along
 * with each ScoreBox's texts if it is the game.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velnonia.magicgame.game.Container;
import com.velnonia.magicgame.game.ScoreBox;
import com.velnonia.magicgame.roulette.Roulette;

import java.time.Duration;

import net.zendalio.socketlayer.MainActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, here under Robolectric: the launcher, the Play Store's install
 * referrer, then whatever the launcher starts, run for a few seconds; prints what is on screen.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
	@Test
	public void start() throws Exception
	{
		Activity top = Robolectric.buildActivity(MainActivity.class).setup().get();

		Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER");
		referrer.putExtra("referrer", "utm_source=google-play&utm_medium=organic");
		RuntimeEnvironment.getApplication().sendBroadcast(referrer);
		shadowOf(Looper.getMainLooper()).idle();

		// Null when the launcher started nothing; top then stays MainActivity, and that is what
		// gets printed.
		Intent next = shadowOf(top).getNextStartedActivity();
		if (next != null)
			top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		// Three seconds is longer than the two the splash lasts in GameTest, so a started game
		// should be on its game scene.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

		System.out.println("activity: " + top.getClass().getName());
		if (top instanceof Roulette)
		{
			Scene scene = ((Roulette) top).getEngine().getScene();
			System.out.println("scene: " + scene.getClass().getSimpleName());
			// Only direct children of the scene are searched for a Container, and only that
			// Container's direct children for a ScoreBox.
			for (int i = 0; i < scene.getChildCount(); i++)
				if (scene.getChildByIndex(i) instanceof Container)
					printScoreBox((Container) scene.getChildByIndex(i));
		}
	}

	private static void printScoreBox(Container pContainer)
	{
		for (int i = 0; i < pContainer.getChildCount(); i++)
		{
			if (pContainer.getChildByIndex(i) instanceof ScoreBox)
			{
				ScoreBox box = (ScoreBox) pContainer.getChildByIndex(i);
				StringBuilder texts = new StringBuilder();
				for (int j = 0; j < box.getChildCount(); j++)
					if (box.getChildByIndex(j) instanceof Text)
						texts.append(' ').append(((Text) box.getChildByIndex(j)).getText());
				System.out.println("score box (credits, bet, paid):" + texts);
			}
		}
	}
}
