/*
 * Drives the whole app through Phone's script steps and checks Settings, the current screen, the
 * music, toasts and started intents after each sequence. Each test starts a fresh activity, so
 * state comes from settings saved with extListener rather than from earlier tests.
 */
package saga.game.jungle.monkey.saga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static saga.game.jungle.monkey.saga.Phone.play;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.hziqlfketv.fseqknhmfk157637.MA;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The game from MainActivity on, played as Phone plays it (pixels of the 800x480 view).
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Screen y counts from the top: LEVEL1 at 80,245 is 235 from the bottom, inside icon 1
	 * (45..115 by 200..270). RIGHT at 160,420 is 60 up, inside the right button. RESUME_OR_NEXT at
	 * 310,275 is 205, inside 275..345 by 170..240.
	 */
	static final String LEVEL1 = "tap 80 245", RIGHT = "down 160 420", PAUSE = "tap 768 28",
			RESUME_OR_NEXT = "tap 310 275", RESTART = "tap 400 275", MENU = "tap 490 275";
	
	@Before
	public void start(){
		// The stub's callSmartWallAd raises this static count, so it is reset before each start.
		MA.asked = 0;
		Phone.start();
	}
	
	static void assertScreen(Class<?> screen, int status){
		assertEquals(screen, ((Game) Gdx.app.getApplicationListener()).getScreen().getClass());
		assertEquals(status, Settings.gameStatus);
	}
	
	@Test
	public void startShowsWelcomeWithMusicAndAd(){
		Activity activity = Phone.app.get();
		assertScreen(WelcomeScreen.class, Config.STATUS_READY);
		assertTrue(SoundResources.background.isPlaying());
		assertEquals(1, MA.asked);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
	}
	
	@Test
	public void backTwiceExits() throws Exception {
		// The first back only warns. The second finishes the activity, and the count goes from 1
		// to 2.
		play("back");
		assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
		assertFalse(Phone.app.get().isFinishing());
		play("back");
		assertEquals("Exiting...", ShadowToast.getTextOfLatestToast());
		assertTrue(Phone.app.get().isFinishing());
		assertEquals(2, MA.asked);
	}
	
	@Test
	public void lockedLevelToastsAndOpenLevelStarts() throws Exception {
		play("tap 160 245; frames 1");
		assertEquals("Locked", ShadowToast.getTextOfLatestToast());
		assertScreen(WelcomeScreen.class, Config.STATUS_READY);
		play(LEVEL1);
		assertScreen(GameScreen.class, Config.STATUS_RUNNING);
		assertEquals(1, Settings.level);
	}
	
	@Test
	public void soundButtonStopsAndRestartsMusic() throws Exception {
		// 748,52 is 428 from the bottom, inside the sound button at 716..780 by 396..460.
		play("tap 748 52");
		assertFalse(SoundResources.background.isPlaying());
		play("tap 748 52");
		assertTrue(SoundResources.background.isPlaying());
	}
	
	@Test
	public void moreAppsOpensStoreSearch() throws Exception {
		play("tap 100 52");
		assertEquals("market://search?q=pub:sample.studio", shadowOf(Phone.app.get()).getNextStartedActivity().getDataString());
	}
	
	@Test
	public void savedLevelStaysOpenAfterRestart() throws Exception {
		// Saved before restart so that the new start reads 3. 240,245 then hits icon 3 at
		// 205..275.
		Settings.extListener.saveSettings(Collections.singletonMap(Config.levelKey, "3"));
		play("restart; tap 240 245");
		assertScreen(GameScreen.class, Config.STATUS_RUNNING);
		assertEquals(3, Settings.level);
	}
	
	@Test
	public void buttonsRunAndJump() throws Exception {
		// The jump finger is a second pointer while right is still held. "up" lifts both, and the
		// last 10 frames show that no button held means zero horizontal velocity.
		play(LEVEL1 + "; " + RIGHT + "; frames 10; down 740 420; frames 10");
		Vector2 adam = Settings.myWorld.adam.getPosition();
		assertTrue(adam.x > 1 && adam.y > 1);
		play("up; frames 80");
		float x = adam.x;
		assertEquals(0.75f, adam.y, 0.01f);
		play("frames 10");
		assertEquals(x, adam.x, 0);
	}
	
	@Test
	public void coinIsCollected() throws Exception {
		play(LEVEL1 + "; " + RIGHT + "; frames 40; up");
		assertEquals(1, Settings.myWorld.coinCount);
		// 20 frames of 16 ms pass the 300 ms after which a dead coin is dropped.
		play("frames 20");
		assertEquals(3, Settings.myWorld.coins.size());
	}
	
	@Test
	public void stompKillsBugAndSideHitCostsHeart() throws Exception {
		play(LEVEL1);
		MyWorld w = Settings.myWorld;
		Bug bug = w.bugs.get(0), other = w.bugs.get(1);
		// Places adam over the bug's cell centre and falling, the case GameController treats as a
		// stomp.
		w.adam.setTransform(bug.position.x / 80 + 0.25f, 1.2f, 0);
		w.adam.setLinearVelocity(0, -1);
		play("frames 1");
		assertTrue(bug.isDead);
		// 40 frames, about 640 ms, pass the 500 ms after which a dead bug is removed.
		play("frames 40");
		assertEquals(1, w.bugs.size());
		
		w.adam.setTransform(other.position.x / 80 + 0.25f, 0.75f, 0);
		play("frames 1");
		assertFalse(other.isDead);
		assertEquals(2, w.hearts);
		// About 480 ms more is inside the one-second hurt gap, so hearts stays 2.
		play("frames 30");
		assertEquals(2, w.hearts);
		// With one heart, the next hit after the gap reaches 0 and ends the game.
		w.hearts = 1;
		w.adam.setTransform(other.position.x / 80 + 0.25f, 0.75f, 0);
		play("frames 40");
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
		play(MENU);
		assertScreen(WelcomeScreen.class, Config.STATUS_READY);
	}
	
	@Test
	public void clockRunsOutThenRestart() throws Exception {
		// 11200 frames of 16 ms are 179.2 s, and 50 more reach 180 s. The test expects
		// Config.totalTime's check to fall between them.
		play(LEVEL1 + "; frames 11200");
		assertEquals(Config.STATUS_RUNNING, Settings.gameStatus);
		play("frames 50");
		assertEquals(Config.STATUS_OVER, Settings.gameStatus);
		play(RESTART);
		assertScreen(GameScreen.class, Config.STATUS_RUNNING);
		assertTrue(Settings.myWorld.time < 100);
	}
	
	@Test
	public void pauseResumesRestartsAndGoesToMenu() throws Exception {
		// Paused before RIGHT, so adam stays at his start: column 1's centre, (40 + 20) / 80 =
		// 0.75.
		play(LEVEL1 + "; " + PAUSE + "; " + RIGHT + "; frames 10; up");
		assertEquals(Config.STATUS_PAUSE, Settings.gameStatus);
		assertEquals(0.75f, Settings.myWorld.adam.getPosition().x, 0);
		MyWorld first = Settings.myWorld;
		play(RESUME_OR_NEXT + "; " + PAUSE + "; " + RESTART);
		assertScreen(GameScreen.class, Config.STATUS_RUNNING);
		// Restart builds a new MyWorld rather than resetting the old one.
		assertNotSame(first, Settings.myWorld);
		play(PAUSE + "; " + MENU);
		assertScreen(WelcomeScreen.class, Config.STATUS_READY);
	}
	
	@Test
	public void levelEndSavesNextLevelAndNextStartsIt() throws Exception {
		play(LEVEL1 + "; " + RIGHT + "; frames 500; up");
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
		assertEquals("2", Settings.extListener.loadSettings().get(Config.levelKey));
		play(RESUME_OR_NEXT);
		assertScreen(GameScreen.class, Config.STATUS_RUNNING);
		assertEquals(2, Settings.level);
	}
	
	@Test
	public void savedLevelNeverGoesDownAndNinthHasNoNext() throws Exception {
		// With 9 saved, finishing level 1 leaves it alone, since the save needs level >=
		// savedLevel.
		Settings.extListener.saveSettings(Collections.singletonMap(Config.levelKey, "9"));
		play("restart; " + LEVEL1 + "; " + RIGHT + "; frames 500; up");
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
		assertEquals("9", Settings.extListener.loadSettings().get(Config.levelKey));
		// 720,245 hits icon 9 at 685..755. On the last level no next is drawn or handled, so the
		// tap leaves the level-end status.
		play(MENU + "; tap 720 245");
		Settings.myWorld.adam.setTransform(Settings.myWorld.goal.x / 80 + 0.25f, 0.75f, 0);
		play("frames 2; " + RESUME_OR_NEXT);
		assertEquals(Config.STATUS_LEVEL_END, Settings.gameStatus);
		assertEquals(9, Settings.level);
	}
}
