/*
 * Robolectric tests of the server-picking screen, run after Host.useLocalServer() in setUp so
 * every load goes to the local fixture API. Each test builds a ServerActivity and waits until its
 * content view is visible, which marks filled lists. It then drives the screen through view clicks
 * or ad callbacks and checks whether the screen finishes and what server was saved. Saved choices
 * are read back from the view model's four z-prefixed keys joined by spaces. Work that is posted
 * to the main looper is always followed by Host.idle or Host.waitUntil before anything is
 * asserted.
 */
package com.lanronex.sgvpnproxyfast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.lanronex.sgvpnproxyfast.api.Apiclient;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;
import com.lanronex.sgvpnproxyfast.viewmodel.DataManagerViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.activities.AdFullScreenCallback;
import app.activities.RewardAdShowListener;
import app.prefs.SharedPrefsHolder;
import app.servers.CityAdapter;
import app.servers.RegionAdapter;

@RunWith(RobolectricTestRunner.class)
public class ServerScreenTest {
    @Before
    public void setUp() throws Exception {
        Host.useLocalServer();
    }

    /**
     * Returns only once the content view is VISIBLE, which the failed-load test shows stays GONE
     * when loading fails, so every test that needs filled lists starts here.
     */
    static ServerActivity startLoaded() throws InterruptedException {
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class).setup().get();
        Host.waitUntil(() -> servers.binding.contentView.getVisibility() == View.VISIBLE);
        return servers;
    }

    /**
     * The cast result is null when no holder is bound at that position, so callers use positions
     * that are already laid out.
     */
    static RegionAdapter.RegionViewHolder region(ServerActivity servers, int position) {
        return (RegionAdapter.RegionViewHolder) servers.binding.regionList.findViewHolderForAdapterPosition(position);
    }

    // Expands the region and taps its city.
    static void tapCity(ServerActivity servers, int region, int city) {
        region(servers, region).binding.linearLayoutRegion.performClick();
        // Idling lets the expand take effect before the city list is read; the region holder is
        // looked up again afterwards rather than reused.
        Host.idle();
        RecyclerView cities = region(servers, region).binding.recylerViewCity;
        cities.findViewHolderForAdapterPosition(city).itemView.performClick();
    }

    static String saved(DataManagerViewModel model) {
        return String.join(" ", model.getString("zCountry", ""), model.getString("zCity", ""),
                model.getString("zIpAdress", ""), model.getString("zFlag", ""));
    }

    @Test
    public void theListsFillAfterTheWaitDialogAndAFailedLoadOnlyClosesIt() throws Exception {
        ServerActivity servers = startLoaded();
        // The wait dialog must have been shown and closed by the time the content is visible; the
        // fixture data gives two countries and two regions.
        assertTrue(Host.waitDialogShownThenClosed(servers));
        assertEquals(2, servers.binding.countryList.getAdapter().getItemCount());
        assertEquals(2, servers.binding.regionList.getAdapter().getItemCount());

        // an error status (no body) and an unreachable host
        for (String url : new String[] {Apiclient.Companion.getBASE_URL() + "missing/", "http://127.0.0.1:1/"}) {
            // BASE_URL stays changed for the rest of this test, and the next activity's load uses
            // it. Each failing URL must still close the wait dialog and leave the content GONE.
            Apiclient.Companion.setBASE_URL(url);
            ServerActivity failed = Robolectric.buildActivity(ServerActivity.class).setup().get();
            // Polled, because the dialog closes only after the request fails asynchronously.
            Host.waitUntil(() -> Host.waitDialogShownThenClosed(failed));
            assertEquals(View.GONE, failed.binding.contentView.getVisibility());
        }
    }

    @Test
    public void aRegionTapExpandsItsCitiesAndCollapsesThePreviousOne() throws Exception {
        ServerActivity servers = startLoaded();
        assertEquals(View.GONE, region(servers, 0).binding.recylerViewCity.getVisibility());
        region(servers, 0).binding.linearLayoutRegion.performClick();
        Host.idle();
        assertEquals(View.VISIBLE, region(servers, 0).binding.recylerViewCity.getVisibility());
        // An expanded row's arrow is turned to 180 degrees; a collapsed one is back at 0.
        assertEquals(180f, region(servers, 0).binding.arrowView.getRotation(), 0f);
        // Opening a second region collapses the one opened before it.
        region(servers, 1).binding.linearLayoutRegion.performClick();
        Host.idle();
        assertEquals(View.GONE, region(servers, 0).binding.recylerViewCity.getVisibility());
        assertEquals(0f, region(servers, 0).binding.arrowView.getRotation(), 0f);
        assertEquals(View.VISIBLE, region(servers, 1).binding.recylerViewCity.getVisibility());

        // A tap on the arrow alone flips the expanded flag of the first entry in servers.others
        // without idling; only the flag is checked, not the view.
        boolean expanded = servers.others.get(0).isExpanded();
        region(servers, 0).binding.arrowView.performClick();
        assertEquals(!expanded, servers.others.get(0).isExpanded());
    }

    @Test
    public void aCityTapSavesTheServerAndTheMainScreenShowsItOnResume() throws Exception {
        // MainActivity is built first and kept alive; its country label starts at Singapore, and
        // the later save is read through its view model.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Host.waitUntil(() -> main.binding.tvCountry.getText().toString().equals("Singapore"));
        ServerActivity servers = startLoaded();
        // In the fixture data, region 1, city 0 is Frankfurt, Germany, and this tap finishes the
        // screen at once.
        tapCity(servers, 1, 0);
        assertTrue(servers.isFinishing());
        DataManagerViewModel model = main.getViewModel();
        Host.waitUntil(() -> saved(model).startsWith("Germany Frankfurt 198.51.100.30 http"));
        // Pausing and resuming makes the main screen show the newly saved server in its country
        // label and ipAddress.
        controller.pause().resume();
        assertEquals("Germany", main.binding.tvCountry.getText().toString());
        assertEquals("198.51.100.30", main.ipAddress);
    }

    @Test
    public void aCountryTapSavesThatCountry() throws Exception {
        ServerActivity servers = startLoaded();
        // Country row 1 saves Japan together with Tokyo and 192.0.2.20.
        servers.binding.countryList.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(servers.isFinishing());
        Host.waitUntil(() -> saved(servers.getViewModel()).startsWith("Japan Tokyo 192.0.2.20 http"));
    }

    @Test
    public void aVipCityShowsTheBlockedDialogWhoseButtonClosesTheScreen() throws Exception {
        ServerActivity servers = startLoaded();
        // Region 0, city 1 gets the blocked dialog, so the screen stays open until its OK button
        // is pressed.
        tapCity(servers, 0, 1);
        Host.idle();
        assertFalse(servers.isFinishing());
        assertTrue(Host.screenText(servers).contains("Blocked Servers"));
        Host.withText(servers, "OK").performClick();
        assertTrue(servers.isFinishing());
    }

    @Test
    public void backClosesTheScreen() throws Exception {
        ServerActivity servers = startLoaded();
        servers.binding.ivBack.performClick();
        assertTrue(servers.isFinishing());
    }

    @Test
    public void aShownRewardedAdSavesTheSelectedServerAfterTheRewardAndItsDismissal() throws Exception {
        // A non-empty rewarded unit id lets the ad load; the last test sets it empty to make a
        // load fail.
        SharedPrefsHolder.getInstance().setAdmobRewards("rewarded-unit");
        ServerActivity servers = startLoaded();
        assertNotNull(servers.rewardedAd);
        tapCity(servers, 0, 1);
        // With an ad ready, the click first shows the "load ads.." text; after idling, the reward
        // and dismissal have run, saving Osaka, Japan and finishing the screen.
        new RewardAdShowListener(servers).onClick(null, null);
        assertTrue(Host.screenText(servers).contains("load ads.."));
        Host.idle();
        assertFalse(Host.screenText(servers).contains("load ads.."));
        assertTrue(servers.rewardEarned);
        assertTrue(servers.isFinishing());
        Host.waitUntil(() -> saved(servers.getViewModel()).startsWith("Japan Osaka 192.0.2.21 http"));
    }

    @Test
    public void withoutAReadyAdATapOrAFailedShowLoadsOne() throws Exception {
        SharedPrefsHolder.getInstance().setAdmobRewards("rewarded-unit");
        ServerActivity servers = startLoaded();
        // Clearing the ad forces the no-ad path: the click must load a new ad instead of
        // finishing.
        servers.rewardedAd = null;
        new RewardAdShowListener(servers).onClick(null, null);
        Host.idle();
        assertNotNull(servers.rewardedAd);
        assertFalse(servers.isFinishing());

        servers.rewardedAd = null;
        new AdFullScreenCallback(servers).onAdFailedToShowFullScreenContent(new AdError(0, "no show", "test"));
        Host.idle();
        assertNotNull(servers.rewardedAd);

        // A dismissal without a reward saves nothing, and a failed load clears the ad.
        new AdFullScreenCallback(servers).onAdDismissedFullScreenContent();
        assertFalse(servers.isFinishing());
        // An empty unit id makes the next load fail, and the failure must leave rewardedAd null.
        SharedPrefsHolder.getInstance().setAdmobRewards("");
        servers.loadRewardedAd();
        Host.idle();
        assertNull(servers.rewardedAd);
    }
}
