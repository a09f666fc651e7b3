/*
 * Defines a Binder interface whose single call delivers an array of table names. Stub.asInterface
 * returns the in-process object when the binder has one. Otherwise it wraps the binder in a Proxy
 * that writes the call into a Parcel and sends it one-way.
 */
package app.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public static abstract class Stub extends Binder implements InvalidationCallback {
        public static final int TRANSACTION_NONE = 0;

        public static class Proxy implements InvalidationCallback {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    // The interface token lets the receiving side check that the call is for this
                    // descriptor.
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // FLAG_ONEWAY with a null reply means the caller does not wait for the
                    // receiver.
                    if (!this.remote.transact(1, data, null, IBinder.FLAG_ONEWAY) && Stub.TRANSACTION_NONE == 0) {
                        return;
                    }
                } finally {
                    // Recycled in finally, so the Parcel goes back to the pool even if transact
                    // throws.
                    data.recycle();
                }
            }
        }

        public static InvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (local != null && (local instanceof InvalidationCallback)) {
                return (InvalidationCallback) local;
            }
            return new Proxy(binder);
        }
    }
}
