package app.listeners;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class d {
  private static final d INSTANCE = new d();

  private final Set<e> versions = Collections.synchronizedSet(new LinkedHashSet<>());

  d() {
  }

  public static d a() {
    return INSTANCE;
  }

  // The live set: additions by callers show up in later reads.
  public Set<e> b() {
    return versions;
  }
}
