package app.listeners;

public class f {
  /**
   * The e is built first, so null arguments throw before c.c.c.b.e.a runs.
   */
  public static c.c.c.b.e<?> a(String libraryName, String version) {
    return c.c.c.b.e.a(e.a(libraryName, version), e.class);
  }
}
