/*
 * Keeps the picked hour and minute in lastHour and lastMinute. onSetInitialValue fills them from
 * the stored value or the xml default, onBindDialogView shows them in the picker that
 * onCreateDialogView built, and onDialogClosed reads them back and stores them. getHour and
 * getMinute split the "HH:MM" form and are public for use outside the preference.
 */
package me.empirical.android.widget.belposttracker.ui.fragments.prefs;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * A preference that picks a time of day in a dialog and stores it as "HH:MM" (the default value
 * comes from the xml). The stored time is also shown as the summary.
 */
public class TimePickerPreference extends DialogPreference {
    private int lastHour = 0;
    private int lastMinute = 0;
    private TimePicker picker;

    public static int getHour(String time) {
        // Takes the part before the first colon, so "07:30" gives 7; text without a colon or with
        // non-digits throws NumberFormatException.
        return Integer.parseInt(time.split(":")[0]);
    }

    public static int getMinute(String time) {
        return Integer.parseInt(time.split(":")[1]);
    }

    public TimePickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(android.R.string.ok);
        setNegativeButtonText(android.R.string.cancel);
    }

    @Override
    protected View onCreateDialogView() {
        picker = new TimePicker(getContext());
        // The picker follows the device's 12 or 24 hour setting; the stored text is always
        // 24-hour.
        picker.setIs24HourView(DateFormat.is24HourFormat(getContext()));
        return picker;
    }

    @Override
    protected void onBindDialogView(View v) {
        super.onBindDialogView(v);
        picker.setCurrentHour(lastHour);
        picker.setCurrentMinute(lastMinute);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        if (positiveResult) {
            lastHour = picker.getCurrentHour();
            lastMinute = picker.getCurrentMinute();
            // Locale.US keeps ASCII digits, and zero padding turns hour 9 and minute 5 into
            // "09:05".
            String time = String.format(Locale.US, "%02d:%02d", lastHour, lastMinute);
            // A change listener that returns false stops both the store and the summary update,
            // while lastHour and lastMinute already hold the new picks.
            if (callChangeListener(time)) {
                persistString(time);
                setSummary(time);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getString(index);
    }

    /**
     * A stored time wins over the xml default; the default is stored when nothing is.
     */
    @Override
    protected void onSetInitialValue(boolean restoreValue, Object defaultValue) {
        String time;
        if (restoreValue) {
            time = getPersistedString(defaultValue == null ? "00:00" : defaultValue.toString());
        } else {
            time = defaultValue.toString();
            persistString(time);
        }
        lastHour = getHour(time);
        lastMinute = getMinute(time);
        setSummary(time);
    }
}
