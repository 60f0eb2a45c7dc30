/*
 * Attempts counts total requests. The constructor sends the first, and each failure or bodiless
 * response sends another while any remain: attempts 3 means at most three requests before null is
 * posted. Callers observe result.
 */
package network;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.model.IpInfo;
import com.lanronex.sgvpnproxyfast.api.IpClient;
import com.lanronex.sgvpnproxyfast.api.model.IpApiModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds the public address of this device (address null) or checks a given one, through IpClient,
 * and posts it to result. The address is null when every attempt failed.
 */
public final class IpRequest implements Callback<IpApiModel> {
    public final MutableLiveData<IpInfo> result = new MutableLiveData<>();
    public final Context context;
    private final String address;
    private int attemptsLeft;

    public IpRequest(Context context, int attempts, String address) {
        this.context = context;
        this.address = address;
        this.attemptsLeft = attempts;
        // The request may finish before anyone observes result. LiveData keeps the last posted
        // value, so a later observer still receives it.
        request();
    }

    private void request() {
        attemptsLeft--;
        // A null address is sent as the empty string.
        IpClient.Companion.create().getIpAdress(address == null ? "" : address).enqueue(this);
    }

    @Override
    public void onResponse(Call<IpApiModel> call, Response<IpApiModel> response) {
        IpApiModel body = response.body();
        if (body != null) {
            // postValue hands the value to the main thread, whichever thread this callback runs
            // on.
            result.postValue(new IpInfo(body.getQuery()));
        } else {
            // Retrofit gives no body for non-2xx codes, so an error status uses up an attempt and
            // goes down the retry path.
            onFailure(call, new IllegalStateException("HTTP " + response.code()));
        }
    }

    @Override
    public void onFailure(Call<IpApiModel> call, Throwable t) {
        // The count was already lowered in request, so attempts 0 or 1 posts null on the first
        // failure without a retry.
        if (attemptsLeft > 0) {
            request();
        } else {
            result.postValue(new IpInfo(null));
        }
    }
}
