package app.listeners;

public interface g {
  String a();
}
