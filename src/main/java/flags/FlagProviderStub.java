/*
 * Binder stub that decodes flag requests from a Parcel and answers them. Each transaction code
 * maps to a method on the FlagValueReader obtained by casting this object to FlagAccess. Code 1
 * hands over a remote binder, and codes 2 to 5 read a name, a typed default and an int, then write
 * back a boolean, int, long or string.
 */
package flags;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import s4.FlagProviderProxy;
import u4.FlagAccess;
import u4.FlagValueReader;

/**
 * Binder stub that answers flag value requests for the
 * "com.google.android.gms.flags.IFlagProvider" interface.
 */
public class FlagProviderStub extends Binder implements IInterface {

    public FlagProviderStub() {
        this.attachInterface(this, "com.google.android.gms.flags.IFlagProvider");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above LAST_CALL_TRANSACTION are system transactions, so Binder's own handler gets
        // them first; if it declines, the switch reaches default and returns false.
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // The caller must have written the same descriptor first, or enforceInterface throws
            // before any argument is read.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // The cast only succeeds when the running object is a FlagAccess subclass, so the stub
        // must be instantiated through one.
        FlagValueReader reader = (FlagAccess) this;
        switch (code) {
            case 1:
                reader.init(FlagProviderProxy.BinderProxy.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 2:// 2
                String name = data.readString();
                // reading the constant forces FlagConstants to be initialized
                int defaultValue = FlagConstants.DEFAULT_FLAG_VALUE;
                // Arguments are read in the exact order the caller wrote them: the name, then a
                // nonzero int for true, then the trailing int.
                boolean z = reader.getBooleanFlagValue(name, data.readInt() != 0,
                        data.readInt());
                reply.writeNoException();
                // Booleans travel as ints, so true is written as 1 and false as 0.
                reply.writeInt(z ? 1 : 0);
                break;
            case 3:// 3
                int i = reader.getIntFlagValue(data.readString(), data.readInt(), data.readInt());
                reply.writeNoException();
                reply.writeInt(i);
                break;
            case 4:// 4
                long j = reader.getLongFlagValue(data.readString(), data.readLong(), data.readInt());
                reply.writeNoException();
                reply.writeLong(j);
                break;
            case 5:// 5
                String str = reader.getStringFlagValue(data.readString(), data.readString(),
                        data.readInt());
                reply.writeNoException();
                reply.writeString(str);
                break;
            // Returning false tells Binder the code was not handled.
            default:
                return false;
        }
        return true;
    }
}
