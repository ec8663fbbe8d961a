/*
 * Mutable record for a collectible: position, animation, vertical offset, death and removal flags
 * and its physics body, with death time -1 until one is recorded.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class Coin {
	public Vector2 position;
	public Animation ani;
	public float yFix;
	public boolean isDead;
	public long deadTime;
	public boolean toDelete;
	
	public Body body;
	
	public Coin(Vector2 position, Animation ani){
		this.position = position;
		this.ani = ani;
		yFix = 0;
		isDead = false;
		deadTime = -1;
		toDelete = false;
	}
	
}
