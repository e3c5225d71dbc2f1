package app.listeners;

public abstract class LibraryVersion {
  /**
   * Always builds an AutoValue_LibraryVersion, which throws on a null name or version.
   */
  public static LibraryVersion create(String libraryName, String version) {
    return new AutoValue_LibraryVersion(libraryName, version);
  }

  public abstract String getLibraryName();
  public abstract String getVersion();

}
