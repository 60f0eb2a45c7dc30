package com.lanronex.sgvpnproxyfast;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanronex.sgvpnproxyfast.api.Apiclient;
import com.lanronex.sgvpnproxyfast.api.IpClient;
import com.taltato.welcome.anim.ActivityvideoActivity;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import apihost.LocalApiServer;
import de.blinkt.openvpn.core.OpenVPNService;
import vpn.VpnProcess;

/**
 * The host's part for tests and the start: the stand-in API server, the media the splash plays,
 * launching activities the app starts, and waiting for the main looper.
 */
public final class Host {
    private static LocalApiServer server;

    private Host() {
    }

    // Also clears the VPN engine's state, which outlives a test as it would a process.
    public static void useLocalServer() throws IOException {
        OpenVPNService.state = "";
        VpnProcess.controller = null;
        VpnProcess.process = null;
        if (server == null) {
            server = LocalApiServer.start();
        }
        Apiclient.Companion.setBASE_URL(server.baseUrl());
        IpClient.Companion.setBASE_URL(server.baseUrl());
    }

    // Tells the media player about the splash video and sound, as a phone's media stack knows them.
    public static Activity startSplash() {
        Activity context = Robolectric.buildActivity(Activity.class).get();
        for (String name : new String[] {"video_splash.mp4", "sound_splash.mp3"}) {
            Uri uri = Uri.fromFile(new File(context.getCacheDir(), name));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(uri.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        return Robolectric.buildActivity(ActivityvideoActivity.class).setup().get();
    }

    // Launches the activity that the given one started last.
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // The user accepts the system's VPN consent screen that the activity asked for.
    public static void acceptVpnConsent(Activity activity) {
        Intent consent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    // Whether DialogX logged a wait dialog shown on the activity and then dismissed.
    public static boolean waitDialogShownThenClosed(Activity activity) {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(">>>")) {
            log.append(item.msg).append('\n');
        }
        return Pattern.compile("WaitDialog@(\\w+)\\.show on " + Pattern.quote(activity.toString())
                + "\n(.*\n)*WaitDialog\\(\\1\\)\\.dismiss").matcher(log).find();
    }

    // The first shown view in the activity's window that passes the test.
    public static View find(Activity activity, Predicate<View> test) {
        return find(activity.getWindow().getDecorView(), test);
    }

    private static View find(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        return find(activity, v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
    }

    // All text shown in the window of the activity, dialogs included.
    public static String screenText(Activity activity) {
        StringBuilder text = new StringBuilder();
        find(activity, v -> {
            if (v instanceof TextView && ((TextView) v).length() > 0) {
                text.append(((TextView) v).getText()).append('\n');
            }
            return false;
        });
        return text.toString();
    }
}
