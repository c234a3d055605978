/*
 * Shows a dialog for choosing how the parcel list is sorted. The choice is kept in the default
 * SharedPreferences as a sort-type label and an ascending flag, and the dialog opens with the
 * stored values, defaulting to event date and ascending. Tapping one of the four option rows
 * checks its radio button and calls applySort, which saves changes, reloads the fragment and
 * closes the dialog. Closing by any route also runs the dismiss listener, which saves a changed
 * direction alone.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.MaterialDialog;

import me.empirical.android.widget.belposttracker.ui.fragments.ListParcelsNewViewFragment;

/**
 * Suppresses the lint warning for inflating the dialog content with a null parent; the view has no
 * parent until the dialog attaches it.
 */
@SuppressLint("InflateParams")
public class SortDialogHelper {
  public static void showSortDialog(final Activity activity, final ListParcelsNewViewFragment fragment) {
    String headerText = activity.getResources().getString(StringIds.sortDialogTitle);

    final MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
    final View contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.alert_dialog_sort, null);
    final CheckBox sortAsckending = (CheckBox) contentView.findViewById(ViewIds.sortAsckending);
    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    // Uses the same defaults as applySort and the dismiss listener, so with nothing stored their
    // comparisons see no change until the user alters something.
    String sortType = preferences.getString("me.empirical.android.widget.belposttracker.ui.sortType", SortType.EVENT_DATE.getLabel());
    sortAsckending.setChecked(preferences.getBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", true));
    // Toggling the box saves nothing by itself; its state is read only in applySort or on dismiss.
    sortAsckending.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
      }
    });
    final RadioGroup radioGroup = (RadioGroup) contentView.findViewById(ViewIds.groupSort);
    // A stored label matching none of the four types counts as the event date, as fromLabel gives.
    if (SortType.EVENT_DATE.equals(SortType.fromLabel(sortType))) {
      radioGroup.check(ViewIds.sortEventTime);
    }
    else if (SortType.DAYS_ON_WAY.equals(SortType.fromLabel(sortType))) {
      radioGroup.check(ViewIds.sortCountDays);
    }
    else if (SortType.PARCEL_NAME.equals(SortType.fromLabel(sortType))) {
      radioGroup.check(ViewIds.sortNameType);
    }
    else if (SortType.TRACKING_NUMBER.equals(SortType.fromLabel(sortType))) {
      radioGroup.check(ViewIds.sortTrackingNumber);
    }
    DialogInterface.OnDismissListener dialogListener = new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        boolean asctest = preferences.getBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", true);
        // Example: stored ascending is true, and the user unchecks the box and presses back. True
        // differs from false, so false is saved and the list reloads, while the sort type stays as
        // it was.
        if (asctest != sortAsckending.isChecked()) {
          // Сохраняем новое направление сортировки и пересортировываем список
          SharedPreferences.Editor editor = preferences.edit();
          editor.putBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", sortAsckending.isChecked());
          editor.commit();
          fragment.reloadNonVisible();
        }
      }
    };

    builder.customView(contentView, false);
    builder.title(headerText);
    builder.titleColorRes(ColorResourceIds.drawer_text);
    builder.contentColorRes(ColorResourceIds.drawer_text);
    // Lets a back press close the dialog; that path still runs the dismiss listener.
    builder.cancelable(true);
    builder.dismissListener(dialogListener);

    final MaterialDialog dialog = builder.build();

    contentView.findViewById(ViewIds.sortEventTimeWrapper).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioGroup.check(ViewIds.sortEventTime);
        applySort(preferences, sortAsckending, SortType.EVENT_DATE.getLabel(), dialog, activity, fragment);
      }
    });
    contentView.findViewById(ViewIds.sortCountDaysWrapper).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioGroup.check(ViewIds.sortCountDays);
        applySort(preferences, sortAsckending, SortType.DAYS_ON_WAY.getLabel(), dialog, activity, fragment);
      }
    });

    contentView.findViewById(ViewIds.sortNameTypeWrapper).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioGroup.check(ViewIds.sortNameType);
        applySort(preferences, sortAsckending, SortType.PARCEL_NAME.getLabel(), dialog, activity, fragment);
      }
    });

    contentView.findViewById(ViewIds.sortTrackingNumberWrapper).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        radioGroup.check(ViewIds.sortTrackingNumber);
        applySort(preferences, sortAsckending, SortType.TRACKING_NUMBER.getLabel(), dialog, activity, fragment);
      }
    });
    dialog.show();
  }

  /**
   * The new values are committed before dismiss, so the dismiss listener then reads a stored
   * direction equal to the checkbox and does not reload a second time. Example: the stored type is
   * event date and ascending is true; tapping the parcel-name row with the box unchanged saves the
   * parcel-name label, keeps true, reloads once and closes.
   */
  static void applySort(SharedPreferences preferences, CheckBox sortAsckending, String type, MaterialDialog dialog, Activity activity, ListParcelsNewViewFragment fragment) {
    boolean asctest = preferences.getBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", true);
    String currentSortType = preferences.getString("me.empirical.android.widget.belposttracker.ui.sortType", SortType.EVENT_DATE.getLabel());
    if (asctest != sortAsckending.isChecked() || !currentSortType.equals(type)) {
      // Сохраняем новый тип и направление сортировки и пересортировываем список
      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("me.empirical.android.widget.belposttracker.ui.sortType", type);
      editor.putBoolean("me.empirical.android.widget.belposttracker.ui.sortAsckending", sortAsckending.isChecked());
      // commit writes synchronously, so the stored values are in place before
      // fragment.reloadNonVisible runs.
      editor.commit();
      fragment.reloadNonVisible();
    }
    dialog.dismiss();
  }
}
