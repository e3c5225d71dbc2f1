// Stand-in for the component runtime's dependency: it only names the type it depends on.
package c.c.c.b;

public final class q {
  private final Class<?> type;

  private q(Class<?> type) {
    this.type = type;
  }

  // A dependency on the set of all components of this type.
  public static q b(Class<?> type) {
    return new q(type);
  }
}
