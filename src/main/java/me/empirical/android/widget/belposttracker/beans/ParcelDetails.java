package me.empirical.android.widget.belposttracker.beans;

import java.util.Date;

/**
 * Display row for parcel details, built through chained setters.
 */
public class ParcelDetails {
	
	private Date date;
	private String title;
	private String subtitle;
	private Integer count;
	private Integer code;
	private Boolean important;
	private Boolean visible;
	
	public ParcelDetails() {
		visible = true;
		subtitle = "";
		title = "";
		count = 0;
		// A code of -2 marks details whose code was never set.
		code = -2;
		important = false;
	}
	
	public Integer getCount() {
		return count;
	}
	public ParcelDetails setImportant(Boolean important) {
		this.important = important;
		return this;
	}
 	public ParcelDetails setCount(Integer count) {
		this.count = count;
		return this;
	}
	public ParcelDetails setTitle(String title) {
		this.title = title;
		return this;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	
	public Integer getCode() {
		return code;
	}
	public ParcelDetails setVisible(Boolean visible) {
		this.visible = visible;
		return this;
	}
	public ParcelDetails setCode(Integer code) {
		this.code = code;
		return this;
	}
	public ParcelDetails setSubtitle(String subtitle) {
		this.subtitle = subtitle;
		return this;
	}
	
	public String getTitle() {
		return title;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public Boolean isImportant() {
		return important;
	}
	public Boolean isVisible() {
		return visible;
	}
	public Date getDate() {
		return date;
	}
}
