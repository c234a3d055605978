/*
 * Mutable holder for one parcel's summary: post office, latest status, date, name, marked and
 * active flags, count of new statuses, days in transit, widget id and tracking number. Most
 * setters return this for chaining; setActive returns void. Unset fields keep Java defaults: null,
 * false or 0.
 */
package me.empirical.android.widget.belposttracker.beans;

import java.util.Date;

public class ParcelInfo {
	
	private String postOffice;
	private Date date;
	private ParcelStatus status;
	private String name;
	private boolean marked;
	private int newStatuses;
	private int daysInTransit;
	private boolean active;
	/**
	 * Held as a String here, unlike the Integer widget id of ParcelDetails.
	 */
	private String widgetId;
	private String trackingNumber;
	
	public String getPostOffice() {
		return postOffice;
	}
	public ParcelInfo setNewStatuses(int newStatuses) {
		this.newStatuses = newStatuses;
		return this;
	}
	public ParcelInfo setPostOffice(String postOffice) {
		this.postOffice = postOffice;
		return this;
	}
	public ParcelInfo setDate(Date date) {
		this.date = date;
		return this;
	}
	public ParcelInfo setStatus(ParcelStatus status) {
		this.status = status;
		return this;
	}
	public ParcelInfo setMarked(boolean marked) {
		this.marked = marked;
		return this;
	}
	public Date getDate() {
		return date;
	}
	public ParcelInfo setDaysInTransit(int daysInTransit) {
		this.daysInTransit = daysInTransit;
		return this;
	}
	public ParcelInfo setName(String name) {
		this.name = name;
		return this;
	}
	public void setActive(boolean active) {
		this.active = active;
	}
	public String getName() {
		return name;
	}
	public ParcelInfo setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
		return this;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public ParcelInfo setWidgetId(String widgetId) {
		this.widgetId = widgetId;
		return this;
	}
	public boolean isMarked() {
		return marked;
	}
	public ParcelStatus getStatus() {
		return status;
	}
	public int getNewStatuses() {
		return newStatuses;
	}
	/**
	 * Boxes the int field, so it never returns null.
	 */
	public Integer getDaysInTransit() {
		return daysInTransit;
	}
	public boolean isActive() {
		return active;
	}	
}
