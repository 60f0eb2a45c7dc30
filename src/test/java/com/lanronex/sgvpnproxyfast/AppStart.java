package com.lanronex.sgvpnproxyfast;

import android.app.Activity;
import android.view.View;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app from its launcher in its host, against the stand-in servers, and prints
 * what the main screen shows before and after a tap on connect. Run it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.useLocalServer();
        Activity splash = Host.startSplash();
        System.out.println("== splash ==\n" + Host.screenText(splash));
        Thread.sleep(10_500);
        Host.idle();
        MainActivity main = Host.next(splash);
        Host.waitUntil(() -> main.binding.currentIpAdress.getVisibility() == View.VISIBLE);
        System.out.println("== main screen ==\n" + Host.screenText(main));
        main.binding.tvConnectBtn.performClick();
        Host.acceptVpnConsent(main);
        Host.waitUntil(() -> main.connectedAdShown);
        System.out.println("== after tapping connect ==\n" + Host.screenText(main));
    }
}
