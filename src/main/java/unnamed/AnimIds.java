/*
 * Holds fixed int ids for six animation resources; each value must stay equal to its public.xml
 * entry, or a lookup by that id finds the wrong resource or none.
 */
package unnamed;

/**
 * Animation resource ids with type byte 0x04, pinned in res/values/public.xml. abc_fade_in and
 * abc_fade_out come from appcompat; the four slides are the app's own fragment transitions.
 */
public final class AnimIds {
    public static final int abc_fade_in=0x7f040000;
    public static final int abc_fade_out=0x7f040001;
    public static final int anim_slide_in_left=0x7f040002;
    public static final int anim_slide_in_right=0x7f040003;
    public static final int anim_slide_out_left=0x7f040004;
    public static final int anim_slide_out_right=0x7f040005;
}
