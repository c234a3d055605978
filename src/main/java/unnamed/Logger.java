/*
 * Logging interface with a name and two message overloads.
 */
package unnamed;

/**
 * Логгер.
 */
public interface Logger {
    String getName();

    void log(String s, Object param);

    void log(String plusString, Throwable ex);
}
