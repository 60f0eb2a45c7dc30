package app.model;

/**
 * This device's public address, or null when it could not be found.
 */
public final class IpInfo {
    public final String ip;

    public IpInfo(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "IpInfo(ip=" + ip + ")";
    }
}
