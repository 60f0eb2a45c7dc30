/*
 * Drives MainActivity under Robolectric against Host's local API server, checking what the screen
 * fetches, stores and shows, and how the connect button moves through consent, connection and
 * disconnection. setUp runs before each test to clear the VPN engine state and point the API
 * clients at the server. Within one test, state in SharedPrefsHolder and the view model's store
 * carries from one started activity to the next, which is how a first start is compared with a
 * later one. Results of fetches and broadcasts arrive as posted work, so checks wait through
 * Host.waitUntil or a main-looper idle.
 */
package com.lanronex.sgvpnproxyfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.lanronex.sgvpnproxyfast.api.Apiclient;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;
import com.lanronex.sgvpnproxyfast.viewmodel.DataManagerViewModel;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import app.activities.VideoEndCallback;
import app.prefs.SharedPrefsHolder;
import vpn.VpnProcess;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() throws Exception {
        Host.useLocalServer();
    }

    /**
     * setup() takes the activity through create, start and resume before returning it.
     */
    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void firstRunFetchesTheDefaultServerAndALaterStartShowsTheSavedOne() throws Exception {
        MainActivity main = startMain();
        // Singapore in the country view marks the first-run fetch as done; the wait dialog must
        // have been shown and closed around it and the first-run flag cleared.
        Host.waitUntil(() -> main.binding.tvCountry.getText().toString().equals("Singapore"));
        assertTrue(Host.waitDialogShownThenClosed(main));
        assertFalse(SharedPrefsHolder.prefs.getBoolean("zIsFirstTime", true));
        DataManagerViewModel model = main.getViewModel();
        String[] keys = {"zUsername", "zPassword", "zCountry", "zCity", "zIpAdress"};
        // The saved server fields reach the store asynchronously, so the test waits for flag,
        // config and the first and last of the keys before reading them all.
        Host.waitUntil(() -> !model.getString("zFlag", "").isEmpty() && !model.getString("zConfig", "").isEmpty()
                && !model.getString(keys[0], "").isEmpty() && !model.getString(keys[4], "").isEmpty());
        assertEquals("demo-user demo-pass-4821 Singapore Singapore 192.0.2.10", String.join(" ",
                model.getString(keys[0], ""), model.getString(keys[1], ""), model.getString(keys[2], ""),
                model.getString(keys[3], ""), model.getString(keys[4], "")));
        assertTrue(model.getString("zFlag", "").endsWith("/flags/sg.png"));
        // The stored config still holds the text "spasseremote xxxxxxx 1194", which the connect
        // test expects gone from the config actually used.
        assertTrue(model.getString("zConfig", "").contains("spasseremote xxxxxxx 1194"));

        // A second start shows the saved country straight away, without waiting, and takes the
        // stored username.
        MainActivity later = startMain();
        assertEquals("Singapore", later.binding.tvCountry.getText().toString());
        assertEquals("demo-user", later.username);
    }

    @Test
    public void adUnitIdsAreStoredAndTheNativeAdLoadsWithThem() throws Exception {
        MainActivity first = startMain();
        // Once zAppLovinRewards is present the other ad unit ids are expected stored too, readable
        // both raw and through SharedPrefsHolder's getters.
        Host.waitUntil(() -> SharedPrefsHolder.prefs.contains("zAppLovinRewards"));
        assertEquals("ca-app-pub-0000000000000000/1000000003", SharedPrefsHolder.prefs.getString("zAdmobIntestitial", ""));
        assertEquals("ca-app-pub-0000000000000000/1000000005", SharedPrefsHolder.getInstance().getAdmobRewards());
        assertEquals("a1b2c3d4e5f60002", SharedPrefsHolder.getInstance().getAppLovinInterstitial());
        for (String key : new String[] {"zAdmobBanner", "zAdmobNative", "zAdmobAppOpen", "zAppLovinNative"}) {
            assertFalse(SharedPrefsHolder.prefs.getString(key, "").isEmpty());
        }
        // The first start had no native unit id yet: the load failed and the ad frame is hidden.
        assertEquals(View.GONE, first.binding.frameAds.getVisibility());

        // The second start finds the native unit id stored, so after one idle the shimmer is
        // hidden, the ad container shows, and the native ad's video callbacks are a
        // VideoEndCallback.
        MainActivity second = startMain();
        Host.idle();
        assertEquals(View.GONE, second.binding.shimerNative.getVisibility());
        assertEquals(View.VISIBLE, second.binding.frameAdsContainer.getVisibility());
        assertTrue(second.nativeAd.getMediaContent().getVideoController().getVideoLifecycleCallbacks()
                instanceof VideoEndCallback);

        // an error status (no body) keeps the stored ids
        Apiclient.Companion.setBASE_URL(Apiclient.Companion.getBASE_URL() + "missing/");
        startMain();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            Host.idle();
        }
        assertEquals("a1b2c3d4e5f60002", SharedPrefsHolder.getInstance().getAppLovinInterstitial());
    }

    @Test
    public void connectedLoadsTheAdmobInterstitialOrElseAppLovinAndADisconnectTapShowsIt() throws Exception {
        // Both interstitial unit ids are set before the screen starts, so the CONNECTED handling
        // has a choice to make.
        SharedPrefsHolder.getInstance().setAdmobInterstitial("admob-unit");
        SharedPrefsHolder.getInstance().setAppLovinInterstitial("max-unit");
        MainActivity main = startMain();
        // Calling handleConnectionState directly reaches the CONNECTED handling without starting a
        // VPN; with a non-empty first id it loads interstitialAd.
        main.handleConnectionState("CONNECTED");
        Host.idle();
        assertNotNull(main.interstitialAd);
        boolean[] shown = {false};
        // The callback records the show, the only sign of a full-screen ad a test can read; a tap
        // while connected must trigger it.
        main.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                shown[0] = true;
            }
        });
        main.binding.tvConnectBtn.performClick();
        Host.idle();
        assertTrue(shown[0]);

        // With the first id empty, the next CONNECTED leaves interstitialAd null and readies
        // maxInterstitialAd instead; the tap shows it, after which it is no longer ready.
        SharedPrefsHolder.getInstance().setAdmobInterstitial("");
        main.handleConnectionState("CONNECTED");
        Host.idle();
        assertNull(main.interstitialAd);
        assertTrue(main.maxInterstitialAd.isReady());
        main.binding.tvConnectBtn.performClick();
        assertFalse(main.maxInterstitialAd.isReady());
    }

    @Test
    public void showsThePublicAddressAndItsPlace() throws Exception {
        MainActivity main = startMain();
        Host.waitUntil(() -> main.binding.currentIpAdress.getVisibility() == View.VISIBLE);
        assertEquals("  127.0.0.1 - Singapore, Singapore", main.binding.currentIpAdress.getText().toString());
    }

    @Test
    public void connectFillsTheConfigShowsTrafficAndASecondTapDisconnects() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Wait until the fetch has filled config, which the connect path uses.
        Host.waitUntil(() -> main.config != null);
        main.binding.tvConnectBtn.performClick();
        // The tap asks for the system VPN consent with request code 1.
        ShadowActivity.IntentForResult consent = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, consent.requestCode);
        // the VPN waits for the user's consent; a refusal leaves the screen ready to connect
        assertNull(VpnProcess.controller);
        shadowOf(main).receiveResult(consent.intent, Activity.RESULT_CANCELED, null);
        assertNull(VpnProcess.controller);
        assertEquals("Connect", main.binding.tvConnectBtn.getText().toString());
        main.binding.tvConnectBtn.performClick();
        Host.acceptVpnConsent(main);
        // The config handed on at connect is logged under CONFIGG, and the last entry belongs to
        // this connect; it must carry the protocol and server address and no longer the "spasse"
        // text.
        List<ShadowLog.LogItem> configs = ShadowLog.getLogsForTag("CONFIGG");
        String config = configs.get(configs.size() - 1).msg;
        assertTrue(config.contains("\nproto udp\nremote 192.0.2.10 1194\n"));
        assertFalse(config.contains("spasse"));
        Host.idle();
        // After an idle the screen shows the connected labels and a zero traffic reading until the
        // first byte-count broadcast.
        assertEquals("Stop", main.binding.tvConnectBtn.getText().toString());
        assertEquals("Tap to disconnect", main.binding.tvTapToConnect.getText().toString());
        assertEquals("00/Kbps", main.binding.tvDownloadStat.getText().toString());
        // A connectionState broadcast with byteIn and byteOut sets the download and upload texts
        // to exactly those strings.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("connectionState")
                .putExtra("byteIn", "12 kB").putExtra("byteOut", "3 kB"));
        Host.idle();
        assertEquals("12 kB", main.binding.tvDownloadStat.getText().toString());
        assertEquals("3 kB", main.binding.tvUploadStat.getText().toString());

        // A second tap while connected disconnects: connected turns false and the labels return.
        main.binding.tvConnectBtn.performClick();
        Host.idle();
        assertFalse(main.connected);
        assertEquals("Connect", main.binding.tvConnectBtn.getText().toString());
        assertEquals("Tap to connect", main.binding.tvTapToConnect.getText().toString());

        // a destroyed screen no longer takes the broadcasts
        screen.pause().stop().destroy();
        // With the receiver gone, this 99 kB must not reach the view, which keeps its reset text.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("connectionState").putExtra("byteIn", "99 kB"));
        Host.idle();
        assertEquals("00/Kbps", main.binding.tvDownloadStat.getText().toString());
    }

    @Test
    public void aConfigTheEngineRefusesLeavesTheScreenDisconnected() throws Exception {
        MainActivity main = startMain();
        Host.waitUntil(() -> main.config != null);
        // Replaces the fetched config with the bare text client, which the engine is expected to
        // refuse; the screen must stay on its disconnected animation.
        main.config = "client";
        main.binding.tvConnectBtn.performClick();
        Host.acceptVpnConsent(main);
        Host.idle();
        assertFalse(main.connected);
        assertEquals(View.VISIBLE, main.binding.animDisconnected.getVisibility());
        assertEquals(View.GONE, main.binding.animConnected.getVisibility());
    }

    @Test
    public void serverAndMenuButtonsOpenTheirScreens() {
        MainActivity main = startMain();
        // getNextStartedActivity takes each intent off the queue, so the second check sees the
        // menu and not the server list.
        main.binding.llSelectServer.performClick();
        assertEquals(ServerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.binding.ivMenu.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
