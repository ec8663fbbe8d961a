package saga.game.jungle.monkey.saga;

import com.badlogic.gdx.Game;

public class Settings {
	public static int gameStatus;
	public static ExtListener extListener;
	public static MyWorld myWorld;
	public static GameController controller;
	
	/**
	 * The level being played, and the highest open one.
	 */
	public static int level = 1;
	public static int savedLevel = 1;
	
	/**
	 * Creates the one GameController and reads the saved level.
	 */
	public static void init(Game game){
		controller = new GameController(game);
		savedLevel = Integer.parseInt(extListener.loadSettings().get(Config.levelKey));
	}
}
