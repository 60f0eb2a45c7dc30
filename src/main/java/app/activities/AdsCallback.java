/*
 * Receives the ad unit ids fetched over Retrofit and stores each one in the shared preferences
 * singleton, where later ad loads read them. On failure it only logs, using MainActivity's log
 * tag.
 */
package app.activities;

import android.util.Log;

import app.prefs.SharedPrefsHolder;
import com.lanronex.sgvpnproxyfast.api.model.Ads;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AdsCallback implements Callback<Ads>{
    /**
     * Used here only for its log tag in onFailure.
     */
    public final MainActivity activity;

    public AdsCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<Ads> call, Response<Ads> response) {

        Ads ads = response.body();
        // An error response has a null body: as on failure, the ids stored earlier stay unchanged.
        if (ads == null) {
            return;
        }
        // Eight ids are copied one by one: five AdMob units (banner, native, interstitial, app
        // open, rewards) and three AppLovin units (native, interstitial, rewards), each passed on
        // exactly as its getter returns it.
        SharedPrefsHolder.getInstance().setAdmobBanner(ads.getAdmob_banner());
        SharedPrefsHolder.getInstance().setAdmobNative(ads.getAdmob_native());
        SharedPrefsHolder.getInstance().setAdmobInterstitial(ads.getAdmob_interstitial());
        SharedPrefsHolder.getInstance().setAdmobAppOpen(ads.getAdmob_app_open());
        SharedPrefsHolder.getInstance().setAdmobRewards(ads.getAdmob_rewards());
        SharedPrefsHolder.getInstance().setAppLovinNative(ads.getApplovin_native());
        SharedPrefsHolder.getInstance().setAppLovinInterstitial(ads.getApplovin_interstitial());
        SharedPrefsHolder.getInstance().setAppLovinRewards(ads.getApplovin_rewards());
    }

    @Override
    public void onFailure(Call<Ads> call, Throwable t) {
        Log.d(activity.getLogTag(), "Load ads unit failur " + t);

    }
}
