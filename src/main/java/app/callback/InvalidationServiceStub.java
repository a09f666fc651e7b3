package app.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InvalidationServiceStub extends Binder implements IInterface {


    public InvalidationServiceStub() {
        // Attaching the descriptor lets queryLocalInterface hand this object straight to
        // in-process callers.
        this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 registers a callback under a name and replies with the int from
        // registerCallback. Code 2 unregisters a callback by its int. Code 3 passes an int and a
        // table array to broadcastInvalidation.
        switch (code) {
            case 1: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                var callback = InvalidationCallback.Stub.asInterface(data.readStrongBinder());
                var name = data.readString();
                code = ((InvalidationService) this).registerCallback(callback, name);
                reply.writeNoException();
                reply.writeInt(code);
                return true;
            }
            case 2: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");

                var callback = InvalidationCallback.Stub.asInterface(data.readStrongBinder());
                // The int read here is the key removed from clientNames.
                code = data.readInt();

                final InvalidationService service = (InvalidationService) this;
                // The unregister and the removal from clientNames run under the same lock.
                synchronized (service.callbackList) {
                    service.callbackList.unregister(callback);
                    service.clientNames.remove(Integer.valueOf(code));
                }

                reply.writeNoException();
                return true;
            }
            case 3: {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");

                code = data.readInt();
                var tables = data.createStringArray();
                ((InvalidationService) this).broadcastInvalidation(code, tables);
                // Nothing is written to reply, so callers get no result or exception status.
                return true;
            }
            // Answers descriptor queries made without sending data.
            case IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            }
        }

        // Unknown codes fall back to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
