package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import java.util.Collections;

/**
 * Runs the rules of the world in Settings.myWorld, which each GameScreen replaces.
 */
public class GameController {
	private final Game game;
	
	public GameController(Game game){
		this.game = game;
	}
	
	public void updateRunning(long worldTime){
		MyWorld w = Settings.myWorld;
		boolean left = false, right = false, jump = false;
		for(int i = 0; i < Config.maxTouch; i++){
			left |= w.left.touched(i);
			right |= w.right.touched(i);
			jump |= w.jump.touched(i);
			if(w.pause.touched(i)) Settings.gameStatus = Config.STATUS_PAUSE;
		}
		
		Body adam = w.adam;
		Vector2 v = adam.getLinearVelocity();
		boolean stands = Math.abs(v.y) < Config.vThreshold;
		if(stands) w.doubleJumped = false;
		adam.setLinearVelocity(left ? Config.vLeft : right ? Config.vRight : 0, v.y);
		// A new press jumps from the ground, or once more in the air.
		if(jump && !w.jumpHeld && (stands || !w.doubleJumped)){
			w.doubleJumped = !stands;
			adam.applyLinearImpulse(0, stands ? Config.vUp1 : Config.vUp2, adam.getPosition().x, adam.getPosition().y, true);
		}
		w.jumpHeld = jump;
		
		float delta = Gdx.graphics.getDeltaTime();
		w.world.step(delta, 6, 2);
		float x = adam.getPosition().x * 80, y = adam.getPosition().y * 80;
		
		for(Coin c : w.coins){
			if(c.isDead) c.toDelete = worldTime - c.deadTime > 300;
			else if(touches(x, y, c.position)){
				c.isDead = true;
				c.deadTime = worldTime;
				w.coinCount++;
			}
		}
		w.coins.removeIf(c -> c.toDelete);
		
		for(Bug b : w.bugs){
			// A bug wakes when it comes near the view.
			if(!b.isActive && Math.abs(b.position.x - x) < Config.cameraWidth / 2 + Config.cameraMargin){
				b.isActive = true;
				b.lastFlipTime = worldTime;
			}
			if(b.isDead) b.toDelete = worldTime - b.deadTime > 500;
			if(!b.isActive || b.isDead) continue;
			b.position.mulAdd(b.velocity, delta);
			if(worldTime - b.lastFlipTime > 2000){
				b.velocity.x = -b.velocity.x;
				b.flipX = !b.flipX;
				b.lastFlipTime = worldTime;
			}
			if(!touches(x, y, b.position)) continue;
			// Falling onto its upper half kills the bug; any other touch costs a heart, at most one a second.
			if(adam.getLinearVelocity().y < 0 && y - b.position.y > Config.cellHeight){
				b.isDead = true;
				b.deadTime = worldTime;
			}
			else if(worldTime - w.hurtTime > 1000){
				w.hurtTime = worldTime;
				if(--w.hearts == 0) Settings.gameStatus = Config.STATUS_OVER;
			}
		}
		w.bugs.removeIf(b -> b.toDelete);
		
		if(worldTime >= Config.totalTime) Settings.gameStatus = Config.STATUS_OVER;
		if(touches(x, y, w.goal)){
			Settings.gameStatus = Config.STATUS_LEVEL_END;
			if(Settings.level < Config.totalLevels && Settings.level >= Settings.savedLevel){
				Settings.savedLevel = Settings.level + 1;
				Settings.extListener.saveSettings(Collections.singletonMap(Config.levelKey, "" + Settings.savedLevel));
			}
		}
	}
	
	public void updatePause(long worldTime){
		if(Settings.myWorld.resume.tapped()) Settings.gameStatus = Config.STATUS_RUNNING;
		else updateOver();
	}
	
	public void updateLevelEnd(){
		if(Settings.level < Config.totalLevels && Settings.myWorld.next.tapped()) play(Settings.level + 1);
		else updateOver();
	}
	
	public void updateOver(){
		if(Settings.myWorld.restart.tapped()) play(Settings.level);
		else if(Settings.myWorld.menu.tapped()){
			Settings.gameStatus = Config.STATUS_READY;
			game.setScreen(new WelcomeScreen(game));
		}
	}
	
	/**
	 * Starts a level in a new GameScreen.
	 */
	public void play(int level){
		Settings.level = level;
		Settings.gameStatus = Config.STATUS_RUNNING;
		game.setScreen(new GameScreen(game));
	}
	
	/**
	 * Whether adam, centred at x, y px, touches the cell whose corner is at p.
	 */
	private static boolean touches(float x, float y, Vector2 p){
		return Math.abs(x - p.x - Config.cellWidth / 2) < Config.cellWidth && Math.abs(y - p.y - Config.cellHeight / 2) < Config.cellHeight;
	}
}
