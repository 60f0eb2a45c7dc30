/*
 * Checks the launch path: the splash activity, after just over ten seconds of real time and a
 * main-looper idle, starts MainActivity, which comes up bound with its connect button reading
 * Connect.
 */
package com.lanronex.sgvpnproxyfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.taltato.welcome.anim.ActivityvideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensTheBoundMainScreenAfterTenSeconds() throws Exception {
        Host.useLocalServer();
        Activity splash = Host.startSplash();
        // a splash left early, by back or rotation, opens nothing
        Robolectric.buildActivity(ActivityvideoActivity.class).setup().pause().stop().destroy();
        // Sleeps 10.5 s of wall-clock time, half a second past the ten, then idles the main looper
        // so the work posted for that moment runs.
        Thread.sleep(10_500);
        Host.idle();
        MainActivity main = Host.next(splash);
        // Host.next has already taken the MainActivity intent, so the splash must have started
        // nothing else.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNotNull(main.binding);
        assertEquals("Connect", main.binding.tvConnectBtn.getText().toString());
    }
}
