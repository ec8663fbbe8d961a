/*
 * Shared constants read statically: the 800x480 logical view used by the camera and touch mapping,
 * grid cell size, gravity, movement speeds, level count, game status codes and the keys for stored
 * settings.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.math.Vector2;

public class Config {
	public static final long cameraWidth = 800;
	public static final long cameraHeight = 480;
	public static final long cameraMargin = 200;
	
	public static final long cellWidth = 40;
	public static final long cellHeight= 40;
	
	public static final long maxTouch = 10;
	public static final Vector2 gravity = new Vector2(0, -9.8f);

	public static final float vUp1 = 0.45F;
	public static final float vUp2 = 0.40F;
	public static final float vLeft =-1.80F;
	public static final float vRight= 1.80F;
	
	public static final int totalLevels = 9;
	public static final long totalTime= 180000;
	public static final float vThreshold = 0.001f;
	
	/**
	 * Values held in Settings.gameStatus; GameScreen.render chooses its update path from RUNNING,
	 * PAUSE, LEVEL_END and OVER.
	 */
	public static final int STATUS_READY =10;
	public static final int STATUS_RUNNING =20;
	public static final int STATUS_PAUSE =30;
	public static final int STATUS_LEVEL_END =40;
	public static final int STATUS_OVER =50;
	
	public static final String devName = "sample.studio";
	/**
	 * levelKey is the entry and settingsKey the SharedPreferences file name that MainActivity
	 * reads and writes.
	 */
	public static final String levelKey = "level";
	public static final String settingsKey = "settingsKey";
	
	public Config(){
		
	}
}
