/*
 * Base class for a local Binder service that registers itself under a descriptor and checks each
 * call's interface token before passing it on. Subclasses override one of two handlers, picked by
 * mode.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    /**
     * Mode 0 sends calls to handleTransaction; any other value sends them to
     * handleTransactionWithData, which also receives the flags.
     */
    public final int mode;

    public BinderStub(String descriptor, int mode) {
        this.mode = mode;
        // Both branches attach this object under the descriptor, so getInterfaceDescriptor returns
        // it for the token check in onTransact.
        switch (mode) {
            case 1:
                attachInterface(this, descriptor);
                return;
            default:
                attachInterface(this, descriptor);
                return;
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.mode) {
            case 0:
                // Codes above IBinder.LAST_CALL_TRANSACTION are system transactions
                // such as interface or dump queries. Binder's own onTransact handles those, and
                // they are not checked against the interface token.
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException when the parcel's token does not match this
                    // descriptor, so the handler is never reached.
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // A system code that Binder did not handle also falls through to the handler here.
                return handleTransaction(code, data, reply);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return handleTransactionWithData(code, data, reply, flags);
        }
    }

    /**
     * A subclass in mode 0 must override this, because the base version throws
     * NullPointerException.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        throw null;
    }

    /**
     * A subclass in a non-zero mode must override this, because the base version throws
     * NullPointerException.
     */
    public boolean handleTransactionWithData(int code, Parcel data, Parcel reply, int flags) {
        throw null;
    }
}
