/*
 * Holds a fixed table of int constants that other code reads by field name; there are no methods
 * and no instance state. Most fields get their value in the declaration, while seven are blank
 * finals filled by the static initializer at the end, which runs once when the class is first
 * initialized. Taken together the 155 values form one unbroken run from 2131296256 to 2131296410
 * with no value repeated, so each value maps back to exactly one field.
 */
package unnamed;

/**
 * Final, so no subclass can add or shadow entries; callers use the static fields directly and
 * never need an instance.
 */
public final class ColorResourceIds {
  /**
   * These two fields, together with nine more spread through the list such as abc_search_url_text
   * and common_signin_btn_text_light, hold the eleven highest values, 2131296400 to 2131296410, so
   * they break the ascending order that otherwise follows the alphabetical order of names.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131296400;
  public static final int abc_background_cache_hint_selector_material_light = 2131296401;
  /**
   * The lowest value in the table starts the ascending run; each following field outside the
   * eleven high ones adds one, so abc_search_url_text_normal is 2131296257. Because it is
   * initialized in place, this and every other field with an initializer is a compile-time
   * constant that the compiler copies into classes using it, so a changed number only reaches
   * those classes when they are recompiled.
   */
  public static final int abc_input_method_navigation_guard = 2131296256;
  public static final int abc_primary_text_disable_only_material_dark = 2131296402;
  public static final int abc_primary_text_disable_only_material_light = 2131296403;
  public static final int abc_primary_text_material_dark = 2131296404;
  public static final int abc_primary_text_material_light = 2131296405;
  public static final int abc_search_url_text = 2131296406;
  public static final int abc_search_url_text_normal = 2131296257;
  public static final int abc_search_url_text_pressed = 2131296258;
  public static final int abc_search_url_text_selected = 2131296259;
  public static final int abc_secondary_text_material_dark = 2131296407;
  public static final int abc_secondary_text_material_light = 2131296408;
  public static final int accent_color = 2131296260;
  public static final int accent_material_dark = 2131296261;
  public static final int accent_material_light = 2131296262;
  public static final int action_bar_center = 2131296263;
  public static final int action_bar_footer = 2131296264;
  public static final int action_bar_top = 2131296265;
  public static final int background_floating_material_dark = 2131296266;
  public static final int background_floating_material_light = 2131296267;
  public static final int background_material_dark = 2131296268;
  public static final int background_material_light = 2131296269;
  public static final int black = 2131296270;
  public static final int blue = 2131296271;
  public static final int bright_foreground_disabled_material_dark = 2131296272;
  public static final int bright_foreground_disabled_material_light = 2131296273;
  public static final int bright_foreground_inverse_material_dark = 2131296274;
  public static final int bright_foreground_inverse_material_light = 2131296275;
  public static final int bright_foreground_material_dark = 2131296276;
  public static final int bright_foreground_material_light = 2131296277;
  public static final int button_material_dark = 2131296278;
  public static final int button_material_light = 2131296279;
  public static final int card_time_color = 2131296280;
  public static final int carddemo_googlenowbirth_title = 2131296281;
  public static final int cardview_dark_background = 2131296282;
  public static final int cardview_light_background = 2131296283;
  public static final int cardview_shadow_end_color = 2131296284;
  public static final int cardview_shadow_start_color = 2131296285;
  public static final int cherryred = 2131296286;
  public static final int chosen_item = 2131296287;
  public static final int color_yelow = 2131296288;
  /**
   * Blank final assigned 2131296289 in the static initializer, the value between color_yelow at
   * 2131296288 and common_action_bar_splitter at 2131296290. Not being a constant variable, it is
   * read at run time instead of inlined, and it cannot serve as a switch case label.
   */
  public static final int color_yelow_dark;
  public static final int common_action_bar_splitter = 2131296290;
  public static final int common_signin_btn_dark_text_default = 2131296291;
  public static final int common_signin_btn_dark_text_disabled = 2131296292;
  public static final int common_signin_btn_dark_text_focused = 2131296293;
  public static final int common_signin_btn_dark_text_pressed = 2131296294;
  public static final int common_signin_btn_default_background = 2131296295;
  public static final int common_signin_btn_light_text_default = 2131296296;
  public static final int common_signin_btn_light_text_disabled = 2131296297;
  public static final int common_signin_btn_light_text_focused = 2131296298;
  public static final int common_signin_btn_light_text_pressed = 2131296299;
  public static final int common_signin_btn_text_dark = 2131296409;
  public static final int common_signin_btn_text_light = 2131296410;
  public static final int dark_gray_text_color = 2131296300;
  public static final int demo_card_background_color1 = 2131296301;
  public static final int demo_card_background_color2 = 2131296302;
  public static final int demo_card_background_color3 = 2131296303;
  public static final int demo_card_background_color4 = 2131296304;
  public static final int demo_card_background_color5 = 2131296305;
  public static final int demo_card_header_birth_color = 2131296306;
  public static final int demo_card_line_birth_color = 2131296307;
  public static final int demo_purchase_normal = 2131296308;
  public static final int demo_purchase_pressed = 2131296309;
  public static final int demo_title_section_textcolor = 2131296310;
  public static final int dim_foreground_disabled_material_dark = 2131296311;
  public static final int dim_foreground_disabled_material_light = 2131296312;
  public static final int dim_foreground_material_dark = 2131296313;
  public static final int dim_foreground_material_light = 2131296314;
  public static final int divider_darker = 2131296315;
  public static final int drawer_background = 2131296316;
  /**
   * Blank final whose value 2131296317 sits between drawer_background at 2131296316 and
   * drawer_selected_item_text at 2131296318, keeping the run free of holes.
   */
  public static final int drawer_selected_item_background;
  public static final int drawer_selected_item_text = 2131296318;
  /**
   * Set to 2131296319 in the static initializer, between drawer_selected_item_text at 2131296318
   * and floatingButton at 2131296320.
   */
  public static final int drawer_text;
  public static final int floatingButton = 2131296320;
  public static final int floatingButtonPushed = 2131296321;
  public static final int gray = 2131296322;
  public static final int green = 2131296323;
  public static final int highlighted_text_material_dark = 2131296324;
  public static final int highlighted_text_material_light = 2131296325;
  public static final int hint_foreground_material_dark = 2131296326;
  public static final int hint_foreground_material_light = 2131296327;
  public static final int holo_blue_light = 2131296328;
  /**
   * Set to 2131296329, between holo_blue_light at 2131296328 and link_text_material_dark at
   * 2131296330.
   */
  public static final int indigo_material;
  public static final int link_text_material_dark = 2131296330;
  public static final int link_text_material_light = 2131296331;
  public static final int main_list_background = 2131296332;
  public static final int main_list_background_higligted_item_blue = 2131296333;
  public static final int main_list_background_higligted_item_gray = 2131296334;
  public static final int material_blue_500 = 2131296335;
  public static final int material_blue_600 = 2131296336;
  public static final int material_blue_grey_800 = 2131296337;
  public static final int material_blue_grey_900 = 2131296338;
  public static final int material_blue_grey_950 = 2131296339;
  public static final int material_deep_teal_200 = 2131296340;
  public static final int material_deep_teal_500 = 2131296341;
  public static final int md_divider_black = 2131296342;
  public static final int md_divider_white = 2131296343;
  public static final int md_material_blue_600 = 2131296344;
  public static final int md_material_blue_800 = 2131296345;
  public static final int new_status = 2131296346;
  public static final int nothing_found_text = 2131296347;
  /**
   * Set to 2131296348, between nothing_found_text at 2131296347 and primary_color at 2131296349.
   */
  public static final int orange_material;
  public static final int primary_color = 2131296349;
  public static final int primary_dark_color = 2131296350;
  public static final int primary_dark_material_dark = 2131296351;
  public static final int primary_dark_material_light = 2131296352;
  public static final int primary_material_dark = 2131296353;
  public static final int primary_material_light = 2131296354;
  public static final int primary_ripple = 2131296355;
  public static final int primary_text_default_material_dark = 2131296356;
  public static final int primary_text_default_material_light = 2131296357;
  public static final int primary_text_disabled_material_dark = 2131296358;
  public static final int primary_text_disabled_material_light = 2131296359;
  public static final int red = 2131296360;
  /**
   * Set to 2131296361, between red at 2131296360 and ripple_material_dark at 2131296362.
   */
  public static final int red_material;
  public static final int ripple_material_dark = 2131296362;
  public static final int ripple_material_light = 2131296363;
  public static final int secondary_text_default_material_dark = 2131296364;
  public static final int secondary_text_default_material_light = 2131296365;
  public static final int secondary_text_disabled_material_dark = 2131296366;
  public static final int secondary_text_disabled_material_light = 2131296367;
  public static final int switch_color = 2131296368;
  public static final int switch_thumb_normal_material_dark = 2131296369;
  public static final int switch_thumb_normal_material_light = 2131296370;
  /**
   * Set to 2131296371, between switch_thumb_normal_material_light at 2131296370 and
   * toolbar_primary at 2131296372; this is the last of the seven blank finals.
   */
  public static final int teal_material;
  public static final int toolbar_primary = 2131296372;
  public static final int toolbar_primary_dark = 2131296373;
  public static final int transparent = 2131296374;
  public static final int white = 2131296375;
  public static final int yellow = 2131296376;
  public static final int yellowdark = 2131296377;
  /**
   * The zxing and zxinglegacy groups hold eleven fields each with matching suffixes in the same
   * order, at 2131296378 to 2131296388 and 2131296389 to 2131296399, so each matching pair differs
   * by 11: zxing_result_text is 2131296383 and zxinglegacy_result_text is 2131296394.
   */
  public static final int zxing_contents_text = 2131296378;
  public static final int zxing_encode_view = 2131296379;
  public static final int zxing_possible_result_points = 2131296380;
  public static final int zxing_result_minor_text = 2131296381;
  public static final int zxing_result_points = 2131296382;
  public static final int zxing_result_text = 2131296383;
  public static final int zxing_result_view = 2131296384;
  public static final int zxing_status_text = 2131296385;
  public static final int zxing_transparent = 2131296386;
  public static final int zxing_viewfinder_laser = 2131296387;
  public static final int zxing_viewfinder_mask = 2131296388;
  public static final int zxinglegacy_contents_text = 2131296389;
  public static final int zxinglegacy_encode_view = 2131296390;
  public static final int zxinglegacy_possible_result_points = 2131296391;
  public static final int zxinglegacy_result_minor_text = 2131296392;
  public static final int zxinglegacy_result_points = 2131296393;
  public static final int zxinglegacy_result_text = 2131296394;
  public static final int zxinglegacy_result_view = 2131296395;
  public static final int zxinglegacy_status_text = 2131296396;
  public static final int zxinglegacy_transparent = 2131296397;
  public static final int zxinglegacy_viewfinder_laser = 2131296398;
  /**
   * Last field in declaration order; its value 2131296399 is one below the first of the eleven
   * high values, 2131296400.
   */
  public static final int zxinglegacy_viewfinder_mask = 2131296399;

  static {
    // Runs once during class initialization, before any other class can read these fields; each of
    // the seven blank finals must be assigned exactly once here or the class fails to compile. The
    // values fill the seven holes left in the declared run, for example 2131296289 between
    // 2131296288 and 2131296290.
    color_yelow_dark = 2131296289;
    drawer_selected_item_background = 2131296317;
    drawer_text = 2131296319;
    indigo_material = 2131296329;
    orange_material = 2131296348;
    red_material = 2131296361;
    // Because every number from 2131296256 to 2131296410 is now taken, a new field needs a value
    // outside that range to keep all values distinct.
    teal_material = 2131296371;
  }

}
