/*
 * Holds view ids from the app's R class as boxed Integer constants so other code can refer to them
 * through one class. Two entries, negativeOne and negativeTwo, are plain negative literals rather
 * than resource ids.
 */
package me.empirical.android.widget.belposttracker.utils;

import me.empirical.android.app.yanwen.R;

public class ActionBarIds {
    public static final Integer noneId = R.id.none;

    public static final Integer showCustomId = R.id.showCustom;

    public static final Integer showHomeId = R.id.showHome;

    public static final Integer showTitleId = R.id.showTitle;

    public static final Integer useLogoId = R.id.useLogo;

    public static final Integer miniId = R.id.mini;

    public static final Integer beginningId = R.id.beginning;

    public static final Integer endId = R.id.end;

    public static final Integer middleId = R.id.middle;

    public static final Integer adjustHeightId = R.id.adjust_height;

    public static final Integer adjustWidthId = R.id.adjust_width;

    public static final Integer alwaysId = R.id.always;

    public static final Integer collapseActionViewId = R.id.collapseActionView;

    public static final Integer ifRoomId = R.id.ifRoom;

    public static final Integer neverId = R.id.never;

    /**
     * From here on, the field names and the R.id names they hold differ (passedFromId holds
     * action_edit, loadingId holds action_share, and so on), so look a constant up by the id it
     * holds, not by its name.
     */
    public static final Integer refreshParcelId = R.id.action_refresh;

    public static final Integer passedFromId = R.id.action_edit;

    public static final Integer tryingDeliveryId = R.id.action_clear_all;

    public static final Integer notSpecifiedId = R.id.action_export;

    public static final Integer parcelDepartureId = R.id.action_finish;

    public static final Integer loadingId = R.id.action_share;

    /**
     * This value is not taken from R. It is a literal -1 boxed as an Integer and kept beside the
     * ids.
     */
    public static final Integer negativeOne = -1;

    public static final Integer localPassedFromId = R.id.navigation_controls;

    public static final Integer localGettingIntoId = R.id.progress_container;

    public static final Integer localProcessingAreaId = R.id.tabhost;

    /**
     * This is also a literal rather than a resource id. It equals the -2 that IntervalMapper uses
     * for interval index 7.
     */
    public static final Integer negativeTwo = -2;

    public static final Integer homeAsUpId = R.id.homeAsUp;
}
