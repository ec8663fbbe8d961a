/*
 * Holds a frame sequence spread evenly over a duration and picks which frame to show for a given
 * clock value, looping endlessly; it also carries a draw size, position and rotation for callers
 * to use.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;

public class Animation {
	public final float duration;
	public final float period;
	public final TextureRegion[] frames;
	public long start;
	public Vector2 size;
	public Vector2 position;
	public float rotation;

	public Animation(float duration, TextureRegion[] trs){
		this.duration = duration;
		// Time each frame stays on screen; trs must be non-empty or the first frame lookup below
		// fails.
		this.period = duration/trs.length;
		this.frames = new TextureRegion[trs.length];
		int i=0;
		for(TextureRegion tr : trs) frames[i++] = tr;
		this.start = 0;
		this.size = new Vector2(frames[0].getRegionWidth(), frames[0].getRegionHeight());
		this.position = new Vector2(0, 0);
	}
	
	public Animation(float duration, TextureRegion[] trs, float w, float h){
		this.duration = duration;
		this.period = duration/trs.length;
		this.frames = new TextureRegion[trs.length];
		int i=0;
		for(TextureRegion tr : trs) frames[i++] = tr;
		this.size = new Vector2(w,h);
	}
	
	public TextureRegion currentFrame(long time){
		long delta = time - start;
		// Elapsed time over period gives frames shown so far, wrapped by the frame count; e.g.
		// duration 600 with 15 frames gives period 40, so delta 650 yields (int)16.25 = 16, and 16
		// % 15 = frame 1.
		int index = (int) (delta/period) % frames.length ;
		return frames[index];
	}
	
}
