// Stand-in for the component runtime's component: a type, its dependencies and a factory.
package c.c.c.b;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class e<T> {
  private final Class<T> type;
  private final Set<q> dependencies;
  private final i factory;

  private e(Class<T> type, Set<q> dependencies, i factory) {
    this.type = type;
    this.dependencies = Collections.unmodifiableSet(new LinkedHashSet<>(dependencies));
    this.factory = factory;
  }

  public static <T> a_2<T> a(Class<T> type) {
    return new a_2<>(type);
  }

  public static <T> e<T> a(T value, Class<T> type) {
    return new e<>(type, Collections.<q>emptySet(), container -> value);
  }

  Class<T> type() {
    return type;
  }

  Object create(f container) {
    return factory.a(container);
  }

  public static class a_2<T> {
    private final Class<T> type;
    private final Set<q> dependencies = new LinkedHashSet<>();
    private i factory;

    a_2(Class<T> type) {
      this.type = type;
    }

    public a_2<T> a(q dependency) {
      dependencies.add(dependency);
      return this;
    }

    public a_2<T> a(i factory) {
      this.factory = factory;
      return this;
    }

    public e<T> b() {
      if (factory == null) {
        throw new IllegalStateException("Missing required property: factory");
      }
      return new e<>(type, dependencies, factory);
    }
  }
}
