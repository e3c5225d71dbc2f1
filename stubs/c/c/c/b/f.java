// Stand-in for the component runtime's container: makes instances on request, in list order.
package c.c.c.b;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class f {
  private final List<e<?>> components;

  public f(List<e<?>> components) {
    this.components = new ArrayList<>(components);
  }

  public <T> Set<T> d(Class<T> type) {
    Set<T> result = new LinkedHashSet<>();
    for (e<?> component : components) {
      if (component.type() == type) {
        result.add(type.cast(component.create(this)));
      }
    }
    return result;
  }
}
