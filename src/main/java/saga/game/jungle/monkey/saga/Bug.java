/*
 * Mutable record for a moving enemy: position, velocity, animation, facing flip, activation, death
 * and removal flags plus its physics body, all driven by other code.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Bug {
	public Vector2 position;
	public Vector2 velocity;
	public Animation ani;
	public long lastFlipTime;
	public boolean flipX;
	public boolean isActive;
	public float yFix;
	public boolean isDead;
	public long deadTime;
	public boolean toDelete;
	
	public Body body;
	
	public Bug(Vector2 position,Vector2 velocity, Animation ani){
		this.position = position;
		this.velocity = velocity;
		this.ani = ani;
		lastFlipTime = 0;
		flipX = false;
		isActive = false;
		yFix = 0;
		isDead = false;
		// -1 means no death time has been recorded yet.
		deadTime = -1;
		toDelete = false;
	}
}
