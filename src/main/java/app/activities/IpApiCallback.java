/*
 * Shows the public IP lookup result on MainActivity. A successful response is formatted into one
 * line, shown in the current IP view, and that view is made visible. A failure is only logged, and
 * a non-2xx response is ignored, so the view keeps its earlier state.
 */
package app.activities;

import android.util.Log;
import android.view.View;

import com.lanronex.sgvpnproxyfast.api.model.IpApiModel;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class IpApiCallback implements Callback<IpApiModel> {
    public final MainActivity activity;

    public IpApiCallback(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onResponse(Call<IpApiModel> call, Response<IpApiModel> response) {
        if (response.isSuccessful()) {

            IpApiModel ipApi = response.body();
            // A 2xx response with an empty body throws here, before the view is touched.
            Objects.requireNonNull(ipApi);
            Log.d(activity.getLogTag(), "Respose Daa IpApi " + ipApi);
            String text = "  " + ipApi.getQuery() + " - " + ipApi.getCity() + ", " + ipApi.getCountry();
            activity.binding.currentIpAdress.setText(text);
            activity.binding.currentIpAdress.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onFailure(Call<IpApiModel> call, Throwable t) {
        Log.d(activity.getLogTag(), "View ip Adress failure " + t);
    }
}
