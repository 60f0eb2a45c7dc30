/*
 * Handles the server list request for ServerActivity. On success it stores the body's other
 * regions on the activity and builds a CountryAdapter over the main countries and a RegionAdapter
 * over the others. Each adapter goes to its RecyclerView with a vertical LinearLayoutManager, then
 * the wait dialog closes and the content view appears. On failure only the wait dialog closes, and
 * the content view keeps its visibility.
 */
package app.activities;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanronex.sgvpnproxyfast.api.model.MainCountry;
import com.lanronex.sgvpnproxyfast.api.model.ServerResponseModel;
import com.lanronex.sgvpnproxyfast.ui.activity.ServerActivity;

import java.util.ArrayList;
import java.util.Objects;

import app.servers.CountryAdapter;
import app.servers.RegionAdapter;
import com.kongzue.dialogx.dialogs.WaitDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ServerResponseCallback implements Callback<ServerResponseModel> {
    public final ServerActivity serverActivity;

    public ServerResponseCallback(ServerActivity serverActivity) {
        this.serverActivity = serverActivity;
    }

    @Override
    public void onFailure(Call<ServerResponseModel> call,
            Throwable t) {
        Log.d(serverActivity.logTag, "ger server failure " + t);
        WaitDialog.dismiss();
    }

    @Override
    public void onResponse(Call<ServerResponseModel> call,
            Response<ServerResponseModel> response) {
        Log.d(serverActivity.logTag, "get server succes " + response.body());
        // An error response has a null body: as on failure, only the loading dialog closes.
        ServerResponseModel body = response.body();
        if (body == null) {
            WaitDialog.dismiss();
            return;
        }
        // The list is kept on the activity and also given to RegionAdapter. The requireNonNull
        // calls below throw if the body lacks others or main countries, and the wait dialog then
        // stays open.
        serverActivity.others = body.getOther();
        ArrayList<MainCountry> mainCountries = body.getMainCountry();
        var regionAdapter = new RegionAdapter(serverActivity, Objects.requireNonNull(serverActivity.others), false);
        var countryAdapter = new CountryAdapter(serverActivity, Objects.requireNonNull(mainCountries), serverActivity);
        {
            var countryList = serverActivity.binding.countryList;
            countryList.setAdapter(countryAdapter);
            countryList.setLayoutManager(new LinearLayoutManager(serverActivity));
        }
        {
            var regionList = serverActivity.binding.regionList;
            regionList.setAdapter(regionAdapter);
            regionList.setLayoutManager(new LinearLayoutManager(serverActivity));
        }
        WaitDialog.dismiss();
        // The content view is shown only after both lists have their adapters.
        serverActivity.binding.contentView.setVisibility(View.VISIBLE);
    }
}
