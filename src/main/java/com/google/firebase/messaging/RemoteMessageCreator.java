/*
 * Rebuilds a RemoteMessage from a SafeParcel-encoded parcel. It walks the field headers up to the
 * object's end offset, keeps the bundle from field 2 and skips every other field. It then wraps
 * that bundle, or null when field 2 is absent.
 */
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class RemoteMessageCreator implements Parcelable.Creator<RemoteMessage> {
  @Override
  public RemoteMessage createFromParcel(Parcel source) {
    int end = SafeParcelReader.validateObjectHeader(source);
    Bundle bundle = null;
    while (source.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(source);
      // Only field 2 (the bundle) is read, everything else is skipped
      if (SafeParcelReader.getFieldId(header) != 2) {
        SafeParcelReader.skipUnknownField(source, header);
      } else {
        // If field 2 appears more than once, each later bundle replaces the earlier one, so the
        // last one wins.
        bundle = SafeParcelReader.createBundle(source, header);
      }
    }
    // Checks that reading stopped exactly at the end offset found by validateObjectHeader.
    SafeParcelReader.ensureAtEnd(source, end);
    return new RemoteMessage(bundle);
  }

  @Override
  public RemoteMessage[] newArray(int size) {
    return new RemoteMessage[size];
  }
}
