// Stand-in for the OpenVPN engine's OpenVPNService: holds the shared connection state
// and the (never started here) worker thread.
package de.blinkt.openvpn.core;

public class OpenVPNService {
    public static String state = "";

    public VpnThread vpnThread;

    public OpenVPNService() {
    }
}
