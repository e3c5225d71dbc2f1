// Stand-in for the ad SDK's ad listener: only the "ad closed" callback is kept.
package c.c.b.a.a;

public abstract class b_2 {
  // Called when the ad was closed.
  public void a() {
  }
}
