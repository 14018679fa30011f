/*
 * Receives binder transactions for a signal generator and dispatches each one to a method that
 * subclasses implement. onTransact reads the arguments for codes 1 to 10 in a fixed order and
 * calls ParcelHelper.enforceNoDataAvail. It then invokes the matching method and writes a
 * no-exception reply. asInterface turns a binder into the interface, using a local object when the
 * binder lives in this process and a proxy otherwise.
 */
package app.ads;

import android.net.Uri;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.wrapper.IObjectWrapper;

import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzcai;

import java.util.ArrayList;

/**
 * Binder stub for {@link SignalGenerator}.
 */
public abstract class SignalGeneratorStub extends ProtoStub implements SignalGenerator {
  public SignalGeneratorStub() {
    // asInterface queries the same descriptor, so a stub in this process is returned directly
    // instead of being proxied.
    super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
  }

  /**
   * Cast an {@link IBinder} to a {@link SignalGenerator} interface, creating a proxy if necessary.
   */
  public static SignalGenerator asInterface(IBinder binder) {
    // A null binder yields null, not a proxy.
    if (binder == null) {
      return null;
    }

    IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalGenerator");

    if (iInterface instanceof SignalGenerator)  {
      return (SignalGenerator) iInterface;
    }

    // For a remote binder, the proxy marshals each call into a transaction.
    return new SignalGeneratorProxy(binder);
  }

  @Override
  public final boolean onTransact(int transactionId, Parcel data, Parcel reply) throws RemoteException {
    // This stays null when the callback binder is null, and generateSignals then receives null.
    SignalCallback signalCallback = null;
    switch (transactionId) {
      case 1: {
        // The reads must follow the sender's order: wrapper binder, parcelable, then callback
        // binder.
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        zzcai protoParcelable = (zzcai) ParcelHelper.readParcelable(data, zzcai.CREATOR);
        IBinder strongHolder = data.readStrongBinder();
        if (strongHolder != null) {
          // This makes the same local-or-proxy choice as asInterface, done inline for the callback
          // binder.
          IInterface iInterface = strongHolder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
          if (iInterface instanceof SignalCallback) {
            signalCallback = (SignalCallback) iInterface;
          } else {
            signalCallback = new SignalCallbackProxyImpl(strongHolder);
          }
        }
        // Each case calls this only after reading every argument and before invoking the method.
        ParcelHelper.enforceNoDataAvail(data);
        generateSignals(nativeObject, protoParcelable, signalCallback);
        // This is written only after the method returns; if the method throws, no reply is written
        // here.
        reply.writeNoException();
        break;
      }
      case 2: {
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        initialize(nativeObject);
        reply.writeNoException();
        break;
      }
      case 3: {
        // Both binders are read and converted, but no method is called; the reply carries a null
        // value after the no-exception marker.
        IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        reply.writeNoException();
        ParcelHelper.writeNullable(reply, null);
        break;
      }
      case 4: {
        // Like case 3, but with one binder argument.
        IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        reply.writeNoException();
        ParcelHelper.writeNullable(reply, null);
        break;
      }
      case 5: {
        // Cases 5, 6, 9 and 10 share this layout (URI list, wrapper, callback) and differ only in
        // the method they call.
        ArrayList<Uri> url = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        UriSignalCallback outputCallback = SignalCallbacks.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        collectUriSignals(url, nativeObject, outputCallback);
        reply.writeNoException();
        break;
      }
      case 6: {
        ArrayList<Uri> url = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        UriSignalCallback outputCallback = SignalCallbacks.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        generateUriSignals(url, nativeObject, outputCallback);
        reply.writeNoException();
        break;
      }
      case 7: {
        // Case 7 carries only a parcelable argument.
        zzbun protoParcelable = (zzbun) ParcelHelper.readParcelable(data, zzbun.CREATOR);
        ParcelHelper.enforceNoDataAvail(data);
        handleSignalBundle(protoParcelable);
        reply.writeNoException();
        break;
      }
      case 8: {
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        release(nativeObject);
        reply.writeNoException();
        break;
      }
      case 9: {
        ArrayList<Uri> url = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        UriSignalCallback outputCallback = SignalCallbacks.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        fetchUriSignals(url, nativeObject, outputCallback);
        reply.writeNoException();
        break;
      }
      case 10: {
        ArrayList<Uri> url = data.createTypedArrayList(Uri.CREATOR);
        IObjectWrapper nativeObject = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
        UriSignalCallback outputCallback = SignalCallbacks.asInterface(data.readStrongBinder());
        ParcelHelper.enforceNoDataAvail(data);
        loadUriSignals(url, nativeObject, outputCallback);
        reply.writeNoException();
        break;
      }
      default:
        // Unknown codes return false; handled codes break out to the final return of true.
        return false;
    }
    return true;
  }
}
