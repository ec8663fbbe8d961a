/*
 * Holds the looping background music in static fields. load must run before playBackground or
 * toggle, and soundOn gates every start.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class SoundResources {
	public static Music background;
	public static boolean soundOn = true;
	
	public static void load(){
		background = Gdx.audio.newMusic(Gdx.files.internal("music/background.wav"));
		background.setLooping(true);
	}
	
	public static void playBackground(){
		if(soundOn) background.play();
	}
	
	/**
	 * Stops the music, or starts it again.
	 */
	public static void toggle(){
		soundOn = !soundOn;
		// stop, not pause, so turning the sound back on starts the track from its beginning.
		if(soundOn) background.play();
		else background.stop();
	}
}
