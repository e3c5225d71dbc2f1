/*
 * Process-wide holder of library versions that DefaultUserAgentPublisher appends on every read.
 */
package app.listeners;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar {
  private static final GlobalLibraryVersionRegistrar INSTANCE = new GlobalLibraryVersionRegistrar();

  /**
   * Single operations are synchronized, and the LinkedHashSet keeps insertion order, which becomes
   * the order of entries in the user agent.
   */
  private final Set<LibraryVersion> versions = Collections.synchronizedSet(new LinkedHashSet<>());

  GlobalLibraryVersionRegistrar() {
  }

  public static GlobalLibraryVersionRegistrar getInstance() {
    return INSTANCE;
  }

  // The live set: additions by callers show up in later reads.
  public Set<LibraryVersion> getRegisteredVersions() {
    return versions;
  }
}
