/*
 * Observes IP info updates for MainActivity. When an update carries an IP, it starts an
 * asynchronous lookup of that address, and IpApiCallback shows the result on screen. Every update
 * is logged, with or without an IP.
 */
package app.activities;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.model.IpInfo;
import com.lanronex.sgvpnproxyfast.api.IpClient;
import com.lanronex.sgvpnproxyfast.ui.activity.MainActivity;

public final class IpObserver implements Observer {
    public final MainActivity activity;

    public IpObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The raw Observer type accepts any value, so a value that is not an IpInfo fails here
        // with ClassCastException.
        IpInfo info = (IpInfo) obj;
        String ip = info.ip;
        // Look up the details of the current IP when one is known
        if (ip != null) {
            IpClient.Companion.create().getIpAdress(ip).enqueue(new IpApiCallback(activity));
        } else {
            Log.d(activity.getLogTag(), "currentIpNa");
        }
        Log.d(activity.getLogTag(), info.toString());
        Log.d(activity.getLogTag(), String.valueOf(info.ip));
    }
}
