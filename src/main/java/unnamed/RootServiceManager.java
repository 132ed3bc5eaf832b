/*
 * Defines a Binder interface with five calls (start, stop, bind, attach, shutdown) and the pieces
 * that carry it across processes. Stub receives transactions and dispatches them to its own
 * abstract methods. Proxy turns each call into a Parcel and sends it through a remote IBinder, and
 * asInterface chooses between the two. ParcelHelper writes a nullable Parcelable as an int flag
 * followed by its contents, and both sides must read and write arguments in the same order. start,
 * stop and shutdown are one-way, so the caller never sees a remote result or exception; attach and
 * bind wait for a reply.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

/**
 * Binder interface used to manage root services.
 */
public interface RootServiceManager extends IInterface {
    /**
     * Written as the interface token by every Proxy call, checked by enforceInterface in Stub, and
     * used as the key for attachInterface and queryLocalInterface, so both processes must use the
     * same string.
     */
    String DESCRIPTOR = "com.topjohnwu.superuser.internal.IRootServiceManager";

    void start(ComponentName component, int startId) throws RemoteException;

    void stop(ComponentName component) throws RemoteException;

    IBinder bind(Intent intent) throws RemoteException;

    void attach(IBinder binder) throws RemoteException;

    void shutdown(int startId) throws RemoteException;

    class ParcelHelper {
        public static <T> T readNullableParcelable(
                Parcel data, Parcelable.Creator<T> creator) {
            // Any nonzero flag counts as present. writeNullableParcelable writes 1 or 0, so a null
            // written on one side comes back as null on the other.
            int present = data.readInt();
            return present != 0 ? creator.createFromParcel(data) : null;
        }

        /**
         * flags is passed unchanged to writeToParcel.
         */
        public static <T extends Parcelable> void writeNullableParcelable(
                Parcel data, T parcelable, int flags) {
            // The flag must come before the contents because readNullableParcelable reads it first
            // to decide whether to call the creator.
            if (parcelable != null) {
                data.writeInt(1);
                parcelable.writeToParcel(data, flags);
            } else {
                data.writeInt(0);
            }
        }

        /**
         * Untyped wrappers over the nullable versions, used by Stub and Proxy; callers cast the
         * returned Object.
         */
        public static Object readParcelable(Parcel data, Parcelable.Creator creator) {
            return readNullableParcelable(data, creator);
        }

        public static void writeParcelable(Parcel data, Parcelable parcelable, int flags) {
            writeNullableParcelable(data, parcelable, flags);
        }
    }

    // Default do nothing implementation
    class DefaultRootServiceManager implements RootServiceManager {

        @Override
        public void start(ComponentName component, int startId) throws RemoteException {}

        @Override
        public void stop(ComponentName component) throws RemoteException {}

        /**
         * Every method here does nothing, and bind yields null, so a caller using this
         * implementation must handle a missing binder.
         */
        @Override
        public IBinder bind(Intent intent) throws RemoteException {
            return null;
        }

        @Override
        public void attach(IBinder binder) throws RemoteException {}

        @Override
        public void shutdown(int startId) throws RemoteException {}

        @Override
        public IBinder asBinder() {
            // Null since no Binder backs this object.
            return null;
        }
    }

    abstract class Stub extends Binder implements RootServiceManager {
        /**
         * Proxy sends and Stub switches on these same codes, so renumbering one side only would
         * route calls to the wrong method. FIRST_CALL_TRANSACTION+1 must mean start on both sides.
         */
        public static final int TRANSACTION_shutdown = (Binder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_start = (Binder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_attach = (Binder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_bind = (Binder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_stop = (Binder.FIRST_CALL_TRANSACTION + 4);

        public Stub() {
            super();
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // finds it when caller and stub share a process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static RootServiceManager asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the Binder lives in this process, so the object is returned
            // directly and calls skip parceling.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof RootServiceManager))) {
                return (RootServiceManager) iin;
            }
            // Otherwise the Binder is remote, and every call goes through a Proxy that parcels it.
            return new Stub.Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int tx, Parcel data, Parcel _reply, int flags)
                throws RemoteException {
            String descriptor = DESCRIPTOR;
            // Only application call codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are handled without it.
            if (tx >= IBinder.FIRST_CALL_TRANSACTION && tx <= IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            if (tx == IBinder.INTERFACE_TRANSACTION) {
                // Answers a descriptor query with DESCRIPTOR so the caller can check which
                // interface this Binder implements.
                _reply.writeString(descriptor);
                return true;
            }
            switch (tx) {
                case TRANSACTION_shutdown: {
                    // Sent one-way with no reply Parcel, so nothing is written back, not even
                    // writeNoException.
                    int startId = data.readInt();
                    this.shutdown(startId);
                    return true;
                }
                case TRANSACTION_start: {
                    // Reads the component before startId, matching the order in which Proxy.start
                    // writes them.
                    android.content.ComponentName _arg00 = (android.content.ComponentName) ParcelHelper.readParcelable(data, android.content.ComponentName.CREATOR);
                    int startId = data.readInt();
                    this.start(_arg00, startId);
                    return true;
                }
                case TRANSACTION_attach: {
                    IBinder binder = data.readStrongBinder();
                    this.attach(binder);
                    // attach is a two-way call: writeNoException lets Proxy.attach call
                    // readException and then return normally.
                    _reply.writeNoException();
                    return true;
                }
                case TRANSACTION_bind: {
                    android.content.Intent _arg00 = (android.content.Intent) ParcelHelper.readParcelable(data, android.content.Intent.CREATOR);
                    IBinder _result = this.bind(_arg00);
                    _reply.writeNoException();
                    // The status goes before the binder because Proxy.bind calls readException
                    // first and only then readStrongBinder.
                    _reply.writeStrongBinder(_result);
                    return true;
                }
                case TRANSACTION_stop: {
                    android.content.ComponentName _arg00 = (android.content.ComponentName) ParcelHelper.readParcelable(data, android.content.ComponentName.CREATOR);
                    this.stop(_arg00);
                    return true;
                }
                default:
            }
            return super.onTransact(tx, data, _reply, flags);
        }

        public static class Proxy implements RootServiceManager {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void shutdown(int startId) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(startId);
                    // FLAG_ONEWAY with a null reply means transact returns without waiting, and
                    // failures inside the remote shutdown are not reported here.
                    mRemote.transact(TRANSACTION_shutdown, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void start(android.content.ComponentName component, int startId) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Writes a present flag followed by the component, or 0 when the component is
                    // null, which the Stub turns back into a null argument.
                    ParcelHelper.writeParcelable(data, component, 0);
                    data.writeInt(startId);
                    mRemote.transact(TRANSACTION_start, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void attach(IBinder binder) throws RemoteException {
                Parcel data = Parcel.obtain();
                // Two-way call, so a reply Parcel is obtained; both Parcels go back to the pool in
                // finally even when transact throws.
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStrongBinder(binder);
                    mRemote.transact(TRANSACTION_attach, data, reply, 0);
                    // Rethrows an exception recorded in the reply, so attach fails here instead of
                    // returning silently.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder bind(android.content.Intent intent) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                android.os.IBinder _result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    ParcelHelper.writeParcelable(data, intent, 0);
                    mRemote.transact(TRANSACTION_bind, data, reply, 0);
                    reply.readException();
                    // Read before the finally block recycles reply; the binder is null if the
                    // remote bind returned null.
                    _result = reply.readStrongBinder();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            @Override
            public void stop(android.content.ComponentName component) throws RemoteException {
                android.os.Parcel data = android.os.Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    ParcelHelper.writeParcelable(data, component, 0);
                    // Like start and shutdown, stop is one-way and returns before the remote side
                    // runs.
                    mRemote.transact(TRANSACTION_stop, data, null, android.os.IBinder.FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
