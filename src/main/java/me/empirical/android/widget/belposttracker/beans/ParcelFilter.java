/*
 * Enumerates the parcel list filters, each pairing a lowercase key with the string id that
 * getTitleRes returns for the action bar title.
 */
package me.empirical.android.widget.belposttracker.beans;

import unnamed.StringIds;

public enum ParcelFilter {
	ALL("all", StringIds.parcelsSectionAllActionBar),
	MARKED("marked", StringIds.parcelsSectionMarkedActionBar),
	ACTIVE("active", StringIds.parcelsSectionActiveActionBar),
	DELIVERED("delivered", StringIds.parcelsSectionDeliveredActionBar),
	NEWSTATUS("newstatus", StringIds.parcelsSectionNewStatusActionBar);
	
	private int titleRes;
	private String key;

	private ParcelFilter(String key, int titleRes) {
		this.titleRes = titleRes;
		this.key = key;
	}
	
	public int getTitleRes() {
		return titleRes;
	}
}
