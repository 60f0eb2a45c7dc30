/*
 * Handles the connect button and the privacy policy entry, choosing the branch from the mode given
 * at construction. To connect, it calls VpnService.prepare. If the system still needs user
 * consent, the consent screen is launched and the start is left to the activity's result handling;
 * otherwise startVpn runs at once. To disconnect, it first offers an interstitial ad, preferring
 * the AdMob one over AppLovin, then calls stopVpn. The two static helpers log each launch and skip
 * null intents.
 */
package app.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.VpnService;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.safedk.android.internal.special.SpecialsBridge;
import com.safedk.android.utils.Logger;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lanronex.sgvpnproxyfast.R;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.MenuActivity;
import com.lanronex.sgvpnproxyfast.ui.activity.PrivacyPolicy;

// Mode 0 toggles the VPN from MainActivity; any other mode opens the privacy policy from MenuActivity.
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Stored as Object although the constructor takes BaseViewModelActivity, and cast in onClick
     * according to mode, so a target that does not match its mode throws ClassCastException on the
     * first click.
     */
    public final Object target;
    public final int mode;

    public ActionClickListener(BaseViewModelActivity target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) target;

                if (mainActivity.connected) {
                    // The stopped label is set and the ad is shown before stopVpn runs, so the ad
                    // appears while the connection is being torn down.
                    mainActivity.binding.tvConnectBtn.setText(mainActivity.getResources().getString(R.string.stopped));
                    // Show the AdMob interstitial if one is loaded, otherwise the AppLovin one when ready
                    if (mainActivity.interstitialAd != null) {
                        SpecialsBridge.interstitialAdShow(mainActivity.interstitialAd, mainActivity);
                    } else {
                        if (mainActivity.maxInterstitialAd.isReady()) {
                            mainActivity.maxInterstitialAd.showAd();
                        }
                    }
                       mainActivity.stopVpn();
                    Log.d(mainActivity.getLogTag(), "Setep 1 stop");
                } else {
                    // The wait dialog and the connecting label are shown before the permission
                    // check, so they are already visible when the consent screen or startVpn takes
                    // over.
                    WaitDialog.show(mainActivity, "Connectig...");
                    mainActivity.binding.tvConnectBtn.setText(mainActivity.getResources().getString(R.string.connecting));

                    Log.d(mainActivity.getLogTag(), "Go to prepare");
                    if (!mainActivity.connected) {
                        // Returns null when the app already holds VPN permission, and otherwise an
                        // Intent for the system consent dialog.
                        Intent intent = VpnService.prepare(mainActivity);
                        if (intent != null) {
                            // Request code 1 is the code the activity's result callback receives
                            // for this consent screen; the VPN starts there once consent is given.
                            startActivityForResultLogged(mainActivity, intent, 1);
                            Log.d(mainActivity.getLogTag(), "Start VPN with intet");

                        } else {
                            mainActivity.startVpn();
                            Log.d(mainActivity.getLogTag(), "Start vpn no intent");
                        }
                        Log.d(mainActivity.getLogTag(), "Start VPN");
                    } else {
                        if(!mainActivity.stopVpn()) {


                            return;

                        }
                        Log.d(mainActivity.getLogTag(), "Prepare stop");

                    }
                }

                break;
            default:
                // Reached for every mode other than 0.
                MenuActivity menuActivity = (MenuActivity) target;

                Intent intent = new Intent(menuActivity, PrivacyPolicy.class);
                startActivityLogged(menuActivity, intent);
        }
    }

    // Starts the activity for a non-null intent, logging the call through SafeDK
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // The log line is written even for a null intent; only the launch is skipped.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    // Starts the activity for a result for a non-null intent, logging the call through SafeDK
    public static void startActivityForResultLogged(ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        // As in startActivityLogged, a null intent is logged and then ignored; no result will ever
        // arrive for it.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

}
