/*
 * One tracking step parsed from a carrier page: date, description, location and a sort index that
 * defaults to 0. Ordering uses the date, while equality and hashing use description and location
 * only, so two events differing only in date are equal.
 */
package me.empirical.android.widget.belposttracker.beans;

import java.util.Date;

public class TrackingEvent implements Comparable<TrackingEvent> {

	private Date date;
	private String description;
	private String location;
	private Integer sortIndex;

	/**
	 * The defaults set first are all overwritten, so the fields end up exactly as passed, null
	 * included.
	 */
	public TrackingEvent( Date date, String description, String location) {
		this.sortIndex = 0;
		this.date = null;
		this.description = "";
		this.location = "";
		this.description = description;
		this.location = location;
		this.date = date;
	}
	/**
	 * Returns -1 when this date is null or at epoch 0, and 1 when only the other date is null or
	 * at 0; otherwise it uses chronological order. Example: this at some time and other null gives
	 * 1, while both null gives -1.
	 */
	public int compareWith(TrackingEvent other) {
		int r = -1;
		if (getDate() != null) {
			if (other.getDate() == null) {
				r = 1;
			} else {
				if (getDate().getTime() != 0) {
					if (other.getDate().getTime() == 0) {
						r = 1;
					} else {
						r = getDate().compareTo( other.getDate() );
					}
				}
			}
		}
		return r;
	}
	public String getDescription() {
		return description;
	}
	public void setSortIndex(Integer sortIndex) {
		this.sortIndex = sortIndex;
	}
	public String getLocation() {
		return location;
	}
	public Date getDate() {
		return date;
	}
	@Override
	public int compareTo(TrackingEvent another) {
		return compareWith(another);
	}
	
	public Integer getSortIndex() {
		return sortIndex;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		TrackingEvent that = (TrackingEvent) o;

		if (description != null ? !description.equals(that.description) : that.description != null) return false;
		if (location != null ? !location.equals(that.location) : that.location != null) return false;

		return true;
	}

	/**
	 * Combines the same two fields that equals compares, so equal events share a hash code.
	 */
	@Override
	public int hashCode() {
		int result = description != null ? description.hashCode() : 0;
		result = 31 * result + (location != null ? location.hashCode() : 0);
		return result;
	}
}
