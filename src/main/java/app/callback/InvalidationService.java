package app.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;

/**
 * The invalidation service's binder: the registered callbacks and each client id's name.
 */
public class InvalidationService extends InvalidationServiceStub {

    /**
     * Last id handed out. Ids start at 1, so the 0 that registerCallback returns on failure never
     * names a client.
     */
    public int maxClientId;
    public final RemoteCallbackList<InvalidationCallback> callbackList = new RemoteCallbackList<>();
    public final HashMap<Integer, String> clientNames = new HashMap<>();

    /**
     * Registers callback under name and returns its new id, or 0 when name is null or the
     * callback cannot be registered.
     */
    public int registerCallback(InvalidationCallback callback, String name) {
        if (name == null) {
            return 0;
        }
        synchronized (callbackList) {
            // Done under the callbackList lock, so two callers never get the same id.
            int clientId = ++maxClientId;
            if (callbackList.register(callback, clientId)) {
                clientNames.put(clientId, name);
                return clientId;
            }
            // Registration failed, so the id is given back and the next caller gets it.
            --maxClientId;
            return 0;
        }
    }

    /**
     * Passes tables to every other callback registered under the same name as clientId. An
     * unknown clientId sends nothing.
     */
    public void broadcastInvalidation(int clientId, String[] tables) {
        synchronized (callbackList) {
            String name = clientNames.get(clientId);
            if (name == null) {
                return;
            }
            // Every beginBroadcast needs its finishBroadcast; the finally keeps them paired even
            // if a callback throws an unchecked exception.
            int count = callbackList.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    // The cookie is the client id passed to register.
                    int targetClientId = (Integer) callbackList.getBroadcastCookie(i);
                    if (clientId == targetClientId || !name.equals(clientNames.get(targetClientId))) {
                        continue;
                    }
                    try {
                        // A RemoteException from one client is dropped, so the others still get
                        // tables.
                        callbackList.getBroadcastItem(i).onInvalidated(tables);
                    } catch (RemoteException ignored) {
                    }
                }
            } finally {
                callbackList.finishBroadcast();
            }
        }
    }
}
