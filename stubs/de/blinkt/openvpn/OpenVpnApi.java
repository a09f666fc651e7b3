// Stand-in for the OpenVPN engine de.blinkt.openvpn (not served here). No tunnel is made:
// startVpn only reads the config text. Without a "remote " line it reports NOPROCESS, else
// CONNECTING and then CONNECTED, to every state listener on the main looper.
package de.blinkt.openvpn;

import android.content.Context;

import java.util.HashSet;

import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVpnApi {

    /**
     * Username, password and allowedApps are ignored here, unlike the real engine.
     */
    public static void startVpn(Context context, String config, String name, String username, String password, HashSet<String> allowedApps) {
        if (!hasRemote(config)) {
            VpnStatus.updateStateString("NOPROCESS", "No remote in config", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null);
            return;
        }
        VpnStatus.updateStateString("CONNECTING", "", 0, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET, null);
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED, null);
    }

    private static boolean hasRemote(String config) {
        if (config == null) {
            return false;
        }
        for (String line : config.split("\n")) {
            if (line.trim().startsWith("remote ")) {
                return true;
            }
        }
        return false;
    }
}
