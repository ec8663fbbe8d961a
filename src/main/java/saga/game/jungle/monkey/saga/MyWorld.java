/*
 * Builds one level in the constructor from a text file: each character adds a static Box2D box to
 * a shared ground body, a coin, a bug, the goal, or adam's dynamic circle, and stores pixel
 * corners in lists that GameController changes each frame. render reads those lists and adam's
 * body, then draws the HUD, the buttons and the dialog for Settings.gameStatus. All of it is drawn
 * offset from the camera's lower-left corner.
 */
package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

/**
 * The level being played, read from levels/N.txt, a character a 40x40 cell: '#' solid, 'o' coin,
 * 'b' bug, '@' adam's start, '$' the goal. Box2D units are 80 px.
 */
public class MyWorld {
	/**
	 * The second argument lets resting bodies sleep. Config.gravity is applied on every step that
	 * GameController makes.
	 */
	public final World world = new World(Config.gravity, true);
	/**
	 * Set only by an '@' cell, to the last one if there are several.
	 */
	public Body adam;
	/**
	 * Taken from the first row's length only.
	 */
	public float worldWidth;
	public int hearts = 3;
	public int coinCount;
	/**
	 * The last running time in ms, drawn while the game is not running.
	 */
	public long time;
	
	/**
	 * Only for drawing: collisions come from the fixtures on the ground body built in the
	 * constructor.
	 */
	final List<Vector2> cells = new ArrayList<Vector2>();
	final List<Coin> coins = new ArrayList<Coin>();
	final List<Bug> bugs = new ArrayList<Bug>();
	/**
	 * Stays null if the file has no '$'.
	 */
	Vector2 goal;
	/**
	 * Starting at -1000 lets a hit at any positive worldTime cost a heart: at 1 ms, 1 - (-1000) =
	 * 1001 > 1000.
	 */
	long hurtTime = -1000;
	/**
	 * doubleJumped is set by a jump taken in the air and cleared on standing. jumpHeld keeps a
	 * held button from jumping again.
	 */
	boolean doubleJumped, jumpHeld;
	
	final GameObject left = new GameObject(ImgResources.leftButton, 20, 20, 80, 80);
	final GameObject right = new GameObject(ImgResources.rightButton, 120, 20, 80, 80);
	final GameObject jump = new GameObject(ImgResources.jumpButton, 700, 20, 80, 80);
	/**
	 * The touch y counts from the top, so GameTest's tap at 768,28 lands at 480 - 28 = 452, inside
	 * 744..792 by 428..476.
	 */
	final GameObject pause = new GameObject(ImgResources.pause, 744, 428, 48, 48);
	final GameObject resume = new GameObject(ImgResources.ok, 275, 170, 70, 70);
	/**
	 * Shares a spot with resume, since only one of them is drawn for any status.
	 */
	final GameObject next = new GameObject(ImgResources.next, 275, 170, 70, 70);
	final GameObject restart = new GameObject(ImgResources.refresh, 365, 170, 70, 70);
	final GameObject menu = new GameObject(ImgResources.menu, 455, 170, 70, 70);
	private final BitmapFont font = new BitmapFont();
	
	public MyWorld(){
		// Rows come top first, and a '\r' left at a row's end matches no case, so it adds nothing.
		String[] rows = Gdx.files.internal("levels/" + Settings.level + ".txt").readString().split("\n");
		worldWidth = rows[0].length() * Config.cellWidth;
		Body ground = world.createBody(new BodyDef());
		PolygonShape box = new PolygonShape();
		for(int r = 0; r < rows.length; r++){
			for(int c = 0; c < rows[r].length(); c++){
				// Flips rows to y-up pixels: with 12 rows, row 0 sits at 11 * cellHeight and the
				// last row at 0.
				Vector2 p = new Vector2(c * Config.cellWidth, (rows.length - 1 - r) * Config.cellHeight);
				// Converts the corner to Box2D units: a 40 px cell at column 1 of the bottom row
				// gives (60, 20) / 80 = (0.75, 0.25).
				Vector2 centre = new Vector2(p.x + Config.cellWidth / 2, p.y + Config.cellHeight / 2).scl(1 / 80f);
				switch(rows[r].charAt(c)){
				case '#':
					cells.add(p);
					// Half extents of 0.25 make a 0.5 x 0.5 box, one cell. Density 0 is enough for
					// a static body.
					box.setAsBox(0.25f, 0.25f, centre, 0);
					ground.createFixture(box, 0);
					break;
				case 'o':
					coins.add(new Coin(p, ImgResources.aniCoin));
					break;
				case 'b':
					// Bugs start walking left at 40 px per second.
					bugs.add(new Bug(p, new Vector2(-40, 0), ImgResources.aniBoxer));
					break;
				case '$':
					goal = p;
					break;
				case '@':
					BodyDef def = new BodyDef();
					def.type = BodyType.DynamicBody;
					// Keeps the circle from rolling, so the velocity alone sets his motion.
					def.fixedRotation = true;
					def.position.set(centre);
					adam = world.createBody(def);
					CircleShape circle = new CircleShape();
					// 0.24 is 19.2 px, just under half a cell.
					circle.setRadius(0.24f);
					adam.createFixture(circle, 0.5f);
					// createFixture copies the shape, so each CircleShape can be freed at once.
					// The one PolygonShape is reused for every '#' and freed at the end.
					circle.dispose();
				}
			}
		}
		box.dispose();
	}
	
	/**
	 * Draws the level, then the HUD, the buttons and the status's dialog at the camera's view.
	 */
	public void render(SpriteBatch batch, long time, OrthographicCamera camera){
		// A time of -1 means not running: the last running time is drawn.
		if(time < 0) time = this.time;
		// Kept so that later frames passing -1 redraw this moment.
		this.time = time;
		// The camera's lower-left corner in world pixels. The HUD and buttons are placed from it.
		float x = camera.position.x - Config.cameraWidth / 2, y = camera.position.y - Config.cameraHeight / 2;
		// Odd levels use background1 and even ones background2.
		batch.draw(Settings.level % 2 == 1 ? ImgResources.background1 : ImgResources.background2, x, y, Config.cameraWidth, Config.cameraHeight);
		for(Vector2 c : cells) batch.draw(ImgResources.ground, c.x, c.y, Config.cellWidth, Config.cellHeight);
		batch.draw(ImgResources.trophy, goal.x, goal.y, Config.cellWidth, Config.cellHeight);
		for(Coin c : coins) batch.draw(c.ani.currentFrame(time), c.position.x, c.position.y + c.yFix, Config.cellWidth, Config.cellHeight);
		for(Bug b : bugs){
			// A negative width mirrors the sprite. The shift (cellWidth - w) / 2 is one cell when
			// flipped: with 40 px, w = -40, so it draws from x + 40 back to x over the same cell.
			float w = b.flipX ? -Config.cellWidth : Config.cellWidth;
			batch.draw(b.ani.currentFrame(time), b.position.x + (Config.cellWidth - w) / 2, b.position.y + b.yFix, w, Config.cellHeight);
		}
		Vector2 p = adam.getPosition(), v = adam.getLinearVelocity();
		// Vertical speed is tested first, so a jump or fall shows aniJump even while running.
		// Moving left uses aniRight mirrored.
		Animation a = Math.abs(v.y) >= Config.vThreshold ? ImgResources.aniJump : Math.abs(v.x) >= Config.vThreshold ? ImgResources.aniRight : ImgResources.aniStand;
		float w = v.x < 0 ? -Config.cellWidth : Config.cellWidth;
		// The body's metres go back to pixels. -w/2 centres the 40 px sprite on him, and -20 drops
		// its foot to about the circle's bottom.
		batch.draw(a.currentFrame(time), p.x * 80 - w / 2, p.y * 80 - 20, w, 48);
		
		batch.draw(ImgResources.topContainer, x, y + 430, Config.cameraWidth, 50);
		for(int i = 0; i < hearts; i++) batch.draw(ImgResources.heart, x + 10 + i * 40, y + 438, 32, 32);
		batch.draw(ImgResources.coin[0], x + 300, y + 438, 32, 32);
		// Seconds left, by integer division: 4999 ms left shows 4.
		font.draw(batch, "x " + coinCount + "      Time " + (Config.totalTime - time) / 1000, x + 340, y + 462);
		pause.draw(batch, x, y);
		left.draw(batch, x, y);
		right.draw(batch, x, y);
		jump.draw(batch, x, y);
		// Running and ready fall to default and return, so restart and menu appear only inside a
		// dialog.
		switch(Settings.gameStatus){
		case Config.STATUS_PAUSE:
			batch.draw(ImgResources.container, x + 250, y + 140, 300, 220);
			resume.draw(batch, x, y);
			break;
		case Config.STATUS_LEVEL_END:
			batch.draw(ImgResources.container, x + 250, y + 140, 300, 220);
			batch.draw(ImgResources.trophy, x + 368, y + 260, 64, 64);
			// No next button on the last level, matching updateLevelEnd.
			if(Settings.level < Config.totalLevels) next.draw(batch, x, y);
			break;
		case Config.STATUS_OVER:
			batch.draw(ImgResources.redContainer, x + 250, y + 140, 300, 220);
			batch.draw(ImgResources.redCross, x + 368, y + 260, 64, 64);
			break;
		default:
			return;
		}
		restart.draw(batch, x, y);
		menu.draw(batch, x, y);
	}
}
