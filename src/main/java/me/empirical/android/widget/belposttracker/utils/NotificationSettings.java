/*
 * A plain holder filled by NotificationSettingsLoader and read by NotificationUtils, with no logic
 * of its own. Until the loader sets them every flag is false and both silent-hour bounds are 0.
 */
package me.empirical.android.widget.belposttracker.utils;

import unnamed.SortType;

/**
 * The notification switches of the settings screen as NotificationSettingsLoader reads them.
 * Silent hours are seconds since midnight; from may be later than end when they span midnight.
 */
public class NotificationSettings {

	private boolean allNotifications;
	private boolean playSound;
	private boolean silentHours;
	private int silentHoursFrom;
	/**
	 * Silent hours from 22:00 to 07:00 are from 79200 and end 25200, and NotificationUtils treats
	 * from greater than end as running over midnight.
	 */
	private int silentHoursEnd;
	private boolean vibrate;
	private boolean light;
	/**
	 * sortType and sortAscending have setters only; nothing in this class reads them back.
	 */
	private SortType sortType;
	private boolean sortAscending;

	public boolean isAllNotifications() {
		return allNotifications;
	}

	public void setAllNotifications(boolean allNotifications) {
		this.allNotifications = allNotifications;
	}

	public boolean isPlaySound() {
		return playSound;
	}

	public void setPlaySound(boolean playSound) {
		this.playSound = playSound;
	}

	public boolean isSilentHours() {
		return silentHours;
	}

	public void setSilentHours(boolean silentHours) {
		this.silentHours = silentHours;
	}

	public int getSilentHoursFrom() {
		return silentHoursFrom;
	}

	public void setSilentHoursFrom(int silentHoursFrom) {
		this.silentHoursFrom = silentHoursFrom;
	}

	public int getSilentHoursEnd() {
		return silentHoursEnd;
	}

	public void setSilentHoursEnd(int silentHoursEnd) {
		this.silentHoursEnd = silentHoursEnd;
	}

	public boolean isVibrate() {
		return vibrate;
	}

	public void setVibrate(boolean vibrate) {
		this.vibrate = vibrate;
	}

	public boolean isLight() {
		return light;
	}

	public void setLight(boolean light) {
		this.light = light;
	}

	public void setSortType(SortType sortType) {
		this.sortType = sortType;
	}

	public void setSortAscending(boolean sortAscending) {
		this.sortAscending = sortAscending;
	}
}
