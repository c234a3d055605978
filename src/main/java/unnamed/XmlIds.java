/*
 * Holds four int ids; settings alone is a blank final assigned in the static block.
 */
package unnamed;

public final class XmlIds {

    public static final int settings,
            widget_info = 0x7f050001,
            zxing_preferences = 0x7f050002,
            zxinglegacy_preferences = 0x7f050003;

    static {
        settings = 0x7f050000;
    }
}
