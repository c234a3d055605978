/*
 * Lists eleven drawable ids as compile-time constants, numbered consecutively to match the pinned
 * resource table. javac inlines static final int values into the classes that use them, so a
 * change here needs those callers recompiled too.
 */
package unnamed;

/**
 * Drawable resource ids with type byte 0x02, pinned in res/values/public.xml. The *_small ones are
 * the rows of the light list design.
 */
public final class Drawables {
    public static final int days_white=0x7f020000;
    public static final int delivered_item=0x7f020001;
    public static final int delivered_item_small=0x7f020002;
    public static final int drawer_shadow=0x7f020003;
    public static final int ic_add_white_24dp=0x7f020004;
    public static final int ic_create_white_24dp=0x7f020005;
    public static final int star_icon_off=0x7f020006;
    public static final int star_icon_off_small=0x7f020007;
    public static final int star_icon_on=0x7f020008;
    public static final int star_icon_on_small=0x7f020009;
    public static final int track_active=0x7f02000a;
}
