/*
 * Runs one level: each frame it moves an 800x480 orthographic camera to follow the world's player
 * body, draws the shared world with a sprite batch, then hands control to the shared controller
 * for the current game status. The world is created here and published through Settings, while the
 * controller is read from Settings, so it must already be set. Only the running state advances the
 * world clock; the other states draw with time -1 and leave the clock where it was.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class GameScreen implements Screen {
	private Game game;
	private MyWorld myWorld;
	private GameController controller;
	private SpriteBatch batch;
	private OrthographicCamera camera;
	/**
	 * Milliseconds of running play; it stops growing while paused, so play resumes at the same
	 * animation time.
	 */
	private long worldTime;
	
	public GameScreen(Game game){
		this.game = game;
		
		// A fresh world per screen, stored in Settings so other code reaches the same instance.
		Settings.myWorld =new MyWorld();
		myWorld = Settings.myWorld;
		controller= Settings.controller;
		
		batch = new SpriteBatch();
		
		camera = new OrthographicCamera(Config.cameraWidth, Config.cameraHeight);
		
		camera.position.set(Config.cameraWidth/2,Config.cameraHeight/2,0);
		camera.update();
		
		worldTime = 0 ;
	}
	
	@Override
	public void render(float delta) {
		switch (Settings.gameStatus){
		case Config.STATUS_RUNNING:
			// libGDX gives delta in seconds; the world clock counts milliseconds.
			updateRunning(delta*1000);
			break;
		case Config.STATUS_PAUSE:
			updatePause();
			break;
		case Config.STATUS_LEVEL_END:
			updateLevelEnd();
			break;
		case Config.STATUS_OVER:
			updateOver();
			break;
		}
	}
	
	private void updateRunning(float delta) {
		worldTime+= delta;
		
		updateCamera();
		
		// The projection must be set before begin, and the controller runs after end so its own
		// drawing is not inside this batch.
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		myWorld.render(batch,worldTime, camera);
		batch.end();
		
		controller.updateRunning(worldTime);
	}

	private void updatePause() {
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		// Passes -1 instead of worldTime, and worldTime itself is left unchanged.
		myWorld.render(batch,-1, camera);
		batch.end();
		
		controller.updatePause(worldTime);
	}
	
	private void updateLevelEnd() {
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		myWorld.render(batch,-1, camera);
		batch.end();
		
		controller.updateLevelEnd();
	}
	
	private void updateOver() {
		updateCamera();
		
		batch.setProjectionMatrix(camera.combined);
		batch.enableBlending();
		batch.begin();
		myWorld.render(batch,-1, camera);
		batch.end();
		
		controller.updateOver();
	}
	
	private void updateCamera(){
		// Box2D units are scaled by 80 to get screen pixels
		camera.position.set(myWorld.adam.getPosition().x*80.0F +24.0F,Config.cameraHeight/2,0);
		
		// Above 360 px the view rises so the player sits 120 px below centre; e.g. body y 5.0
		// gives 400 px and a centre y of 280.
		if(myWorld.adam.getPosition().y*80.0F > 360.0F){
			camera.position.set(camera.position.x,myWorld.adam.getPosition().y*80.0F-120.0F,0);
		}
		
		// Clamps the centre so the view never shows past either world edge; e.g. worldWidth 2000
		// limits x to 400..1600.
		if(camera.position.x<Config.cameraWidth/2) camera.position.x=Config.cameraWidth/2;
		if(camera.position.x>Settings.myWorld.worldWidth-Config.cameraWidth/2) camera.position.x=Settings.myWorld.worldWidth-Config.cameraWidth/2;
		
		camera.update();
	}
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	}

	@Override
	public void hide() {
		// Each level or restart replaces this screen, so it is released here.
		dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		batch.dispose();
	}

}
