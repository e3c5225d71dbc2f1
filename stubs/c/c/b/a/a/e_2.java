// Stand-in for the ad SDK's ad sizes: plain width/height pairs, nothing is measured.
package c.c.b.a.a;

public final class e_2 {
  public static final e_2 c_4 = new e_2(320, 50);
  public static final e_2 e = new e_2(300, 250);
  public static final e_2 g = new e_2(-1, -2);

  public final int width;
  public final int height;

  public e_2(int w, int h) {
    this.width = w;
    this.height = h;
  }
}
