/*
 * Adapts DefaultUserAgentPublisher.create to the ComponentFactory interface, so component() can
 * pass one shared factory object to the builder.
 */
package app.listeners;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class DefaultUserAgentPublisherFactory implements ComponentFactory<UserAgentPublisher> {
  /**
   * Holds no state, so getInstance() always hands back this one instance.
   */
  public static final DefaultUserAgentPublisherFactory INSTANCE = new DefaultUserAgentPublisherFactory();

  public static ComponentFactory<UserAgentPublisher> getInstance() {
    return INSTANCE;
  }

  @Override
  public UserAgentPublisher create(ComponentContainer container) {
    // Each call builds a new publisher from the given container.
    return DefaultUserAgentPublisher.create(container);
  }
}
