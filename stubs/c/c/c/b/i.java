// Stand-in for the component runtime's factory: makes a component's instance from a container.
package c.c.c.b;

public interface i {
  Object a(f container);
}
