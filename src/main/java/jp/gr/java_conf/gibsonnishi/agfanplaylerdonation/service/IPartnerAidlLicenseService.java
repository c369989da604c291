/*
 * Defines a cross-process binder contract with three calls: registering a callback, unregistering
 * it, and requesting a license with a long argument. Callers turn an IBinder into this interface
 * through Stub.asInterface, which returns the local object when in-process and otherwise wraps the
 * binder in Proxy. Proxy marshals each call into a Parcel, and on the serving side Stub.onTransact
 * reads the same fields in the same order and dispatches to the implementation. Default is a
 * do-nothing implementation whose calls return 0.
 */
package jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service;

import android.os.Parcel;

public interface IPartnerAidlLicenseService extends android.os.IInterface {
    /**
     * Default implementation for IPartnerAidlLicenseService.
     */
    public static class Default implements IPartnerAidlLicenseService {
        /**
         * Returns 0 without storing the callback, and asBinder returns null, so this object cannot
         * be sent across processes.
         */
        @Override
        public int registerCallback(IPartnerAidlLicenseServiceCallback callback) {
            return 0;
        }

        @Override
        public void unregisterCallback(IPartnerAidlLicenseServiceCallback callback) {
        }

        @Override
        public int requestLicense(long now) {
            return 0;
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService {
        /**
         * Proxy writes this interface token before every call and onTransact checks it; both sides
         * must use the identical string or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface detects a caller in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService interface,
         * generating a proxy if needed.
         */
        public static jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService asInterface(android.os.IBinder obj) {
            // A null binder maps to a null interface rather than a Proxy around nothing.
            if ((obj == null)) {
                return null;
            }
            // An in-process binder returns the implementation itself, so calls skip Parcel
            // marshalling; the instanceof check rejects an object registered under this descriptor
            // with another type.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService))) {
                return ((jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService) iin);
            }
            // A remote binder is wrapped in a new Proxy on each call, and nothing is cached.
            return new jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // Only user-defined call codes carry the interface token; INTERFACE_TRANSACTION lies
            // outside this range and is answered without the check.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback _arg0;
                    // The callback arrives as a binder and the callback Stub turns it into a local
                    // object or a Proxy; a null binder gives a null callback, which is passed
                    // straight through.
                    _arg0 = jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback.Stub.asInterface(data.readStrongBinder());
                    int _result_code = this.registerCallback(_arg0);
                    // writeNoException must precede the result because Proxy calls readException
                    // before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result_code);
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback _arg0;
                    _arg0 = jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_requestLicense: {
                    long _arg0;
                    _arg0 = data.readLong();
                    int _result_code = this.requestLicense(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result_code);
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int registerCallback(jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback callback) throws android.os.RemoteException {
                // The parcels come from a shared pool and are returned in finally, even when
                // transact or readException throws.
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                int _result_code;
                try {
                    // The token goes first so that the stub's enforceInterface accepts the call.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the callback's binder so the service can call it back; the stub side
                    // reads it with readStrongBinder.
                    _data.writeStrongInterface(callback);
                    // Flags 0 make this a blocking call that waits for the reply parcel.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    _reply.readException();
                    _result_code = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_code;
            }

            @Override
            public void unregisterCallback(jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback callback) throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongInterface(callback);
                    // No result follows, but the reply still carries the exception status.
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int requestLicense(long now) throws android.os.RemoteException {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                int _result_code;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The long is the only argument and must line up with the stub's single
                    // readLong.
                    _data.writeLong(now);
                    mRemote.transact(Stub.TRANSACTION_requestLicense, _data, _reply, 0);
                    _reply.readException();
                    _result_code = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result_code;
            }
        }

        /**
         * The codes are offsets from FIRST_CALL_TRANSACTION and must be the same in both
         * processes: registerCallback is +0, requestLicense +1 and unregisterCallback +2.
         * Renumbering them breaks calls against a peer that keeps the current values.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_requestLicense = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public int registerCallback(jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback callback) throws android.os.RemoteException;

    public void unregisterCallback(jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback callback) throws android.os.RemoteException;

    public int requestLicense(long now) throws android.os.RemoteException;
}
