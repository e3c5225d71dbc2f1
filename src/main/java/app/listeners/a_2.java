package app.listeners;

public final class a_2 extends e {
  public final String a;
  public final String b;

  /**
   * Both arguments are rejected when null, so equals and hashCode can dereference the fields
   * without checks.
   */
  public a_2(String libraryName, String version) {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.a = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.b = version;
  }

  @Override
  public String a() {
    return a;
  }

  @Override
  public String b() {
    return b;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any e subclass by comparing through a() and b(), not only another a_2.
    if (o instanceof e) {
      e that = (e) o;
      return (this.a.equals(that.a()))
           && (this.b.equals(that.b()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= a.hashCode();
    h *= 1000003;
    h ^= b.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{" 
        + "libraryName=" + a 
        + ", version=" + b 
        + "}";
  }

}
