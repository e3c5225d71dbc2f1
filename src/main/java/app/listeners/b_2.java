package app.listeners;

import c.c.c.b.i;

public final class b_2 implements i {
  /**
   * Holds no state, so a() always hands back this one instance.
   */
  public static final b_2 a = new b_2();

  public static i a() {
    return a;
  }

  @Override
  public Object a(c.c.c.b.f container) {
    return c_2.a(container);
  }
}
