package config;

/**
 * Process-wide settings: the probe file CrashHandler uses to test external storage, and whether
 * app.util.Logger writes its debug lines.
 */
public final class AppConfig {
    public static String checkFilePath;

    public static boolean debug;

    private AppConfig() {
    }
}
