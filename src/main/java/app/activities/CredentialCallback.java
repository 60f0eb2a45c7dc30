/*
 * Applies the default server credentials returned by a Retrofit call to MainActivity. The values
 * go into the activity's fields, are saved through its view model under z-prefixed keys, and the
 * country name and flag image are shown. The first-time flag is then cleared in shared
 * preferences. The wait dialog is dismissed on success, on a non-2xx response and on failure
 * alike, so it closes even when nothing was loaded.
 */
package app.activities;

import android.util.Log;

import app.prefs.SharedPrefsHolder;
import com.bumptech.glide.Glide;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.bumptech.glide.RequestManager;
import com.lanronex.sgvpnproxyfast.api.model.CredentialModel;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CredentialCallback implements Callback<CredentialModel> {
    public final MainActivity activity;

    public CredentialCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<CredentialModel> call, Response<CredentialModel> response) {
        // Logged for every response, including non-2xx ones that skip the update below.
        Log.d(activity.getLogTag(), "Response succesfully default server");
        if (response.isSuccessful()) {
            CredentialModel body = response.body();
            // A 2xx response with an empty body throws here, before any field is set.
            Objects.requireNonNull(body);
            activity.username = body.getUsername();
            activity.password = body.getPassword();

            activity.config = body.getConfig();
            activity.country = body.getDefaultCountry();
            // The city is not stored on the activity; it is only persisted below under zCity.
            body.getDefaultCity();
            activity.flag = body.getDefaultflag();
            activity.ipAddress = body.getDefaultip();

            activity.getViewModel().saveString("zUsername", body.getUsername());
            activity.getViewModel().saveString("zPassword", body.getPassword());
            activity.getViewModel().saveString("zConfig", body.getConfig());
            activity.getViewModel().saveString("zCountry", body.getDefaultCountry());
            activity.getViewModel().saveString("zCity", body.getDefaultCity());
            activity.getViewModel().saveString("zFlag", body.getDefaultflag());
            activity.getViewModel().saveString("zIpAdress", body.getDefaultip());
            // Cleared only after a successful response with a body, so a failed call or an error
            // response leaves the first-time flag set.
            SharedPrefsHolder.getInstance().setFirstTime(false);
            activity.binding.tvCountry.setText(body.getDefaultCountry());
            RequestManager requestManager = Glide.with(activity);
            // Glide.with(activity) ties the flag image load to the activity's lifecycle.
            requestManager.load(body.getDefaultflag()).into(activity.binding.ivFlag);

        }
        // Runs for non-2xx responses too, so the wait dialog closes whether or not the credentials
        // were applied.
        WaitDialog.dismiss();
    }


    @Override
    public void onFailure(Call<CredentialModel> call, Throwable t) {
        Log.d(activity.getLogTag(), "response default server failur " + t);
        WaitDialog.dismiss();


    }
}
