package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
	 * Draws the object with its position taken from the view's corner at x, y.
	 */
	public void draw(SpriteBatch batch, float x, float y){
		batch.draw(texture, x + position.x, y + position.y, size.x, size.y);
	}
	
	/**
	 * Whether finger `pointer` is down on the object, its position read in the 800x480 view.
	 */
	public boolean touched(int pointer){
		float x = Gdx.input.getX(pointer) * Config.cameraWidth / (float) Gdx.graphics.getWidth();
		float y = Config.cameraHeight - Gdx.input.getY(pointer) * Config.cameraHeight / (float) Gdx.graphics.getHeight();
		return Gdx.input.isTouched(pointer) && x >= position.x && x < position.x + size.x && y >= position.y && y < position.y + size.y;
	}
	
	/**
	 * Whether a finger came down on the object in this frame.
	 */
	public boolean tapped(){
		return Gdx.input.justTouched() && touched(0);
	}

	/**
	 * The subtraction needs zIndex values close enough that their difference fits in an int.
	 */
	@Override
	public int compareTo(GameObject o) {
		return this.zIndex - o.zIndex;
	}
	
}
