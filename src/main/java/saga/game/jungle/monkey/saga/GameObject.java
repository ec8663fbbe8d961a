package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class GameObject  implements Comparable<GameObject> {
	/**
	 * Lower zIndex sorts first.
	 */
	public int zIndex=1000;
	
	public final TextureRegion texture;
	public final Vector2 position;
	public final Vector2 size;
	public Vector2 velocity;
	
	public long lastUpdated=-1;
	
	public boolean log = false;
	
	/**
	 * Size defaults to the region's pixel size.
	 */
	public GameObject(TextureRegion tr, float x, float y){
		this.texture = tr;
		this.position = new Vector2(x, y);
		this.size = new Vector2(texture.getRegionWidth(), texture.getRegionHeight());
		this.velocity =  new Vector2(0, 0); 
	}
	
	public GameObject(TextureRegion tr, float x, float y, float width, float height){
		this.texture = tr;
		this.position = new Vector2(x, y);
		this.size = new Vector2(width, height);
		this.velocity =  new Vector2(0, 0);
	}
	
	public void debug(){
		System.out.println("size " + size.x + ":" + size.y);
		System.out.println("position " + position.x + ":" + position.y+ ", velocity " + velocity.x + ":" + velocity.y);
	}

	/**
	 * The subtraction needs zIndex values close enough that their difference fits in an int.
	 */
	@Override
	public int compareTo(GameObject o) {
		return this.zIndex - o.zIndex;
	}
	
}
