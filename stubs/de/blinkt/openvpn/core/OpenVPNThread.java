// Stand-in for the OpenVPN engine de.blinkt.openvpn (not served here): stopping reports NOPROCESS.
package de.blinkt.openvpn.core;

public class OpenVPNThread {

    /**
     * Only reports; no process is stopped.
     */
    public static void stop() {
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null);
    }
}
