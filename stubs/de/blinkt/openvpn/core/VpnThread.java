// Stand-in for the OpenVPN engine's VPN worker thread: there is no native process to stop,
// so stop() only logs.
package de.blinkt.openvpn.core;

import android.util.Log;

public class VpnThread {
    public void stop(boolean notify) {
        Log.d("VpnThread", "stop(" + notify + ")");
    }
}
