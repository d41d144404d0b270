/*
 * Pairs a remote IBinder with its interface descriptor; asBinder returns the remote binder rather
 * than this wrapper.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class RemoteBinderProxy implements IInterface {

    public final IBinder remote;

    public final String descriptor;

    public RemoteBinderProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }


}
