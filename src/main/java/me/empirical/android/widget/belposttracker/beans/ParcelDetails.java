/*
 * Mutable holder for one parcel's name, tracking number, widget id, update time, date and marked
 * and active flags; every setter except setDate returns this so calls chain.
 */
package me.empirical.android.widget.belposttracker.beans;

import java.util.Date;

/**
 * One tracked parcel as table_parcel_info stores it, built through chained setters.
 */
public class ParcelDetails {
	
	private Date date;
	private String name;
	private String trackingNumber;
	private Integer updateTime;
	private Integer widgetId;
	private Boolean marked;
	private Boolean active;
	
	/**
	 * New instances start active and unmarked, with empty strings and update time 0; date stays
	 * null until setDate is called.
	 */
	public ParcelDetails() {
		active = true;
		trackingNumber = "";
		name = "";
		updateTime = 0;
		// A widget id of -2 marks a parcel without a widget.
		widgetId = -2;
		marked = false;
	}
	
	public Integer getUpdateTime() {
		return updateTime;
	}
	public ParcelDetails setMarked(Boolean marked) {
		this.marked = marked;
		return this;
	}
 	public ParcelDetails setUpdateTime(Integer updateTime) {
		this.updateTime = updateTime;
		return this;
	}
	public ParcelDetails setName(String name) {
		this.name = name;
		return this;
	}
	/**
	 * Returns void, so it ends a setter chain.
	 */
	public void setDate(Date date) {
		this.date = date;
	}
	
	public Integer getWidgetId() {
		return widgetId;
	}
	public ParcelDetails setActive(Boolean active) {
		this.active = active;
		return this;
	}
	public ParcelDetails setWidgetId(Integer widgetId) {
		this.widgetId = widgetId;
		return this;
	}
	public ParcelDetails setTrackingNumber(String trackingNumber) {
		this.trackingNumber = trackingNumber;
		return this;
	}
	
	public String getName() {
		return name;
	}
	public String getTrackingNumber() {
		return trackingNumber;
	}
	public Boolean isMarked() {
		return marked;
	}
	public Boolean isActive() {
		return active;
	}
	public Date getDate() {
		return date;
	}
}
