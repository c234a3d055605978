/*
 * Enumerates tracking states, each tied to a string id for its title and an integer code taken
 * from ActionBarIds. getCode gives the code to store, and fromCode maps a stored code back to its
 * constant.
 */
package me.empirical.android.widget.belposttracker.beans;

import unnamed.StringIds;

import me.empirical.android.widget.belposttracker.utils.ActionBarIds;

public enum ParcelStatus {
	SHIPMENT_ACCEPTED(StringIds.statusAccepted, ActionBarIds.homeAsUpId),
	SORT_FACILITY_ENTERED(StringIds.statusSortFacilityEntered, ActionBarIds.noneId),
	SORT_FACILITY_DONE(StringIds.statusSortFacilityDone, ActionBarIds.showCustomId),
	MINSK(StringIds.statusMinsk, ActionBarIds.showHomeId),
	CUSTOMS_ENTERED(StringIds.statusCustomsEntered, ActionBarIds.showTitleId),
	CUSTOMS_RECORD(StringIds.statusCustomsRecord, ActionBarIds.useLogoId),
	CUSTOMS_RECORD_REASON(StringIds.statusCustomsRecordReason, ActionBarIds.miniId),
	CUSTOMS_CLEARED(StringIds.statusCustomsCleared, ActionBarIds.beginningId),
	CUSTOMS_WAITING_DATA(StringIds.statusCustomsWaitingData, ActionBarIds.endId),
	CUSTOMS_WAITING_DATA_END(StringIds.statusCustomsWaitingDataEnd, ActionBarIds.middleId),
	POST_OFFICE_SENDED(StringIds.statusPostOfficeSended, ActionBarIds.adjustHeightId),
	POST_OFFICE_ARRIVED(StringIds.statusPostOfficeArrived, ActionBarIds.adjustWidthId),
	NON_DELIVERED(StringIds.statusNonDelivered, ActionBarIds.alwaysId),
	DELIVERED(StringIds.statusDelivered, ActionBarIds.collapseActionViewId),
	NOTHING_FOUND(StringIds.statusNothingFound, ActionBarIds.ifRoomId),
	NO_CONNECTION(StringIds.statusConnectionProblem, ActionBarIds.neverId),
	REFRESH_PARCEL(StringIds.statusRefreshParcel, ActionBarIds.refreshParcelId),
	PASSED_FROM(StringIds.statusPassedFrom, ActionBarIds.passedFromId),
	TRYING_DELIVERY(StringIds.statusTryingDelivery, ActionBarIds.tryingDeliveryId),
	NOT_SPECIFIED(StringIds.statusNotSpecified, ActionBarIds.notSpecifiedId),
	PARCEL_DEPARTURED(StringIds.statusParcelDeparture, ActionBarIds.parcelDepartureId),
	LOADING(StringIds.statusLoading, ActionBarIds.loadingId),
	LOCAL_PASSED_FROM(StringIds.statusLocalPassedFrom, ActionBarIds.localPassedFromId),
	LOCAL_GETTING_INTO(StringIds.statusLocalGettingInto, ActionBarIds.localGettingIntoId),
	LOCAL_PROCESSING_AREA(StringIds.statusLocalProcessingArea, ActionBarIds.localProcessingAreaId),
	/**
	 * NO_UPDATE carries -1 in place of a string id, so getTitleRes gives -1 for it.
	 */
	NO_UPDATE(-1, ActionBarIds.negativeOne);
	
	private int titleRes;
	private int code;

	private ParcelStatus(int titleRes, int code) {
		this.titleRes = titleRes;
		this.code = code;
	}
	
	/**
	 * Scans in declaration order, and the first constant with an equal code wins. A code that
	 * matches no constant yields LOADING rather than null.
	 */
	public static ParcelStatus fromCode(int code) { 
		ParcelStatus r = LOADING;
		for (ParcelStatus m : values()) {
	        if (m.code == code) {
	        	r = m;
	        	break;
	        }
	    }
		return r;
	}
	
	public int getCode() {
		return code;
	}
	
	public int getTitleRes() {
		return titleRes;
	}
}
