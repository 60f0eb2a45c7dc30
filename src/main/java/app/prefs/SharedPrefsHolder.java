/*
 * Static holder of one SharedPreferences file, app_prefs, used through a single instance. Its
 * setters write ad unit ids and the first-run flag, and its getters read some of them back. Every
 * setter and getter uses the static prefs field, which stays null until init runs.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad unit ids fetched from ads.json and the first-run flag, kept in SharedPreferences. The
 * Application calls init before any screen reads prefs.
 */
public final class SharedPrefsHolder {
    public static SharedPreferences prefs;
    /**
     * Created eagerly when the class loads; getInstance always returns this same object.
     */
    private static final SharedPrefsHolder INSTANCE = new SharedPrefsHolder();

    private SharedPrefsHolder() {
    }

    public static void init(Context context) {
        prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static SharedPrefsHolder getInstance() {
        return INSTANCE;
    }

    /**
     * apply updates memory at once and writes to disk in the background, so an immediate read sees
     * the new value, but the disk write is not awaited.
     */
    private void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void setAdmobBanner(String id) {
        put("zAdmobBanner", id);
    }

    public void setAdmobNative(String id) {
        put("zAdmobNative", id);
    }

    public void setAdmobInterstitial(String id) {
        put("zAdmobIntestitial", id);
    }

    public void setAdmobAppOpen(String id) {
        put("zAdmobAppOpen", id);
    }

    public void setAdmobRewards(String id) {
        put("zAdmobRewards", id);
    }

    public String getAdmobRewards() {
        // A key that was never set returns the empty string, not null.
        return prefs.getString("zAdmobRewards", "");
    }

    public void setAppLovinNative(String id) {
        put("zAppLovinNative", id);
    }

    public void setAppLovinInterstitial(String id) {
        put("zAppLovinInterstitial", id);
    }

    public String getAppLovinInterstitial() {
        return prefs.getString("zAppLovinInterstitial", "");
    }

    public void setAppLovinRewards(String id) {
        put("zAppLovinRewards", id);
    }

    /**
     * Stored as a boolean under its own key, apart from the string ids.
     */
    public void setFirstTime(boolean firstTime) {
        prefs.edit().putBoolean("zIsFirstTime", firstTime).apply();
    }
}
