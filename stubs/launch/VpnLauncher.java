// Stand-in for the OpenVPN engine's launcher: checks the config, then "connects" locally,
// updating OpenVPNService.state and broadcasting "connectionState" on the main looper.
package launch;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import java.io.IOException;
import de.blinkt.openvpn.core.OpenVPNService;
import vpn.VpnProcess;

public final class VpnLauncher {
    private VpnLauncher() {
    }

    public static void start(Context context, String config, String country, String username,
            String password) throws IOException, RemoteException {
        if (config == null || config.isEmpty()) {
            throw new RemoteException("OpenVPN config is empty");
        }
        if (config.lines().map(String::trim).noneMatch(l -> l.startsWith("remote "))) {
            throw new RemoteException("OpenVPN config has no remote line");
        }
        Log.d("VpnLauncher", "connecting to " + country + " as " + username);
        VpnProcess.controller = () -> setState(context, "DISCONNECTED");
        VpnProcess.process = () -> {
            VpnProcess.controller = null;
            VpnProcess.process = null;
        };
        // CONNECTED is reported at once, without contacting any server, unlike a real OpenVPN
        // connection, which reaches that state only after the tunnel to the remote server is set
        // up.
        setState(context, "CONNECTED");
    }

    private static void setState(Context context, String state) {
        OpenVPNService.state = state;
        Intent intent = new Intent("connectionState").putExtra("state", state);
        new Handler(Looper.getMainLooper()).post(
                () -> LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
    }
}
