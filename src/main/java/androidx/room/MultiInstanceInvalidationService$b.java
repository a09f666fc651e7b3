package androidx.room;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import java.util.HashMap;

import app.callback.InvalidationCallback;
import app.callback.InvalidationServiceStub;

/**
 * The invalidation service's binder. this$0 holds the registered callbacks (q) and each id's name
 * (p).
 */
public class MultiInstanceInvalidationService$b extends InvalidationServiceStub {

    public static class Host {
        public int maxClientId;
        public final RemoteCallbackList<InvalidationCallback> q = new RemoteCallbackList<>();
        public final HashMap<Integer, String> p = new HashMap<>();
    }

    public final Host this$0 = new Host();

    /**
     * Registers callback under name and returns its new id, or 0 when name is null or the
     * callback cannot be registered.
     */
    public int A(InvalidationCallback callback, String name) {
        if (name == null) {
            return 0;
        }
        synchronized (this$0.q) {
            int clientId = ++this$0.maxClientId;
            if (this$0.q.register(callback, clientId)) {
                this$0.p.put(clientId, name);
                return clientId;
            }
            --this$0.maxClientId;
            return 0;
        }
    }

    /**
     * Passes tables to every other callback registered under the same name as clientId. An
     * unknown clientId sends nothing.
     */
    public void z(int clientId, String[] tables) {
        synchronized (this$0.q) {
            String name = this$0.p.get(clientId);
            if (name == null) {
                return;
            }
            int count = this$0.q.beginBroadcast();
            try {
                for (int i = 0; i < count; i++) {
                    int targetClientId = (Integer) this$0.q.getBroadcastCookie(i);
                    if (clientId == targetClientId || !name.equals(this$0.p.get(targetClientId))) {
                        continue;
                    }
                    try {
                        this$0.q.getBroadcastItem(i).onInvalidated(tables);
                    } catch (RemoteException ignored) {
                    }
                }
            } finally {
                this$0.q.finishBroadcast();
            }
        }
    }
}
