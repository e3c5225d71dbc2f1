/*
 * Supplies the user-agent string that DefaultUserAgentPublisher assembles.
 */
package app.listeners;

public interface UserAgentPublisher {
  String getUserAgent();
}
