/*
 * Record of one tracking step: status, location, date, a numeric code and an optional note, where
 * only the note can change after construction.
 */
package me.empirical.android.widget.belposttracker.beans;

import java.util.Date;

public class ParcelRecord {
	
	private Date date;
	private String location;
	private String note;
	private int code;
	private ParcelStatus status;

	/**
	 * Delegates the shared fields to the four-argument constructor, then adds the note; with that
	 * other constructor the note stays null until setNote is called.
	 */
	public ParcelRecord(String note, ParcelStatus status, String location, Date date, int code) {
		this(status, location, date, code);
		this.note = note;
	}
	
	public ParcelRecord(ParcelStatus status, String location, Date date, int code) {
		this.location = location;
		this.code = code;
		this.date = date;
		this.status = status;
	}
	
	public ParcelStatus getStatus() {
		return status;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public String getLocation() {
		return location;
	}

	public Date getDate() {
		return date;
	}

	public int getCode() {
		return code;
	}

	public String getNote() {
		return note;
	}
	
}
