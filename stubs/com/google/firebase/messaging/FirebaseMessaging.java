// Stand-in for Firebase messaging: topic subscriptions are only recorded, no server is told.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
  private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
  private final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

  public static FirebaseMessaging getInstance() {
    return INSTANCE;
  }

  public void subscribeToTopic(String topic) {
    topics.add(topic);
  }
}
