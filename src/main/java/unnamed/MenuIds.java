/*
 * Names nine int compile-time constants for callers to use by symbol; the values share the upper
 * half 0x7f0f and count up by one, 0x7f0f0000 through 0x7f0f0008, in declaration order.
 */
package unnamed;

public final class MenuIds {
    public static final int add_parcel_actions=0x7f0f0000;
    public static final int parcel_main_list_actions=0x7f0f0001;
    public static final int parcel_status_activity_actions=0x7f0f0002;
    public static final int popupmain=0x7f0f0003;
    public static final int popupmain_readed=0x7f0f0004;
    public static final int zxing_capture=0x7f0f0005;
    public static final int zxing_encode=0x7f0f0006;
    public static final int zxinglegacy_capture=0x7f0f0007;
    public static final int zxinglegacy_encode=0x7f0f0008;
}
