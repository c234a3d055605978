/*
 * Parses a string to an int, set up through chainable setters. Until they are called, the default
 * is 0 and nothing is logged.
 */
package com.amazon.device.ads;

public class IntParamParser {
    private int defaultValue;
    private String logTag;
    private String logMessage;

    public IntParamParser setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public IntParamParser setLogMessage(String logMessage) {
        this.logMessage = logMessage;
        return this;
    }

    public IntParamParser setLogTag(String logTag) {
        this.logTag = logTag;
        return this;
    }

    public int parse(String str) {
        int val = defaultValue;
        // Blank input returns the default without a warning. Text that is not a number, or is out
        // of int range, such as "12a", also returns the default, with a warning logged only when
        // both tag and message are set.
        if (StringUtils.isBlank(str)) {
            return val;
        }
        
        try {
            val = Integer.parseInt(str);
        } catch (NumberFormatException nfe) {
            if (logTag != null && logMessage != null) {
                AdLog.warn(logTag, logMessage);
            }
        }
        return val;
    }
}
