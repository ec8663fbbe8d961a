/*
 * Draws the level icons, the sound toggle and a more-apps button in fixed view pixels, then checks
 * taps after the batch ends. A sound tap toggles the music, and a tap on a locked level asks for a
 * toast. An open level starts through Settings.controller, which replaces this screen.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * The screen of STATUS_READY: the level choice, the sound button and more apps.
 */
public class WelcomeScreen extends ScreenAdapter {
	private final SpriteBatch batch = new SpriteBatch();
	private final BitmapFont font = new BitmapFont();
	private final GameObject[] levels = new GameObject[Config.totalLevels];
	private final GameObject soundOn = new GameObject(ImgResources.soundOn, 716, 396, 64, 64);
	private final GameObject soundOff = new GameObject(ImgResources.soundOff, 716, 396, 64, 64);
	private final GameObject more = new GameObject(ImgResources.container, 20, 396, 160, 64);
	
	public WelcomeScreen(Game game){
		// With no camera, GameObject coordinates are plain view pixels.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Config.cameraWidth, Config.cameraHeight);
		// Levels up to the saved one are open, the newest of them marked apart.
		for(int i = 0; i < levels.length; i++){
			// With savedLevel 3, icons 1 and 2 are open, 3 is the newest and 4 on are locked.
			// Icons sit 80 px apart from x = 45.
			levels[i] = new GameObject(i + 1 < Settings.savedLevel ? ImgResources.levelIcon
					: i + 1 == Settings.savedLevel ? ImgResources.levelIcon2 : ImgResources.lockIcon, 45 + i * 80, 200, 70, 70);
		}
	}
	
	@Override
	public void render(float delta){
		GameObject sound = SoundResources.soundOn ? soundOn : soundOff;
		batch.begin();
		batch.draw(ImgResources.welcome, 0, 0, Config.cameraWidth, Config.cameraHeight);
		for(int i = 0; i < levels.length; i++){
			levels[i].draw(batch, 0, 0);
			// Only open levels get their number.
			if(i < Settings.savedLevel) font.draw(batch, "" + (i + 1), levels[i].position.x + 30, 244);
		}
		sound.draw(batch, 0, 0);
		more.draw(batch, 0, 0);
		font.draw(batch, "More apps", 60, 434);
		batch.end();
		
		if(sound.tapped()) SoundResources.toggle();
		if(more.tapped()) Settings.extListener.moreApp();
		for(int i = 0; i < levels.length; i++){
			if(!levels[i].tapped()) continue;
			// Locked means above savedLevel, as in the icon choice.
			if(i + 1 > Settings.savedLevel) Settings.extListener.lockedToast();
			else Settings.controller.play(i + 1);
		}
	}
	
	@Override
	public void hide(){
		// The batch and font are freed here, so a hidden WelcomeScreen can't be shown again.
		// updateOver builds a new one each time.
		batch.dispose();
		font.dispose();
	}
}
