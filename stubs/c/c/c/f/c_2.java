// Stand-in for Firebase's remote message: a wrapper around the data bundle.
package c.c.c.f;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public final class c_2 implements Parcelable {
  public static final Parcelable.Creator<c_2> CREATOR = new j();

  private final Bundle bundle;

  public c_2(Bundle bundle) {
    this.bundle = bundle;
  }

  // The data entries, each value as a string.
  public Map<String, String> b() {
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
    throw new UnsupportedOperationException("c_2 is never written");
  }
}
