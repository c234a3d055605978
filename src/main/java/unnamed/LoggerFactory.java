/*
 * Creates a Logger for a given name.
 */
package unnamed;

public interface LoggerFactory {
    Logger createLogger(String name);
}
