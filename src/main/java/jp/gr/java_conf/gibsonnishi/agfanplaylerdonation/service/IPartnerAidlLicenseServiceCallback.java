/*
 * Defines a binder contract with one call, result, which carries a Bundle to the receiving side.
 * Stub.asInterface yields the local object or a Proxy. Proxy flattens the Bundle into a Parcel
 * behind a presence flag, and Stub.onTransact reads it back through _Parcel.readTypedObject before
 * dispatching to result. Default ignores the Bundle.
 */
package jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service;

import android.os.Parcel;

public interface IPartnerAidlLicenseServiceCallback extends android.os.IInterface {
    /**
     * Default implementation for IPartnerAidlLicenseServiceCallback.
     */
    public static class Default implements IPartnerAidlLicenseServiceCallback {
        /**
         * Ignores the Bundle, and asBinder returns null, so this object has no binder to send to a
         * service.
         */
        @Override
        public void result(android.os.Bundle data) {
        }

        @Override
        public android.os.IBinder asBinder() {
            return null;
        }
    }

    /**
     * Local-side IPC implementation stub class.
     */
    abstract class Stub extends android.os.Binder implements jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback {
        /**
         * Must equal the token Proxy writes, or enforceInterface rejects incoming calls.
         */
        private static final java.lang.String DESCRIPTOR = "jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback interface,
         * generating a proxy if needed.
         */
        public static jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A binder created in this process yields its own implementation, so result runs
            // directly without marshalling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback))) {
                return ((jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback) iin);
            }
            return new jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            // The token check applies only to call codes; INTERFACE_TRANSACTION is answered
            // unchecked.
            if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
                data.enforceInterface(descriptor);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_result: {
                    android.os.Bundle _arg0;
                    // A leading flag of 0 decodes as a null Bundle, so result can receive null.
                    _arg0 = _Parcel.readTypedObject(data, android.os.Bundle.CREATOR);
                    this.result(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements jp.gr.java_conf.gibsonnishi.agfanplaylerdonation.service.IPartnerAidlLicenseServiceCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * The interface method declares no RemoteException, so the catch below wraps any
             * binder failure in an unchecked RuntimeException for the caller.
             */
            @Override
            public void result(android.os.Bundle data) {
                Parcel _data = android.os.Parcel.obtain();
                Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Typed object: presence flag followed by the bundle contents
                    if (data != null) {
                        _data.writeInt(1);
                        data.writeToParcel(_data, 0);
                    } else {
                        // For a null Bundle only the 0 flag is written, and the receiving side
                        // then passes null to result.
                        _data.writeInt(0);
                    }
                    // Flags 0 make the call wait for the reply, so this method blocks until the
                    // receiver's result returns.
                    mRemote.transact(Stub.TRANSACTION_result, _data, _reply, 0);
                    _reply.readException();
                } catch (android.os.RemoteException e) {
                    throw new RuntimeException(e);
                } finally {
                    // Both pooled parcels are recycled whether the call succeeded, failed
                    // remotely, or was wrapped and rethrown.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * The only call code of this interface, which both processes must agree on.
         */
        static final int TRANSACTION_result = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void result(android.os.Bundle data);

    class _Parcel {
        /**
         * Reads an int flag first. A nonzero flag means the object follows and is built by the
         * Creator, while zero returns null without reading further; for example, a Proxy given a
         * null Bundle writes 0, so result receives null.
         */
        private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
            if (parcel.readInt() != 0) {
                return c.createFromParcel(parcel);
            } else {
                return null;
            }
        }
    }
}
