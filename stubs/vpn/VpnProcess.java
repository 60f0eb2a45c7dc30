// Stand-in for the OpenVPN engine's process holders: the controller and process of the
// current connection, null until launch.VpnLauncher starts one.
package vpn;

public final class VpnProcess {
    public static Controller controller;
    public static Handle process;

    private VpnProcess() {
    }

    public interface Controller {
        void stop();
    }

    public interface Handle {
        void destroy();
    }
}
