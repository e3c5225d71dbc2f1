package app.listeners;

public abstract class e {
  /**
   * Always builds an a_2, which throws on a null name or version.
   */
  public static e a(String libraryName, String version) {
    return new a_2(libraryName, version);
  }

  public abstract String a();
  public abstract String b();

}
