package me.empirical.android.widget.belposttracker.beans;

import java.util.Date;

/**
 * Parcel summary with chained setters. The boolean and int fields start as false and 0 until set.
 */
public class ParcelInfo {
	
	private String number;
	private Date date;
	private ParcelStatus status;
	private String sender;
	private boolean flagged;
	private int rank;
	private int daysInTransit;
	private boolean notified;
	private String destination;
	private String recipient;
	
	public String getNumber() {
		return number;
	}
	public ParcelInfo setRank(int rank) {
		this.rank = rank;
		return this;
	}
	public ParcelInfo setNumber(String number) {
		this.number = number;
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
	public ParcelInfo setFlagged(boolean flagged) {
		this.flagged = flagged;
		return this;
	}
	public Date getDate() {
		return date;
	}
	public ParcelInfo setDaysInTransit(int daysInTransit) {
		this.daysInTransit = daysInTransit;
		return this;
	}
	public ParcelInfo setSender(String sender) {
		this.sender = sender;
		return this;
	}
	public void setNotified(boolean notified) {
		this.notified = notified;
	}
	public String getSender() {
		return sender;
	}
	public ParcelInfo setRecipient(String recipient) {
		this.recipient = recipient;
		return this;
	}
	public String getRecipient() {
		return recipient;
	}
	public ParcelInfo setDestination(String destination) {
		this.destination = destination;
		return this;
	}
	public boolean isFlagged() {
		return flagged;
	}
	public ParcelStatus getStatus() {
		return status;
	}
	public int getRank() {
		return rank;
	}
	/**
	 * The int is boxed on return, so this never yields null.
	 */
	public Integer getDaysInTransit() {
		return daysInTransit;
	}
	public boolean isNotified() {
		return notified;
	}	
}
