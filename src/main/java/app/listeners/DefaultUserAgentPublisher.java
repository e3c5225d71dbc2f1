/*
 * Builds a user-agent string from library name and version pairs for the component framework. The
 * constructor renders the container's LibraryVersion set once. getUserAgent then appends whatever
 * the process-wide registrar holds at the time of the call. component() declares the set
 * dependency, and the factory routes creation back to create(ComponentContainer), which reads that
 * set.
 */
package app.listeners;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentPublisher implements UserAgentPublisher {
  public final String javaSDKVersionUserAgent;
  public final GlobalLibraryVersionRegistrar registrar;

  public DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar versionSupplier) {
    // Rendered once here, so only the registrar part of the result is recomputed on later calls.
    this.javaSDKVersionUserAgent = toUserAgent(versions);
    this.registrar = versionSupplier;
  }

  public static UserAgentPublisher create(ComponentContainer container) {
    return new DefaultUserAgentPublisher(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  @Override
  public String getUserAgent() {
    // The registrar's versions are read on every call, so the suffix follows its current set. The
    // first part is fixed at construction.
    if (registrar.getRegisteredVersions().isEmpty()) {
      // With no registrar entries the fixed part is returned alone, without a trailing space.
      return javaSDKVersionUserAgent;
    } else {
      // Example: fixed part "a/1" and a registrar holding ("b","2") give "a/1 b/2".
      return javaSDKVersionUserAgent + ' ' + toUserAgent(registrar.getRegisteredVersions());
    }
  }

  /**
   * Example: entries ("x","1") and ("y","2") give "x/1 y/2", in iterator order. An empty set gives
   * "".
   */
  public static String toUserAgent(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    Iterator<LibraryVersion> i = versions.iterator();
    while (i.hasNext()) {
      LibraryVersion version = i.next();
      builder.append(version.getLibraryName());
      builder.append('/');
      builder.append(version.getVersion());
      // The space is added only when another entry follows, so the result never ends in a space.
      if (i.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  public static Component<UserAgentPublisher> component() {
    Component.Builder<UserAgentPublisher> builder = Component.builder(UserAgentPublisher.class);
    // Declares the LibraryVersion set that create later reads through container.setOf.
    builder.add(Dependency.setOf(LibraryVersion.class));
    builder.factory(DefaultUserAgentPublisherFactory.getInstance());
    return builder.build();
  }

}
