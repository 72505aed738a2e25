/*
 * When AppConfig.debug is true, each method builds a line made of the caller's class, method and
 * line number, then ">" and the message.
 */
package app.util;

import config.AppConfig;

public abstract class Logger {
    public static final void logDebug(String reasonTag, String message) {
        if (AppConfig.debug) {
            StringBuilder sb = new StringBuilder();
            sb.append(formatCaller(getCallerElement()));
            sb.append(">");
            sb.append(message);
        }
    }

    public static final void logInfo(String message) {
        if (AppConfig.debug) {
            StringBuilder sb = new StringBuilder();
            sb.append(formatCaller(getCallerElement()));
            sb.append(">");
            sb.append(message);
        }
    }

    public static final void logWarning(String warningTag, String message) {
        if (AppConfig.debug) {
            StringBuilder sb = new StringBuilder();
            sb.append(formatCaller(getCallerElement()));
            sb.append(">");
            sb.append(message);
        }
    }

    /**
     * Takes a fixed depth of the current stack, so the reported frame is right only while exactly
     * the same number of calls sits between the log call and here; adding another wrapper method
     * shifts it.
     */
    private static final StackTraceElement getCallerElement() {
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        return stackTraceElements[4];
    }

    private static final String formatCaller(StackTraceElement element) {
        // Formats as Class.method:line, e.g. "app.Foo.bar:42".
        return String.format("%s.%s:%d", element.getClassName(), element.getMethodName(), element.getLineNumber());
    }
}
