/*
 * Holds a fixed table of 84 int constants read by field name, with no methods or instance state.
 * Values cover 2131361792 to 2131361875 without repeats or holes, ascending in declaration order
 * except for the first field, which takes the top value. Two fields are blank finals whose values
 * arrive through the static initializer when the class is first initialized, so unlike the others
 * they are not inlined into code that uses them.
 */
package unnamed;

/**
 * Final and instance-free; all access goes through the static fields.
 */
public final class DimenResourceIds {
  /**
   * Declared first but holds the highest value, 2131361875, one past zxinglegacy_standard_padding
   * at 2131361874.
   */
  public static final int activity_horizontal_margin = 2131361875;
  /**
   * Start of the ascending run: each next field adds one, so
   * abc_action_bar_default_padding_material is 2131361793 and
   * abc_text_size_title_material_toolbar, 36 fields later, is 2131361828.
   */
  public static final int abc_action_bar_default_height_material = 2131361792;
  public static final int abc_action_bar_default_padding_material = 2131361793;
  public static final int abc_action_bar_icon_vertical_padding_material = 2131361794;
  public static final int abc_action_bar_progress_bar_size = 2131361795;
  public static final int abc_action_bar_stacked_max_height = 2131361796;
  public static final int abc_action_bar_stacked_tab_max_width = 2131361797;
  public static final int abc_action_bar_subtitle_bottom_margin_material = 2131361798;
  public static final int abc_action_bar_subtitle_top_margin_material = 2131361799;
  public static final int abc_action_button_min_height_material = 2131361800;
  public static final int abc_action_button_min_width_material = 2131361801;
  public static final int abc_action_button_min_width_overflow_material = 2131361802;
  public static final int abc_config_prefDialogWidth = 2131361803;
  public static final int abc_control_inset_material = 2131361804;
  public static final int abc_control_padding_material = 2131361805;
  public static final int abc_dropdownitem_icon_width = 2131361806;
  public static final int abc_dropdownitem_text_padding_left = 2131361807;
  public static final int abc_dropdownitem_text_padding_right = 2131361808;
  public static final int abc_panel_menu_list_width = 2131361809;
  public static final int abc_search_view_preferred_width = 2131361810;
  public static final int abc_search_view_text_min_width = 2131361811;
  public static final int abc_text_size_body_1_material = 2131361812;
  public static final int abc_text_size_body_2_material = 2131361813;
  public static final int abc_text_size_button_material = 2131361814;
  public static final int abc_text_size_caption_material = 2131361815;
  public static final int abc_text_size_display_1_material = 2131361816;
  public static final int abc_text_size_display_2_material = 2131361817;
  public static final int abc_text_size_display_3_material = 2131361818;
  public static final int abc_text_size_display_4_material = 2131361819;
  public static final int abc_text_size_headline_material = 2131361820;
  public static final int abc_text_size_large_material = 2131361821;
  public static final int abc_text_size_medium_material = 2131361822;
  public static final int abc_text_size_menu_material = 2131361823;
  public static final int abc_text_size_small_material = 2131361824;
  public static final int abc_text_size_subhead_material = 2131361825;
  public static final int abc_text_size_subtitle_material_toolbar = 2131361826;
  public static final int abc_text_size_title_material = 2131361827;
  public static final int abc_text_size_title_material_toolbar = 2131361828;
  public static final int cardview_compat_inset_shadow = 2131361829;
  public static final int cardview_default_elevation = 2131361830;
  public static final int cardview_default_radius = 2131361831;
  public static final int dialog_fixed_height_major = 2131361832;
  public static final int dialog_fixed_height_minor = 2131361833;
  public static final int dialog_fixed_width_major = 2131361834;
  public static final int dialog_fixed_width_minor = 2131361835;
  public static final int disabled_alpha_material_dark = 2131361836;
  public static final int disabled_alpha_material_light = 2131361837;
  /**
   * The five fab fields run from 2131361838 to 2131361842; since every number in the block is
   * taken, a new field needs a value outside 2131361792 to 2131361875 to keep values distinct.
   */
  public static final int fab_elevation_lollipop = 2131361838;
  public static final int fab_scroll_threshold = 2131361839;
  public static final int fab_shadow_size = 2131361840;
  public static final int fab_size_mini = 2131361841;
  public static final int fab_size_normal = 2131361842;
  /**
   * The md group spans 24 fields, from md_action_corner_radius at 2131361843 to md_title_textsize
   * at 2131361866.
   */
  public static final int md_action_corner_radius = 2131361843;
  public static final int md_button_frame_vertical_padding = 2131361844;
  public static final int md_button_height = 2131361845;
  public static final int md_button_inset_horizontal = 2131361846;
  public static final int md_button_inset_vertical = 2131361847;
  public static final int md_button_min_width = 2131361848;
  public static final int md_button_padding_frame_side = 2131361849;
  public static final int md_button_padding_horizontal = 2131361850;
  public static final int md_button_padding_horizontal_internalexternal = 2131361851;
  public static final int md_button_padding_vertical = 2131361852;
  public static final int md_button_textpadding_horizontal = 2131361853;
  public static final int md_button_textsize = 2131361854;
  public static final int md_content_textsize = 2131361855;
  public static final int md_content_vertical_padding = 2131361856;
  public static final int md_dialog_frame_margin = 2131361857;
  public static final int md_icon_margin = 2131361858;
  public static final int md_listitem_control_margin = 2131361859;
  public static final int md_listitem_height = 2131361860;
  public static final int md_listitem_margin_left = 2131361861;
  public static final int md_listitem_textsize = 2131361862;
  public static final int md_neutral_button_margin = 2131361863;
  public static final int md_title_frame_margin_bottom = 2131361864;
  public static final int md_title_frame_margin_bottom_list = 2131361865;
  public static final int md_title_textsize = 2131361866;
  /**
   * Blank final set to 2131361867 in the static initializer, directly after md_title_textsize at
   * 2131361866; as a non-constant it is read at run time and cannot be a switch case label.
   */
  public static final int notification_large_icon_height;
  /**
   * Also blank, set to 2131361868, so textview_signin_title_height continues at 2131361869.
   */
  public static final int notification_large_icon_width;
  public static final int textview_signin_title_height = 2131361869;
  public static final int textview_signin_under_title_height = 2131361870;
  /**
   * The zxing and zxinglegacy padding pairs mirror each other two apart: zxing_half_padding at
   * 2131361871 against zxinglegacy_half_padding at 2131361873.
   */
  public static final int zxing_half_padding = 2131361871;
  public static final int zxing_standard_padding = 2131361872;
  public static final int zxinglegacy_half_padding = 2131361873;
  public static final int zxinglegacy_standard_padding = 2131361874;

  static {
    // Runs once when the class is initialized; both blank finals must be definitely assigned
    // exactly once here for the class to compile, and their values close the only two holes in the
    // declared run.
    notification_large_icon_height = 2131361867;
    notification_large_icon_width = 2131361868;
  }

}
