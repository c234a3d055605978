/*
 * Holds the int ids of the app's strings, one public static final field per string. Code passes
 * these ids to Resources.getString and to MaterialDialog.Builder methods such as title and
 * positiveText. Most fields get their value in the declaration. The rest are blank finals that get
 * their value once, in the static block below.
 */
package unnamed;

public final class StringIds {
	
	/**
	 * A field with an initializer here is a compile-time constant, and its value is copied into
	 * each class that uses it. A field without one is a blank final: it is read from this class at
	 * run time, and it cannot serve as a switch case label because it is not a constant
	 * expression. The compiler also requires every blank final to be assigned exactly once in the
	 * static block.
	 */
	public static final int
		abc_action_bar_home_description = 0x7f0d0000,
		abc_action_bar_home_description_format = 0x7f0d0001,
		abc_action_bar_home_subtitle_description_format = 0x7f0d0002,
		abc_action_bar_up_description = 0x7f0d0003,
		abc_action_menu_overflow_description = 0x7f0d0004,
		abc_action_mode_done = 0x7f0d0005,
		abc_activity_chooser_view_see_all = 0x7f0d0006,
		abc_activitychooserview_choose_application = 0x7f0d0007,
		abc_searchview_description_clear = 0x7f0d0008,
		abc_searchview_description_query = 0x7f0d0009,
		abc_searchview_description_search = 0x7f0d000a,
		abc_searchview_description_submit = 0x7f0d000b,
		abc_searchview_description_voice = 0x7f0d000c,
		abc_shareactionprovider_share_with = 0x7f0d000d,
		abc_shareactionprovider_share_with_application = 0x7f0d000e,
		abc_toolbar_collapse_description = 0x7f0d000f,
		accept = 0x7f0d0010,
		action_new_parcel = 0x7f0d0011,
		action_sort_items = 0x7f0d0012,
		activationTitle = 0x7f0d0013,
		activitySendName,
		addParcelTitle,
		admob_publisher_fullScreen = 0x7f0d0016,
		admob_publisher_id = 0x7f0d0017,
		admob_publisher_id_full_Screen,
		amazon_ad_key,
		app_name,
		app_paid_version,
		app_promo_url_browser,
		app_promo_url_market,
		application_error = 0x7f0d001e,
		auth_google_play_services_client_facebook_display_name = 0x7f0d001f,
		auth_google_play_services_client_google_display_name = 0x7f0d0020,
		auto_tracking_combo_label = 0x7f0d0021,
		badCaptchaMessage = 0x7f0d0022,
		badNumberMessage = 0x7f0d0023,
		button_check_text = 0x7f0d0024,
		button_copy_track_number_label = 0x7f0d0025,
		button_renew_text = 0x7f0d0026,
		button_save = 0x7f0d0027,
		button_scan_label = 0x7f0d0028,
		buy_button = 0x7f0d0029,
		captcha_code_hint = 0x7f0d002a,
		changeParcelStatus,
		chooseUIMessage,
		click_renew_button = 0x7f0d002d,
		clipboad_coppied_label,
		clipboad_export_label,
		clipboad_import_nodata,
		clipboad_import_wrong,
		common_android_wear_notification_needs_update_text = 0x7f0d0032,
		common_android_wear_update_text = 0x7f0d0033,
		common_android_wear_update_title = 0x7f0d0034,
		common_google_play_services_api_unavailable_text = 0x7f0d0035,
		common_google_play_services_enable_button = 0x7f0d0036,
		common_google_play_services_enable_text = 0x7f0d0037,
		common_google_play_services_enable_title = 0x7f0d0038,
		common_google_play_services_error_notification_requested_by_msg = 0x7f0d0039,
		common_google_play_services_install_button = 0x7f0d003a,
		common_google_play_services_install_text_phone = 0x7f0d003b,
		common_google_play_services_install_text_tablet = 0x7f0d003c,
		common_google_play_services_install_title = 0x7f0d003d,
		common_google_play_services_invalid_account_text = 0x7f0d003e,
		common_google_play_services_invalid_account_title = 0x7f0d003f,
		common_google_play_services_needs_enabling_title = 0x7f0d0040,
		common_google_play_services_network_error_text = 0x7f0d0041,
		common_google_play_services_network_error_title = 0x7f0d0042,
		common_google_play_services_notification_needs_update_title = 0x7f0d0043,
		common_google_play_services_notification_ticker = 0x7f0d0044,
		common_google_play_services_sign_in_failed_text = 0x7f0d0045,
		common_google_play_services_sign_in_failed_title = 0x7f0d0046,
		common_google_play_services_unknown_issue = 0x7f0d0047,
		common_google_play_services_unsupported_text = 0x7f0d0048,
		common_google_play_services_unsupported_title = 0x7f0d0049,
		common_google_play_services_update_button = 0x7f0d004a,
		common_google_play_services_update_text = 0x7f0d004b,
		common_google_play_services_update_title = 0x7f0d004c,
		common_google_play_services_updating_text = 0x7f0d004d,
		common_google_play_services_updating_title = 0x7f0d004e,
		common_open_on_phone = 0x7f0d004f,
		common_signin_button_text = 0x7f0d0050,
		common_signin_button_text_long = 0x7f0d0051,
		configButtonMenu = 0x7f0d0052,
		configureUINo,
		configureUIYes,
		contactUs = 0x7f0d0055,
		contact_developer = 0x7f0d0056,
		contact_developer_menu_label = 0x7f0d0057,
		create_calendar_message = 0x7f0d0058,
		create_calendar_title = 0x7f0d0059,
		datepicker_time_label_manual = 0x7f0d005a,
		decline = 0x7f0d005b,
		define_FloatingActionButton = 0x7f0d005c,
		deleteButtonCancel,
		deleteButtonYes,
		deleteParcelMessage,
		deleteParcelTitle,
		deliveredStatus = 0x7f0d0061,
		descriprionLoading = 0x7f0d0062,
		designDialogMessage,
		designLightOldButton,
		designNewButton,
		deviceNormName = 0x7f0d0066,
		drawer_close,
		drawer_open,
		editParcel = 0x7f0d0069,
		editParcelTitle,
		emptyString = 0x7f0d006b,
		exportButtonMenu = 0x7f0d006c,
		faveButtonMenu = 0x7f0d006d,
		floatButtonButtonNo,
		floatButtonButtonYes,
		floatingButtonMessage,
		formError,
		importButtonMenu = 0x7f0d0072,
		import_anyway,
		import_cancel,
		import_remove_title,
		import_warning,
		installPaidVersion = 0x7f0d0077,
		internet_required = 0x7f0d0078,
		library_FloatingActionButton_author = 0x7f0d0079,
		library_FloatingActionButton_authorWebsite = 0x7f0d007a,
		library_FloatingActionButton_isOpenSource = 0x7f0d007b,
		library_FloatingActionButton_libraryDescription = 0x7f0d007c,
		library_FloatingActionButton_libraryName = 0x7f0d007d,
		library_FloatingActionButton_libraryVersion = 0x7f0d007e,
		library_FloatingActionButton_libraryWebsite = 0x7f0d007f,
		library_FloatingActionButton_licenseId = 0x7f0d0080,
		library_FloatingActionButton_repositoryLink = 0x7f0d0081,
		loadingMessage,
		makeDeliveredMenu = 0x7f0d0083,
		makeUnDeliveredMenu = 0x7f0d0084,
		markAllAsRead = 0x7f0d0085,
		menuSectionParcels,
		menu_action_search = 0x7f0d0087,
		menu_search_hint,
		name_tracking_hint = 0x7f0d0089,
		neverButton,
		noRateButton,
		notNowButton,
		okButton = 0x7f0d008d,
		parcelsSectionActive,
		parcelsSectionActiveActionBar,
		parcelsSectionAll,
		parcelsSectionAllActionBar,
		parcelsSectionDelivered,
		parcelsSectionDeliveredActionBar,
		parcelsSectionMarked,
		parcelsSectionMarkedActionBar,
		parcelsSectionNewStatusActionBar,
		postOffice = 0x7f0d0097,
		prefsFloatButtons = 0x7f0d0098,
		prefsTitle,
		prefsTitleAllNotifications = 0x7f0d009a,
		prefsTitleLedNotification = 0x7f0d009b,
		prefsTitleLightDesign = 0x7f0d009c,
		prefsTitleSilentHoursEnd = 0x7f0d009d,
		prefsTitleSilentHoursFrom = 0x7f0d009e,
		prefsTitleSilentHoursTitle = 0x7f0d009f,
		prefsTitleSoundNotification = 0x7f0d00a0,
		prefsTitleVibroNotification = 0x7f0d00a1,
		quit_button = 0x7f0d00a2,
		rateButtonMenu = 0x7f0d00a3,
		rateDialogMessage,
		rateDialogRateButton,
		rateDialogTitle,
		refreshAllButtonMenu = 0x7f0d00a7,
		refreshButtonMenu = 0x7f0d00a8,
		remindLaterButton,
		removeParcel = 0x7f0d00aa,
		requiredField = 0x7f0d00ab,
		serialNumberMessage = 0x7f0d00ac,
		serial_number_hint = 0x7f0d00ad,
		sortCheckBox = 0x7f0d00ae,
		sortCountDays = 0x7f0d00af,
		sortDialogTitle,
		sortEventTime = 0x7f0d00b1,
		sortNameType = 0x7f0d00b2,
		sortTrackingNumber = 0x7f0d00b3,
		statusAccepted,
		statusConnectionProblem,
		statusCustomsCleared,
		statusCustomsEntered,
		statusCustomsRecord,
		statusCustomsRecordReason,
		statusCustomsWaitingData,
		statusCustomsWaitingDataEnd,
		statusDelivered,
		statusLoading,
		statusLocalGettingInto,
		statusLocalPassedFrom,
		statusLocalProcessingArea,
		statusMainListNotFound,
		statusMinsk,
		statusNonDelivered,
		statusNotFound,
		statusNotSpecified,
		statusNothingFound,
		statusParcelDeparture,
		statusPassedFrom,
		statusPostOfficeArrived,
		statusPostOfficeSended,
		statusRefreshParcel,
		statusSortFacilityDone,
		statusSortFacilityEntered,
		statusTryingDelivery,
		store_picture_message = 0x7f0d00cf,
		store_picture_title = 0x7f0d00d0,
		subjectEmail,
		tapToUpdate,
		timeUpdate = 0x7f0d00d3,
		titleLoading = 0x7f0d00d4,
		toast_check_license = 0x7f0d00d5,
		tracking_code_hint = 0x7f0d00d6,
		tryPackTrackText = 0x7f0d00d7,
		try_again_button = 0x7f0d00d8,
		unfaveButtonMenu = 0x7f0d00d9,
		unlicensed_dialog_body = 0x7f0d00da,
		unlicensed_dialog_title = 0x7f0d00db,
		updateButton,
		updateDialogMessage,
		updateDialogTitle,
		updatePeriodName = 0x7f0d00df,
		update_time_label = 0x7f0d00e0,
		validationAlreadyExistedTrackingNumder,
		validationInvalidNumber,
		validationRequired,
		widgetDialogTitle,
		widgetFromExistedNumber,
		widgetFromNewNumber,
		wrongCodeEditText = 0x7f0d00e7,
		wrongSerialEditText = 0x7f0d00e8,
		zxing_app_name = 0x7f0d00e9,
		zxing_button_cancel = 0x7f0d00ea,
		zxing_button_ok = 0x7f0d00eb,
		zxing_contents_contact = 0x7f0d00ec,
		zxing_contents_email = 0x7f0d00ed,
		zxing_contents_location = 0x7f0d00ee,
		zxing_contents_phone = 0x7f0d00ef,
		zxing_contents_sms = 0x7f0d00f0,
		zxing_contents_text = 0x7f0d00f1,
		zxing_menu_encode_mecard = 0x7f0d00f2,
		zxing_menu_encode_vcard = 0x7f0d00f3,
		zxing_menu_help = 0x7f0d00f4,
		zxing_menu_share = 0x7f0d00f5,
		zxing_msg_camera_framework_bug = 0x7f0d00f6,
		zxing_msg_default_format = 0x7f0d00f7,
		zxing_msg_default_meta = 0x7f0d00f8,
		zxing_msg_default_status = 0x7f0d00f9,
		zxing_msg_default_time = 0x7f0d00fa,
		zxing_msg_default_type = 0x7f0d00fb,
		zxing_msg_encode_contents_failed = 0x7f0d00fc,
		zxing_msg_unmount_usb = 0x7f0d00fd,
		zxinglegacy_app_name = 0x7f0d00fe,
		zxinglegacy_button_back = 0x7f0d00ff,
		zxinglegacy_button_cancel = 0x7f0d0100,
		zxinglegacy_button_done = 0x7f0d0101,
		zxinglegacy_button_ok = 0x7f0d0102,
		zxinglegacy_contents_contact = 0x7f0d0103,
		zxinglegacy_contents_email = 0x7f0d0104,
		zxinglegacy_contents_location = 0x7f0d0105,
		zxinglegacy_contents_phone = 0x7f0d0106,
		zxinglegacy_contents_sms = 0x7f0d0107,
		zxinglegacy_contents_text = 0x7f0d0108,
		zxinglegacy_menu_encode_mecard = 0x7f0d0109,
		zxinglegacy_menu_encode_vcard = 0x7f0d010a,
		zxinglegacy_menu_help = 0x7f0d010b,
		zxinglegacy_menu_share = 0x7f0d010c,
		zxinglegacy_msg_camera_framework_bug = 0x7f0d010d,
		zxinglegacy_msg_default_format = 0x7f0d010e,
		zxinglegacy_msg_default_meta = 0x7f0d010f,
		zxinglegacy_msg_default_status = 0x7f0d0110,
		zxinglegacy_msg_default_time = 0x7f0d0111,
		zxinglegacy_msg_default_type = 0x7f0d0112,
		zxinglegacy_msg_encode_contents_failed = 0x7f0d0113,
		zxinglegacy_msg_unmount_usb = 0x7f0d0114;

	static {
		// These assignments fill the gaps in the declared sequence. For example, activitySendName
		// and addParcelTitle take 0x7f0d0014 and 0x7f0d0015, which lie between activationTitle at
		// 0x7f0d0013 and admob_publisher_fullScreen at 0x7f0d0016.
		activitySendName = 0x7f0d0014;
		addParcelTitle = 0x7f0d0015;
		admob_publisher_id_full_Screen = 0x7f0d0018;
		amazon_ad_key = 0x7f0d0019;
		app_name = 0x7f0d001a;
		app_paid_version = 0x7f0d001b;
		app_promo_url_browser = 0x7f0d001c;
		app_promo_url_market = 0x7f0d001d;
		changeParcelStatus = 0x7f0d002b;
		chooseUIMessage = 0x7f0d002c;
		clipboad_coppied_label = 0x7f0d002e;
		clipboad_export_label = 0x7f0d002f;
		clipboad_import_nodata = 0x7f0d0030;
		clipboad_import_wrong = 0x7f0d0031;
		// A new id declared without an initializer needs its own line in this block. Dropping a
		// line leaves that field unassigned, and the class no longer compiles.
		configureUINo = 0x7f0d0053;
		configureUIYes = 0x7f0d0054;
		// showDeleteDialog uses these four ids: deleteParcelTitle for the title,
		// deleteParcelMessage for the text read through getResources, and deleteButtonYes and
		// deleteButtonCancel for the buttons. They run from 0x7f0d005d to 0x7f0d0060, directly
		// after define_FloatingActionButton at 0x7f0d005c.
		deleteButtonCancel = 0x7f0d005d;
		deleteButtonYes = 0x7f0d005e;
		deleteParcelMessage = 0x7f0d005f;
		deleteParcelTitle = 0x7f0d0060;
		designDialogMessage = 0x7f0d0063;
		designLightOldButton = 0x7f0d0064;
		designNewButton = 0x7f0d0065;
		drawer_close = 0x7f0d0067;
		drawer_open = 0x7f0d0068;
		editParcelTitle = 0x7f0d006a;
		floatButtonButtonNo = 0x7f0d006e;
		floatButtonButtonYes = 0x7f0d006f;
		floatingButtonMessage = 0x7f0d0070;
		formError = 0x7f0d0071;
		import_anyway = 0x7f0d0073;
		import_cancel = 0x7f0d0074;
		import_remove_title = 0x7f0d0075;
		import_warning = 0x7f0d0076;
		// loadingMessage takes 0x7f0d0082, between library_FloatingActionButton_repositoryLink at
		// 0x7f0d0081 and makeDeliveredMenu at 0x7f0d0083.
		loadingMessage = 0x7f0d0082;
		menuSectionParcels = 0x7f0d0086;
		menu_search_hint = 0x7f0d0088;
		neverButton = 0x7f0d008a;
		noRateButton = 0x7f0d008b;
		notNowButton = 0x7f0d008c;
		// The nine parcelsSection ids fill 0x7f0d008e through 0x7f0d0096, between okButton at
		// 0x7f0d008d and postOffice at 0x7f0d0097.
		parcelsSectionActive = 0x7f0d008e;
		parcelsSectionActiveActionBar = 0x7f0d008f;
		parcelsSectionAll = 0x7f0d0090;
		parcelsSectionAllActionBar = 0x7f0d0091;
		parcelsSectionDelivered = 0x7f0d0092;
		parcelsSectionDeliveredActionBar = 0x7f0d0093;
		parcelsSectionMarked = 0x7f0d0094;
		parcelsSectionMarkedActionBar = 0x7f0d0095;
		parcelsSectionNewStatusActionBar = 0x7f0d0096;
		// prefsTitle takes 0x7f0d0099, between prefsFloatButtons at 0x7f0d0098 and
		// prefsTitleAllNotifications at 0x7f0d009a.
		prefsTitle = 0x7f0d0099;
		rateDialogMessage = 0x7f0d00a4;
		rateDialogRateButton = 0x7f0d00a5;
		rateDialogTitle = 0x7f0d00a6;
		remindLaterButton = 0x7f0d00a9;
		sortDialogTitle = 0x7f0d00b0;
		// The status ids form a run of 27 values, from 0x7f0d00b4 to 0x7f0d00ce. The run sits
		// between sortTrackingNumber at 0x7f0d00b3 and store_picture_message at 0x7f0d00cf. Each
		// id in the run is one more than the id before it.
		statusAccepted = 0x7f0d00b4;
		statusConnectionProblem = 0x7f0d00b5;
		statusCustomsCleared = 0x7f0d00b6;
		statusCustomsEntered = 0x7f0d00b7;
		statusCustomsRecord = 0x7f0d00b8;
		statusCustomsRecordReason = 0x7f0d00b9;
		statusCustomsWaitingData = 0x7f0d00ba;
		statusCustomsWaitingDataEnd = 0x7f0d00bb;
		statusDelivered = 0x7f0d00bc;
		statusLoading = 0x7f0d00bd;
		statusLocalGettingInto = 0x7f0d00be;
		statusLocalPassedFrom = 0x7f0d00bf;
		statusLocalProcessingArea = 0x7f0d00c0;
		statusMainListNotFound = 0x7f0d00c1;
		statusMinsk = 0x7f0d00c2;
		statusNonDelivered = 0x7f0d00c3;
		statusNotFound = 0x7f0d00c4;
		statusNotSpecified = 0x7f0d00c5;
		statusNothingFound = 0x7f0d00c6;
		statusParcelDeparture = 0x7f0d00c7;
		statusPassedFrom = 0x7f0d00c8;
		statusPostOfficeArrived = 0x7f0d00c9;
		statusPostOfficeSended = 0x7f0d00ca;
		statusRefreshParcel = 0x7f0d00cb;
		statusSortFacilityDone = 0x7f0d00cc;
		statusSortFacilityEntered = 0x7f0d00cd;
		statusTryingDelivery = 0x7f0d00ce;
		subjectEmail = 0x7f0d00d1;
		tapToUpdate = 0x7f0d00d2;
		// The three update ids take 0x7f0d00dc to 0x7f0d00de, between unlicensed_dialog_title at
		// 0x7f0d00db and updatePeriodName at 0x7f0d00df.
		updateButton = 0x7f0d00dc;
		updateDialogMessage = 0x7f0d00dd;
		updateDialogTitle = 0x7f0d00de;
		// The validation and widget ids close the block. They run from 0x7f0d00e1 to 0x7f0d00e6,
		// after update_time_label at 0x7f0d00e0 and before wrongCodeEditText at 0x7f0d00e7.
		validationAlreadyExistedTrackingNumder = 0x7f0d00e1;
		validationInvalidNumber = 0x7f0d00e2;
		validationRequired = 0x7f0d00e3;
		widgetDialogTitle = 0x7f0d00e4;
		widgetFromExistedNumber = 0x7f0d00e5;
		widgetFromNewNumber = 0x7f0d00e6;
	}
}
