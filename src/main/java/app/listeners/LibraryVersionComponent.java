package app.listeners;

import com.google.firebase.components.Component;

public class LibraryVersionComponent {
  /**
   * The LibraryVersion is built first, so null arguments throw before Component.intoSet runs.
   */
  public static Component<?> create(String libraryName, String version) {
    return Component.intoSet(LibraryVersion.create(libraryName, version), LibraryVersion.class);
  }
}
