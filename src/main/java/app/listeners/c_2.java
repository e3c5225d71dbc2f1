package app.listeners;

import c.c.c.b.q;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements g {
  public final String a;
  public final d b;

  public c_2(Set<e> versions, d versionSupplier) {
    this.a = a(versions);
    this.b = versionSupplier;
  }

  public static g a(c.c.c.b.f container) {
    return new c_2(container.d(e.class), d.a());
  }

  @Override
  public String a() {
    // b.b() is read on every call, so the suffix follows its current set. The first part is fixed
    // at construction.
    if (b.b().isEmpty()) {
      return a;
    } else {
      return a + ' ' + a(b.b());
    }
  }

  /**
   * Example: entries ("x","1") and ("y","2") give "x/1 y/2", in iterator order. An empty set gives
   * "".
   */
  public static String a(Set<e> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<e> i = versions.iterator();
    while (i.hasNext()) {
      e version = i.next();
      builder.append(version.a());
      builder.append('/');
      builder.append(version.b());
      if (i.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public static c.c.c.b.e<g> b() {
    c.c.c.b.e.a_2 builder = c.c.c.b.e.a(g.class);
    builder.a(q.b(e.class));
    builder.a(b_2.a());
    return builder.b();
  }

}
