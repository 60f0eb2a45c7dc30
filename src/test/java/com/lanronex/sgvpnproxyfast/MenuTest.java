/*
 * Exercises MenuActivity: the About dialog opened and closed, the privacy page opened, both back
 * buttons finishing their screens, and the protocol picker, whose choice MainActivity reads from
 * the shared store when it next builds a connect config. The protocol test starts MainActivity
 * first and lets it fetch a config, so its connect has something to fill.
 */
package com.lanronex.sgvpnproxyfast;

import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.widget.ListView;

import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.PrivacyPolicy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    static MenuActivity startMenu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void backPrivacyPolicyAndAbout() throws Exception {
        MenuActivity menu = startMenu();
        // About opens a dialog in the menu's window; screenText sees its text there and, once
        // close is tapped and the looper idled, no longer does.
        menu.findViewById(R.id.llAbout).performClick();
        Host.idle();
        assertTrue(Host.screenText(menu).contains("Harbor Line Singapore VPN a VPN super fast proxy server"));
        Host.withText(menu, "close").performClick();
        Host.idle();
        assertTrue(!Host.screenText(menu).contains("Harbor Line"));

        menu.findViewById(R.id.llPrivacyPolicy).performClick();
        // The privacy item starts PrivacyPolicy, which Host.next launches from the recorded
        // intent.
        PrivacyPolicy policy = Host.next(menu);
        assertTrue(Host.screenText(policy).contains("We keep no logs"));
        policy.findViewById(R.id.ivBack).performClick();
        assertTrue(policy.isFinishing());
        menu.findViewById(R.id.ivBack).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theChosenProtocolGoesIntoTheNextConnect() throws Exception {
        Host.useLocalServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.waitUntil(() -> main.config != null);
        MenuActivity menu = startMenu();
        menu.findViewById(R.id.llProtocol).performClick();
        Host.idle();
        // The picker lists Auto, UDP and TCP in that order, so index 2 is TCP.
        assertTrue(Host.screenText(menu).contains("Auto\nUDP\nTCP\n"));
        choose(menu, 2);
        Host.waitUntil(() -> main.getViewModel().getString("zProtocol", "").equals("tcp"));
        main.binding.tvConnectBtn.performClick();
        Host.acceptVpnConsent(main);
        // get(0), the first CONFIGG entry, since this test connects only once.
        String config = ShadowLog.getLogsForTag("CONFIGG").get(0).msg;
        assertTrue(config.contains("\nproto tcp\n"));

        MenuActivity again = startMenu();
        again.findViewById(R.id.llProtocol).performClick();
        Host.idle();
        // Index 0, Auto, is expected to be stored as udp.
        choose(again, 0);
        Host.waitUntil(() -> again.getViewModel().getString("zProtocol", "").equals("udp"));
    }

    // A tap on the menu's item: the menu takes a touch down before the click.
    private static void choose(MenuActivity menu, int index) {
        // The first shown ListView in the window is the picker's list; performItemClick passes the
        // index both as position and as id.
        ListView items = (ListView) Host.find(menu, v -> v instanceof ListView);
        items.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        items.performItemClick(items.getChildAt(index), index, index);
    }
}
