package com.lanronex.sgvpnproxyfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashOpensTheBoundMainScreenAfterTenSeconds() throws Exception {
        Host.useLocalServer();
        Activity splash = Host.startSplash();
        Thread.sleep(10_500);
        Host.idle();
        MainActivity main = Host.next(splash);
        assertNotNull(main.binding);
        assertEquals("Connect", main.binding.tvConnectBtn.getText().toString());
    }
}
