/*
 * Loads every image once into static fields that the rest of the game reads directly, and builds
 * the player, enemy and coin animations from them. Single images come through Util.loadTexture;
 * animations come either from numbered files, one per frame, or from one sheet cut into
 * equal-width columns. load must finish before any field is read, which MainGame.create ensures by
 * calling it first.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImgResources {
	public static TextureRegion background1;
	public static TextureRegion background2;
	
	public static TextureRegion adam;
	
	public static TextureRegion leftButton;
	public static TextureRegion rightButton;
	public static TextureRegion jumpButton;
	public static TextureRegion fireButton;
	
	public static TextureRegion soundOn;
	public static TextureRegion soundOff;
	
	public static TextureRegion topContainer;
	public static TextureRegion container;
	public static TextureRegion redContainer;
	
	public static TextureRegion heart;
	public static TextureRegion trophy;
	
	public static TextureRegion redCross;
	
	public static TextureRegion pause;
	public static TextureRegion menu;
	public static TextureRegion next;
	public static TextureRegion refresh;
	
	public static TextureRegion ok;
	public static TextureRegion no;
	
	public static TextureRegion levelIcon;
	public static TextureRegion levelIcon2;
	public static TextureRegion lockIcon;
	
	public static TextureRegion welcome;
	public static TextureRegion ground;
	
	public static TextureRegion[] adamRight;
	public static TextureRegion[] adamJump;
	public static TextureRegion[] adamStand;
	public static Animation aniRight;
	public static Animation aniJump;
	public static Animation aniStand;
	
	public static TextureRegion[] boxer;
	public static Animation aniBoxer;
	public static TextureRegion[] coin;
	public static Animation aniCoin;
	
	public ImgResources(){
		//Static class
		//Don't do anything here
	}
	
	public static void load(){
		background1 = Util.loadTexture("img/Background_1.jpg");
		background2 = Util.loadTexture("img/Background_2.png");
		
		adam = Util.loadTexture("img/run-0001.png");
		leftButton = Util.loadTexture("img/leftButton.png");
		rightButton = Util.loadTexture("img/rightButton.png");
		jumpButton = Util.loadTexture("img/jumpButton.png");
		fireButton = Util.loadTexture("img/fireButton.png");
		
		soundOn = Util.loadTexture("img/sound-on.png");
		soundOff = Util.loadTexture("img/sound-off.png");
		
		topContainer = Util.loadTexture("img/menu-4.png");
		
		heart = Util.loadTexture("img/heart-1.png");
		trophy = Util.loadTexture("img/trophy.png");
		
		redCross = Util.loadTexture("img/cancel.png");
		
		menu = Util.loadTexture("img/menu.png");
		next = Util.loadTexture("img/next.png");
		no = Util.loadTexture("img/no.png");
		ok = Util.loadTexture("img/ok.png");
		pause = Util.loadTexture("img/pause.png");
		refresh = Util.loadTexture("img/refresh.png");
		
		levelIcon = Util.loadTexture("img/level.png");
		levelIcon2 = Util.loadTexture("img/level2.png");
		lockIcon = Util.loadTexture("img/lock.png");
		
		welcome = Util.loadTexture("img/welcome.png");
		ground = Util.loadTexture("img/ground.png");
		
		redContainer = Util.loadTexture("img/menu-7.png");
		container = Util.loadTexture("img/menu-2.png");
		
		// Numbered files are padded to four digits: i=1 gives "run-0001.png", i=12 gives
		// "run-0012.png", here through frame 15.
		adamRight = loadFrames("img/ani/run/run-", 1, 15);
		adamJump = loadFrames("img/ani/jump/jump-", 1, 2);
		// The standing animation is a single frame, so currentFrame always returns it.
		adamStand = loadFrames("img/ani/stand/run-", 1, 1);
		
		boxer = loadFrames("img/ani/boxer/boxer-", 1, 19);
		// Sheet variant with total 1 and range 0..0: one frame spanning the whole texture.
		coin = loadFrames("img/ani/coin/ba.png", 1, 0, 0);
		
		// Durations share the world clock's units; 600 over 15 run frames gives 40 per frame.
		aniRight = new Animation(600, adamRight);
		aniJump = new Animation(1000, adamJump);
		aniJump.rotation=0;
		aniStand = new Animation(1000, adamStand);
		
		aniBoxer = new Animation(1000, boxer);
		aniCoin = new Animation(1000, coin);
	}
	
	private static TextureRegion[] loadFrames(String name, int start, int end )
	{
		// Array length is the inclusive count; start 1, end 19 gives 19 slots filled from index 0.
		TextureRegion[] frames = new TextureRegion[end - start + 1];
		for(int i = start; i <= end; i++)
		{
			frames[i - start] = Util.loadTexture(name +(i>9? "00":"000")+ i + ".png");
		}
		return frames;
	}
	
	private static TextureRegion[] loadFrames(String name, int total, int start, int end )
	{
		Texture texture = Util.loadTexture(name).getTexture();
		// Columns are equal width; e.g. a 400 px sheet with total 4 gives 100 px frames, frame i
		// starting at x = (i - start) * 100.
		int frameWidth = texture.getWidth() / total;
		int frameHeight = texture.getHeight();
		
		TextureRegion[] frames = new TextureRegion[end - start + 1];
		for(int i = start; i <= end; i++)
		{
			frames[i - start] = new TextureRegion(texture, (i - start)* frameWidth , 0, frameWidth, frameHeight);
		}
		return frames;
	}
}
