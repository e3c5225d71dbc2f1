// Stand-in for Firebase's remote message: a wrapper around the data bundle.
package com.google.firebase.messaging;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage implements Parcelable {
  public static final Parcelable.Creator<RemoteMessage> CREATOR = new RemoteMessageCreator();

  private final Bundle bundle;

  public RemoteMessage(Bundle bundle) {
    this.bundle = bundle;
  }

  // The data entries, each value as a string.
  public Map<String, String> getData() {
    Map<String, String> data = new HashMap<>();
    if (bundle != null) {
      for (String key : bundle.keySet()) {
        Object value = bundle.get(key);
        data.put(key, value == null ? null : value.toString());
      }
    }
    return data;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    throw new UnsupportedOperationException("RemoteMessage is never written");
  }
}
