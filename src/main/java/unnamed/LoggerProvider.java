/*
 * Maps a class to a Logger through one shared LoggerFactory whose loggers write every message at
 * warning level. Each getLogger call creates a new AndroidLogger that holds only its tag.
 */
package unnamed;

import android.util.Log;

/**
 * Hands out loggers named after the class that uses them. They write to android.util.Log under
 * that name.
 */
public class LoggerProvider {
    private static final LoggerFactory factory = new LoggerFactory() {
        @Override
        public Logger createLogger(String name) {
            return new AndroidLogger(name);
        }
    };

    public static Logger getLogger(Class<?> cls) {
        // getSimpleName drops the package, so two classes with the same simple name log under the
        // same tag.
        return factory.createLogger(cls.getSimpleName());
    }

    private static class AndroidLogger implements Logger {
        private final String name;

        AndroidLogger(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        /**
         * An empty or null parameter leaves the message alone; any other is written after it.
         */
        @Override
        public void log(String s, Object param) {
            // "".equals never matches a non-String param, and any other param's toString goes in
            // brackets, e.g. ("saved", 3) gives "saved [3]".
            if (param == null || "".equals(param)) {
                Log.w(name, s);
            } else {
                Log.w(name, s + " [" + param + "]");
            }
        }

        @Override
        public void log(String plusString, Throwable ex) {
            Log.w(name, plusString, ex);
        }
    }
}
