/*
 * Holds seven int constants with values 2131165184 to 2131165190, one each and ascending in
 * declaration order; the first two are blank finals set by the static initializer, so they are
 * read at run time rather than inlined.
 */
package unnamed;

public final class CommonResourceIds {
  public static final int typetrack;
  public static final int updatePeriodArray;
  public static final int zxing_country_codes = 2131165186;
  public static final int zxing_preferences_front_light_values = 2131165187;
  public static final int zxinglegacy_country_codes = 2131165188;
  public static final int zxinglegacy_preferences_front_light_values = 2131165189;
  public static final int actions_array = 2131165190;

  static {
    typetrack = 2131165184;
    updatePeriodArray = 2131165185;
  }

}
