/*
 * Calls the game makes into the host platform: a store link, a full-screen ad, a locked notice,
 * and loading or saving string settings.
 */
package saga.game.jungle.monkey.saga;

import java.util.Map;

public interface ExtListener {
	public abstract void moreApp();
	public abstract void showFullscreenAd();
	public abstract void lockedToast();
	public abstract Map<String, String> loadSettings();
	public abstract void saveSettings(Map<String, String> settings);
}
