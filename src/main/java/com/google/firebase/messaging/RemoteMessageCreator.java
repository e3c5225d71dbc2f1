package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RemoteMessageCreator implements Parcelable.Creator<RemoteMessage> {
  @Override
  public RemoteMessage createFromParcel(Parcel source) {
    int surviveFieldId = c.c.b.a.e.c.a.b_2.b(source);
    Bundle bundle = null;
    // Reads fields until the position reaches the returned end. If field 2 repeats, the last
    // bundle read wins; without field 2 the bundle stays null.
    while (source.dataPosition() < surviveFieldId) {
      int fieldId = c.c.b.a.e.c.a.b_2.a(source);
      // Only field 2 (the bundle) is read, everything else is skipped
      if (c.c.b.a.e.c.a.b_2.a(fieldId) != 2) {
        c.c.b.a.e.c.a.b_2.n(source, fieldId);
      } else {
        bundle = c.c.b.a.e.c.a.b_2.a(source, fieldId);
      }
    }
    c.c.b.a.e.c.a.b_2.g(source, surviveFieldId);
    return new RemoteMessage(bundle);
  }

  @Override
  public RemoteMessage[] newArray(int size) {
    return new RemoteMessage[size];
  }
}
