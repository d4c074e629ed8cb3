/*
 * Rebuilds a BodyHandlerEntry from a Parcel by reading one strong binder and turning it into a
 * ParcelableBodyHandler, which is stored in the entry's OooO0Oo field.
 */
package net.torvetro;

import app.net.aidl.ParcelableBodyHandler;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import anetwork.channel.entity.BodyHandlerEntry;

public final class BodyHandlerEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
	@Override
	public BodyHandlerEntry createFromParcel(Parcel parcel) {
		BodyHandlerEntry bodyHandlerEntry = new BodyHandlerEntry();
		IBinder binder = parcel.readStrongBinder();
		ParcelableBodyHandler bodyHandler;
		// A null binder yields an entry whose handler is null.
		if (binder == null) {
			bodyHandler = null;
		} else {
			// use the local object when in the same process, else a binder proxy
			IInterface localInterface = binder.queryLocalInterface("anetwork.channel.aidl.ParcelableBodyHandler");
			bodyHandler = localInterface != null && localInterface instanceof ParcelableBodyHandler ? (ParcelableBodyHandler) localInterface : new ParcelableBodyHandler.Stub.Proxy(binder);
		}
		// The handler lands here whether it is the local object, a proxy or null.
		bodyHandlerEntry.OooO0Oo = bodyHandler;
		return bodyHandlerEntry;
	}

	@Override
	public BodyHandlerEntry[] newArray(int n) {
		// Array factory required by Parcelable.Creator; the slots start as null.
		return new BodyHandlerEntry[n];
	}
}
