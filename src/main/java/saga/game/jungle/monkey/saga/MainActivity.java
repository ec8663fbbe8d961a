/*
 * Android host that goes full screen in landscape, installs the platform callbacks the game uses
 * for store links, ads, notices and stored settings, then starts the libGDX game and asks for an
 * ad. Settings live in private SharedPreferences as strings, with the level defaulting to "1".
 * Back must be pressed twice within four seconds to exit, which disposes the game first.
 */
package saga.game.jungle.monkey.saga;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.hziqlfketv.fseqknhmfk157637.MA;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends AndroidApplication {
	private Activity activity;
	private MA ma;
	private Game game;
	
	private long lastPressBack=-1;
	
	private Handler handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);  
		
		handler = new Handler();
		
		// Created only when no instance exists yet on this activity.
		if(ma==null){
			ma = new MA(this,null,false);
		}
		
		// Installed before initialize so game code reading Settings.extListener finds it already
		// set.
		Settings.extListener = new ExtListener() {
			@Override
			public void moreApp() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
	            // Opens the store search for apps by the publisher named in Config.devName.
	            intent.setData(Uri.parse("market://search?q=pub:" + Config.devName));
	            startActivity(intent);
			}
			
			@Override
			public void showFullscreenAd() {
				if (ma != null) ma.callSmartWallAd();
				
			}
			@Override
			public void lockedToast() {
				// Game code runs off the UI thread, so the toast is posted to the Handler created
				// in onCreate on the UI thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(getApplicationContext(), "Locked", Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public Map<String, String> loadSettings() {
				SharedPreferences preferences = activity.getSharedPreferences(Config.settingsKey, MODE_PRIVATE);
				// Returns "1" when nothing has been saved yet.
				String level = preferences.getString(Config.levelKey, "1");
				
				Map<String, String> res = new HashMap<String, String>();
				res.put(Config.levelKey, level);
				
				return res;
			}

			@Override
			public void saveSettings(Map<String, String> settings) {
				SharedPreferences preferences = activity.getSharedPreferences(Config.settingsKey, MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// Writes every entry given; commit stores them synchronously before returning.
				for(Map.Entry<String, String> entry: settings.entrySet()){
					editor.putString(entry.getKey(), entry.getValue());
				}
				editor.commit();
			}
		};
		
		game = new MainGame();
		initialize(game);
		
		Settings.extListener.showFullscreenAd();
	}
	
	@Override
	public void onBackPressed() {
		// lastPressBack starts at -1, so the first press always takes the warning branch; a second
		// press 3000 ms later exits, while one 5000 ms later only restarts the window.
		if(System.currentTimeMillis()-lastPressBack<=4000){
			Toast.makeText(getApplicationContext(), "Exiting...", Toast.LENGTH_SHORT).show();
			if(game!=null) game.dispose();
			if (ma != null)ma.callSmartWallAd();
			this.finish();
		} 
		else{
			lastPressBack = System.currentTimeMillis();
			Toast.makeText(getApplicationContext(), "Press again to exit.", Toast.LENGTH_SHORT).show();
		}
	}
}
