/*
 * Harness that starts MainActivity under Robolectric, gives libGDX's AndroidGraphics a proxy GL
 * sized 800x480, and replays steps. It dispatches MotionEvents to the game's view, runs
 * onDrawFrame after each 16 ms of main-looper time, and prints the public fields after each step.
 */
package saga.game.jungle.monkey.saga;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Boots MainActivity under Robolectric, the phone, and plays the steps of -Dplay,
 * separated by ';': down X Y, up, frames N, tap X Y, back, restart. After each step it prints one
 * line of the game's state.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
	/**
	 * Stand-in for the phone's GPU: every shader compiles and links, nothing is drawn.
	 */
	static final Object GL = Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] {GL20.class, GL10.class},
			(proxy, method, args) -> {
				// Unlike a real GL, every glGetShaderiv and glGetProgramiv query writes 1 whatever
				// its parameter. Every int call returns 1, every boolean call false, and every
				// String call the same version text.
				if(method.getName().matches("glGet(Shader|Program)iv")) ((IntBuffer) args[2]).put(0, 1);
				Class<?> type = method.getReturnType();
				return type == int.class ? 1 : type == boolean.class ? false : type == String.class ? "OpenGL ES 2.0" : null;
			});
	static ActivityController<MainActivity> app;
	static AndroidGraphics graphics;
	static final List<float[]> fingers = new ArrayList<float[]>();
	
	@Test
	public void play() throws Exception {
		start();
		play(System.getProperty("play", ""));
	}
	
	/**
	 * Starts the app anew, its surface 800x480.
	 */
	static void start(){
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
		fingers.clear();
		app = Robolectric.buildActivity(MainActivity.class).setup();
		graphics = (AndroidGraphics) Gdx.graphics;
		graphics.onSurfaceCreated((GL10) GL, null);
		graphics.setGL20((GL20) GL);
		graphics.onSurfaceChanged((GL10) GL, 800, 480);
	}
	
	/**
	 * Plays the steps, printing a line after each.
	 */
	static void play(String steps) throws Exception {
		for(String step : steps.split(";")){
			step(step.trim().split("\\s+"));
			System.out.println(line());
		}
	}
	
	static void step(String[] s){
		switch(s[0]){
		case "down":
			fingers.add(new float[] {Float.parseFloat(s[1]), Float.parseFloat(s[2])});
			touch(fingers.size() == 1 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_POINTER_DOWN);
			break;
		case "up":
			for(; !fingers.isEmpty(); fingers.remove(fingers.size() - 1)) touch(fingers.size() == 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_POINTER_UP);
			break;
		case "frames":
			for(int i = Integer.parseInt(s[1]); i > 0; i--){
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
				graphics.onDrawFrame((GL10) GL);
			}
			break;
		case "tap":
			for(String t : ("down " + s[1] + " " + s[2] + ";frames 2;up;frames 2").split(";")) step(t.split(" "));
			break;
		case "back":
			app.get().onBackPressed();
			break;
		case "restart":
			start();
		}
	}
	
	/**
	 * Sends the fingers to the game's view, the last one changing with the action.
	 */
	static void touch(int action){
		int n = fingers.size();
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for(int i = 0; i < n; i++){
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = fingers.get(i)[0];
			coords[i].y = fingers.get(i)[1];
		}
		long now = SystemClock.uptimeMillis();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(now, now, action | (n - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}
	
	static String line() throws Exception {
		StringBuilder s = new StringBuilder(((Game) Gdx.app.getApplicationListener()).getScreen().getClass().getSimpleName());
		fields(s, Settings.class, null);
		if(Settings.myWorld != null){
			fields(s, MyWorld.class, Settings.myWorld);
			s.append(" adam=").append(Settings.myWorld.adam.getPosition().cpy().scl(80));
		}
		Intent intent = shadowOf(app.get()).peekNextStartedActivity();
		return s.append(" toast=").append(ShadowToast.getTextOfLatestToast()).append(" intent=").append(intent == null ? null : intent.getData()).toString();
	}
	
	static void fields(StringBuilder s, Class<?> type, Object of) throws Exception {
		for(Field f : type.getFields()){
			if(Modifier.isStatic(f.getModifiers()) == (of == null) && (f.getType().isPrimitive() || f.getType() == String.class)) s.append(' ').append(f.getName()).append('=').append(f.get(of));
		}
	}
}
