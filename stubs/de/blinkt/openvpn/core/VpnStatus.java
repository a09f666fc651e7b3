// Stand-in for the OpenVPN engine de.blinkt.openvpn (not served here): keeps the state listeners
// and reports a state to every one of them, later on the main looper.
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    private static final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    /**
     * A new listener gets no replay of the last state, unlike the real engine.
     */
    public static void addStateListener(StateListener listener) {
        if (!stateListeners.contains(listener)) {
            stateListeners.add(listener);
        }
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void updateStateString(String state, String message, int resId, ConnectionStatus level, Intent intent) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (StateListener listener : stateListeners) {
                listener.updateState(state, message, resId, level, intent);
            }
        });
    }

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level, Intent intent);

        void setConnectedVPN(String uuid);
    }
}
