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

/**
 * Applies the default server's credentials and location to MainActivity, persists them through the
 * view model, and clears the first-time flag.
 */
public final class CredentialCallback implements Callback<CredentialModel> {
    public final MainActivity activity;

    public CredentialCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<CredentialModel> call, Response<CredentialModel> response) {
        Log.d(activity.getLogTag(), "Response succesfully default server");
        // Only a 2xx response is applied. The call at the end of the method runs on every outcome.
        if (response.isSuccessful()) {
            Object body = response.body();
            // Every later check repeats this one on the same body. A 2xx response with an empty
            // body throws here, before any field is set.
            Objects.requireNonNull(body);
            activity.username = ((CredentialModel) body).getUsername();
            Object body2 = response.body();
            Objects.requireNonNull(body2);
            activity.password = ((CredentialModel) body2).getPassword();

            Object body4 = response.body();
            Objects.requireNonNull(body4);
            activity.config = ((CredentialModel) body4).getConfig();
            Object body5 = response.body();
            Objects.requireNonNull(body5);
            activity.country = ((CredentialModel) body5).getDefaultCountry();
            Object body6 = response.body();
            Objects.requireNonNull(body6);
            ((CredentialModel) body6).getDefaultCity();
            Object body8 = response.body();
            Objects.requireNonNull(body8);
            activity.flag = ((CredentialModel) body8).getDefaultflag();
            Object body9 = response.body();
            Objects.requireNonNull(body9);
            activity.ipAddress = ((CredentialModel) body9).getDefaultip();

            Object body10 = response.body();
            Objects.requireNonNull(body10);
            // These key strings, including the spelling "zIpAdress", are the stored keys. Changing
            // one stores under a new key.
            activity.getViewModel().saveString("zUsername", ((CredentialModel) body10).getUsername());
            Object body11 = response.body();
            Objects.requireNonNull(body11);
            activity.getViewModel().saveString("zPassword", ((CredentialModel) body11).getPassword());
            Object body12 = response.body();
            Objects.requireNonNull(body12);
            activity.getViewModel().saveString("zConfig", ((CredentialModel) body12).getConfig());
            Object body13 = response.body();
            Objects.requireNonNull(body13);
            activity.getViewModel().saveString("zCountry", ((CredentialModel) body13).getDefaultCountry());
            Object body14 = response.body();
            Objects.requireNonNull(body14);
            activity.getViewModel().saveString("zCity", ((CredentialModel) body14).getDefaultCity());
            Object body15 = response.body();
            Objects.requireNonNull(body15);
            activity.getViewModel().saveString("zFlag", ((CredentialModel) body15).getDefaultflag());
            Object body16 = response.body();
            Objects.requireNonNull(body16);
            activity.getViewModel().saveString("zIpAdress", ((CredentialModel) body16).getDefaultip());
            // The first-time flag is cleared only after all seven values have been saved.
            SharedPrefsHolder.getInstance().setFirstTime(false);
            // There is no null check here; the body was already checked non-null above.
            activity.binding.tvCountry.setText(((CredentialModel) response.body()).getDefaultCountry());
            RequestManager requestManager = Glide.with(activity);
            Object body17 = response.body();
            Objects.requireNonNull(body17);
            requestManager.load(((CredentialModel) body17).getDefaultflag()).into(activity.binding.ivFlag);

        }
        // This runs whether or not the response was successful, the same as in onFailure.
        WaitDialog.dismiss();
    }


    @Override
    public void onFailure(Call<CredentialModel> call, Throwable t) {
        Log.d(activity.getLogTag(), "response default server failur " + t);
        WaitDialog.dismiss();


    }
}
