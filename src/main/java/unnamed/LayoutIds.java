/*
 * Gives fixed int values a name each so that callers can refer to them by symbol; the class has no
 * methods and no state that changes. Every field is a static final int set from a literal, which
 * makes it a compile-time constant. javac copies the number into each class that reads it, so a
 * changed value reaches those classes only once they are recompiled. All values share the upper
 * half 0x7f03, and their lower halves rise by exactly one in declaration order, so no value
 * repeats.
 */
package unnamed;

public final class LayoutIds {
    /**
     * Start of the run: the low half is 0x0000 here and 0x0034 on the last field, one step per
     * line with no gaps, so the Nth field from the top holds 0x7f030000 plus N minus one.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_include=0x7f030008;
    public static final int abc_activity_chooser_view_list_item=0x7f030009;
    public static final int abc_expanded_menu_layout=0x7f03000a;
    public static final int abc_list_menu_item_checkbox=0x7f03000b;
    public static final int abc_list_menu_item_icon=0x7f03000c;
    public static final int abc_list_menu_item_layout=0x7f03000d;
    public static final int abc_list_menu_item_radio=0x7f03000e;
    public static final int abc_popup_menu_item_layout=0x7f03000f;
    public static final int abc_screen_content_include=0x7f030010;
    public static final int abc_screen_simple=0x7f030011;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030012;
    public static final int abc_screen_toolbar=0x7f030013;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030014;
    public static final int abc_search_view=0x7f030015;
    public static final int abc_simple_dropdown_hint=0x7f030016;
    /**
     * From here on the names drop the shared abc_ prefix, yet the values keep counting without a
     * break: 0x7f030016 above, 0x7f030017 here.
     */
    public static final int alert_dialog_sort=0x7f030017;
    public static final int fragement_listview=0x7f030018;
    public static final int fragement_statusesview=0x7f030019;
    public static final int init_layout=0x7f03001a;
    public static final int main_layout=0x7f03001b;
    public static final int main_light_list_item_layout=0x7f03001c;
    public static final int main_list_item_layout=0x7f03001d;
    public static final int md_dialog=0x7f03001e;
    public static final int md_listitem=0x7f03001f;
    public static final int md_listitem_multichoice=0x7f030020;
    public static final int md_listitem_singlechoice=0x7f030021;
    public static final int navdrawer_item=0x7f030022;
    public static final int navdrawer_section=0x7f030023;
    public static final int parcel_configuration_fragement=0x7f030024;
    public static final int parcel_status_activity=0x7f030025;
    public static final int preference_list_content=0x7f030026;
    public static final int simple_spinner_dropdown_item=0x7f030027;
    public static final int simple_spinner_dropdown_item_period=0x7f030028;
    public static final int simple_spinner_item=0x7f030029;
    public static final int statuses_light_list_item_layout=0x7f03002a;
    public static final int statuses_list_item_layout=0x7f03002b;
    public static final int support_simple_spinner_dropdown_item=0x7f03002c;
    public static final int switchcompatpreference=0x7f03002d;
    public static final int widget_layout=0x7f03002e;
    /**
     * MenuIds declares a field with this same name holding 0x7f0f0005; the two never clash because
     * each is reached through its own class, so the class qualifier decides which number a caller
     * gets.
     */
    public static final int zxing_capture=0x7f03002f;
    public static final int zxing_encode=0x7f030030;
    public static final int zxing_help=0x7f030031;
    public static final int zxinglegacy_capture=0x7f030032;
    public static final int zxinglegacy_encode=0x7f030033;
    /**
     * Last value in the run, 0x7f030034; because the lower halves are contiguous, 0x7f030035 is
     * the first number after the run that no field here uses.
     */
    public static final int zxinglegacy_help=0x7f030034;
}
