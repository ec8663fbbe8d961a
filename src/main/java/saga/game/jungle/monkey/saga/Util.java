package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Util {
	/**
	 * The whole image under the assets as one region.
	 */
	public static TextureRegion loadTexture(String file){
		return new TextureRegion(new Texture(Gdx.files.internal(file)));
	}
}
