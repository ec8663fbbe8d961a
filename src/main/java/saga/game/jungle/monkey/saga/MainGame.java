/*
 * libGDX game entry: create loads images and sounds, initialises shared Settings, starts
 * background music, sets READY status and opens the welcome screen; render draws the active screen
 * then logs frame rate.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.FPSLogger;

public class MainGame extends Game {
	private FPSLogger fps;
	
	public MainGame(){}
	
	@Override
	public void create() {
		// Resources load before Settings.init so anything it builds can use them.
		ImgResources.load();
		SoundResources.load();
		
		Settings.init(this);
		
		fps = new FPSLogger();
		
		SoundResources.playBackground();
		
		Settings.gameStatus=Config.STATUS_READY;
		setScreen(new WelcomeScreen(this));
	}

	@Override
	public void render() {
		super.render();
		fps.log();
	}
}
