package app.listeners;

/**
 * The bundled database's name and the question server's address. The address points at the stub
 * server on this machine unless the system property gk.server names another, ending in "/".
 */
public class DbSettings {

    public static String baseUrl = System.getProperty("gk.server", "http://localhost:8080/");

    public DbSettings() {
    }

    public static String getDatabaseName() {
        return "dailygk.db";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }
}
