// Stand-in for the safe-parcel reader. It reads a format of its own, written by nothing else:
//   object = int 0x4F42 (magic), int body length, then the body;
//   body   = fields, each: int header (field number in the low 16 bits), int payload length,
//            then the payload (for a Bundle field: the result of Parcel.writeBundle).
package c.c.b.a.e.c.a;

import android.os.Bundle;
import android.os.Parcel;

public class b_2 {
  public static final int MAGIC = 0x4F42;

  // Reads the object header and returns the end position of the body.
  public static int b(Parcel p) {
    int magic = p.readInt();
    if (magic != MAGIC) {
      throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(magic));
    }
    int length = p.readInt();
    return p.dataPosition() + length;
  }

  public static int a(Parcel p) {
    return p.readInt();
  }

  public static int a(int header) {
    return header & 0xFFFF;
  }

  public static void n(Parcel p, int header) {
    int length = p.readInt();
    p.setDataPosition(p.dataPosition() + length);
  }

  public static Bundle a(Parcel p, int header) {
    int length = p.readInt();
    int start = p.dataPosition();
    if (length == 0) {
      return null;
    }
    Bundle bundle = p.readBundle();
    p.setDataPosition(start + length);
    return bundle;
  }

  public static void g(Parcel p, int end) {
    if (p.dataPosition() != end) {
      throw new IllegalArgumentException("Overread allowed size end=" + end);
    }
  }
}
