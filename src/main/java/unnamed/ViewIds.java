/*
 * Maps names to fixed int values that callers look up by symbol; the class holds nothing but
 * constant fields. Every value shares the upper half 0x7f0b, and the lower halves cover 0x0000
 * through 0x00f8 with each number used exactly once, so no two names in the class are equal.
 * Declaration order does not follow the values: each field carries its own literal, so moving a
 * line changes nothing, while editing a literal can make two names equal. Because the fields are
 * compile-time constants, javac inlines them into callers, and they can serve as switch case
 * labels, where two equal values would be rejected as duplicate labels.
 */
package unnamed;

public final class ViewIds {
    /**
     * The first two fields sit outside the mostly alphabetical run that starts at actionSortItems;
     * their values, 0x7f0b0075 and 0x7f0b00ab, fall mid-range, so a field's position in the file
     * says nothing about its number.
     */
    public static final int Text=0x7f0b0075;
    public static final int InnerRelativeLayout= 0x7f0b00ab;

    /**
     * Values are not assigned by position: this field holds 0x7f0b00e0, the next holds 0x7f0b0044,
     * and the lowest value of all, 0x7f0b0000, sits two lines further down.
     */
    public static final int actionSortItems=  0x7f0b00e0;
    public static final int action_bar = 0x7f0b0044;
    /**
     * Holds the bottom of the range, low half 0x0000.
     */
    public static final int action_bar_activity_content=  0x7f0b0000;
    public static final int action_bar_container = 0x7f0b0043;
    public static final int action_bar_root=  0x7f0b003f;
    public static final int action_mode_bar = 0x7f0b0041;
    public static final int action_mode_bar_stub = 0x7f0b0040;
    public static final int action_bar_spinner= 0x7f0b0001;
    public static final int action_bar_subtitle = 0x7f0b0032;
    public static final int action_bar_title = 0x7f0b0031;
    public static final int action_context_bar = 0x7f0b0045;
    /**
     * action_menu_divider and action_menu_presenter take 0x0002 and 0x0003, right after
     * action_bar_activity_content at 0x0000 and action_bar_spinner at 0x0001, so these four fill
     * the bottom of the range.
     */
    public static final int action_menu_divider=  0x7f0b0002;
    public static final int action_menu_presenter= 0x7f0b0003;
    public static final int action_mode_close_button = 0x7f0b0033;
    public static final int activity_chooser_view_content=  0x7f0b0034;
    /**
     * adView here (0x72) and adview below (0xa1) differ only in letter case, and Java treats them
     * as two fields with two values, so a caller must spell the case exactly. Each sits one above
     * a forAd field: forAd is 0x71 and forAdAmazon is 0xa0.
     */
    public static final int adView= 0x7f0b0072;
    public static final int adjust_height =  0x7f0b0027;
    public static final int adjust_width =0x7f0b0028;
    public static final int adview= 0x7f0b00a1;
    public static final int all_menu  =    0x7f0b00db;
    /**
     * always (0x29) belongs to an unbroken run from 0x19 to 0x30 that starts directly above the
     * low zxinglegacy_ values, which end at 0x18, and holds short lower-case names such as
     * listMode, normal, tabMode, showHome, never and wrap_content.
     */
    public static final int always =       0x7f0b0029;
    public static final int auto_tracking_text_view = 0x7f0b00a6;
    public static final int beginning  =   0x7f0b0024;
    /**
     * The button fields run from buttonBarDivider at 0x93 through the default group, Frame 0x94,
     * Neutral 0x95, Negative 0x96 and Positive 0x97, and then the stacked group from Frame 0x98.
     * The stacked group orders its values Positive 0x99, Negative 0x9a, Neutral 0x9b, so the two
     * groups are not offset copies of each other.
     */
    public static final int buttonBarDivider  =    0x7f0b0093;
    public static final int buttonDefaultFrame=    0x7f0b0094;
    public static final int buttonDefaultNegative  =       0x7f0b0096;
    public static final int buttonDefaultNeutral=  0x7f0b0095;
    public static final int buttonDefaultPositive= 0x7f0b0097;
    public static final int buttonStackedFrame =   0x7f0b0098;
    public static final int buttonStackedNegative= 0x7f0b009a;
    public static final int buttonStackedNeutral=  0x7f0b009b;
    public static final int buttonStackedPositive= 0x7f0b0099;
    /**
     * The card_statuses_inner group takes 0xaf, 0xb0, 0xb1 and 0xb3 through 0xb5, with day_name,
     * day_of_month and month_name first; the gap at 0xb2 is filled by newStstusPlace, declared
     * further down.
     */
    public static final int card_statuses_inner_day_name=  0x7f0b00af;
    public static final int card_statuses_inner_day_of_month=      0x7f0b00b0;
    public static final int card_statuses_inner_event=     0x7f0b00b3;
    public static final int card_statuses_inner_month_name=        0x7f0b00b1;
    public static final int card_statuses_inner_place=     0x7f0b00b4;
    public static final int card_statuses_inner_time=      0x7f0b00b5;
    public static final int checkbox=      0x7f0b003c;
    public static final int choose_type_start_date=        0x7f0b00a7;
    public static final int collapseActionView =   0x7f0b002a;
    public static final int conf_group=    0x7f0b009f;
    public static final int control=       0x7f0b009c;
    /**
     * content (0x8f), contentScrollView (0x8e), contentListViewFrame (0x90), contentListView
     * (0x91) and customViewFrame (0x92) form one block from 0x8e to 0x92, preceded by titleFrame
     * at 0x8c and titleBarDivider at 0x8d, even though they are declared in another order.
     */
    public static final int content =    0x7f0b008f;
    public static final int contentListView=       0x7f0b0091;
    public static final int contentListViewFrame=  0x7f0b0090;
    public static final int contentScrollView=     0x7f0b008e;
    public static final int customViewFrame=       0x7f0b0092;
    public static final int daysAfterAccept=       0x7f0b007d;
    public static final int daysCircle     =       0x7f0b007c;
    /**
     * daysInfo (0x7a) and days_info (0x7f) are separate names with separate values; the underscore
     * is part of the identifier, so mixing them up silently yields the other number rather than a
     * compile error.
     */
    public static final int daysInfo=      0x7f0b007a;
    public static final int days_info=     0x7f0b007f;
    public static final int decor_content_parent=  0x7f0b0042;
    public static final int default_activity_button=       0x7f0b0037;
    public static final int dialog =       0x7f0b002e;
    public static final int disableHome    =       0x7f0b001c;
    public static final int dropdown =     0x7f0b002f;
    public static final int edit_query =   0x7f0b0046;
    public static final int expand_activities_button=      0x7f0b0035;
    public static final int end =  0x7f0b0025;
    public static final int expanded_menu= 0x7f0b003b;
    public static final int fab            =       0x7f0b0066;
    public static final int faveButtonMenu= 0x7f0b00e9;
    public static final int forAd  =       0x7f0b0071;
    public static final int forAdAmazon=   0x7f0b00a0;
    public static final int format_text_view=      0x7f0b00cf;
    public static final int fragementForList=    0x7f0b0062;
    /**
     * groupSort at 0x53 opens a block of sort fields laid out in steps of three (low halves): each
     * Wrapper holds one below its sort field and the next title field holds one above, for example
     * sortCountDaysWrapper 0x57, sortCountDays 0x58, titleCountDays 0x59, and likewise 0x5a to
     * 0x5c for TrackingNumber and 0x5d to 0x5f for NameType.
     */
    public static final int groupSort=      0x7f0b0053;
    public static final int home           =       0x7f0b0004;
    public static final int homeAsUp=      0x7f0b001d;
    public static final int home_layout=   0x7f0b0063;
    public static final int icon=  0x7f0b0039;
    public static final int ifRoom =       0x7f0b002b;
    public static final int image =        0x7f0b0036;
    public static final int importInfo=    0x7f0b00e5;
    public static final int innerClickableItem=    0x7f0b0074;
    public static final int installPaid=   0x7f0b00e7;
    public static final int layout_pull_update=    0x7f0b0069;
    public static final int left_drawer    =       0x7f0b0073;
    public static final int list_item=     0x7f0b0038;
    public static final int listMode=      0x7f0b0019;
    public static final int main_item_days_after_accept=       0x7f0b0081;
    public static final int main_item_overflow_button=     0x7f0b007e;
    public static final int main_item_status_time=     0x7f0b0088;
    public static final int main_item_truck_image=      0x7f0b0080;
    public static final int main_ok        =       0x7f0b00ac;
    public static final int makeDelivered  =       0x7f0b00eb;
    public static final int makeUnDelivered=       0x7f0b00ec;
    public static final int manual_date_layout=    0x7f0b00a8;
    public static final int rateApplication=       0x7f0b00e1;
    public static final int markAllReadMenu=       0x7f0b00ee;
    /**
     * menu_encode holds 0x7f0b00f8, the largest value in the class.
     */
    public static final int menu_encode=   0x7f0b00f8;
    public static final int menu_help =    0x7f0b00f6;
    public static final int menu_share=    0x7f0b00f7;
    public static final int meta_text_view_label=  0x7f0b00d2;
    public static final int middle =       0x7f0b0026;
    public static final int mini   =       0x7f0b0023;
    public static final int myfragment=    0x7f0b0070;
    public static final int namePlusNumber =       0x7f0b0078;
    public static final int name_tracking_parcel=  0x7f0b00a2;
    public static final int navmenuitem_label=     0x7f0b009d;
    public static final int navmenusection_label=  0x7f0b009e;
    public static final int never  =       0x7f0b002c;
    public static final int newStatusesBackbgound= 0x7f0b0083;
    public static final int newStstusPlace =       0x7f0b00b2;
    public static final int none   =       0x7f0b001e;
    public static final int normal =       0x7f0b001a;
    public static final int nothingfoundtextview=  0x7f0b006b;
    /**
     * parcelStatus, postOfficeLiner, postOffice and timeUpdate take 0xb8 to 0xbb, directly after
     * wholeWidget (0xb6) and widget_nameTrakingParcel (0xb7), so the block runs unbroken from 0xb6
     * to 0xbb; wholeWidget_Loading, by contrast, is 0x6c.
     */
    public static final int parcelStatus=  0x7f0b00b8;
    public static final int postOfficeLiner=       0x7f0b00b9;
    public static final int postOffice=    0x7f0b00ba;
    public static final int progress_circular=     0x7f0b0005;
    public static final int progress_horizontal=   0x7f0b0006;
    public static final int radio  =       0x7f0b003e;
    public static final int rating_info=   0x7f0b0085;
    public static final int refresh=       0x7f0b0064;
    public static final int refreshAll=    0x7f0b00de;
    public static final int refreshNothing=        0x7f0b0068;
    public static final int relative_layout=       0x7f0b006f;
    public static final int removeParcelMenu=      0x7f0b00ef;
    public static final int root           =       0x7f0b0052;
    /**
     * search (0xdd) lies far from the search_ fields, which together with submit_area fill 0x47
     * through 0x51 without gaps, so a shared prefix does not mean neighbouring values.
     */
    public static final int search=        0x7f0b00dd;
    public static final int search_badge   =       0x7f0b0048;
    public static final int search_bar     =       0x7f0b0047;
    public static final int search_button =        0x7f0b0049;
    public static final int search_close_btn=      0x7f0b004e;
    public static final int search_edit_frame=     0x7f0b004a;
    public static final int search_go_btn  =       0x7f0b0050;
    public static final int search_mag_icon=       0x7f0b004b;
    public static final int search_plate   =       0x7f0b004c;
    public static final int search_src_text=       0x7f0b004d;
    public static final int search_voice_btn=      0x7f0b0051;
    public static final int shortcut=      0x7f0b003d;
    public static final int showCustom=    0x7f0b001f;
    public static final int showHome=      0x7f0b0020;
    public static final int showTitle=     0x7f0b0021;
    /**
     * sortAsckending (0x60) and titleSortAsckending (0x61) end the sort block; unlike the four
     * groups before them they have no Wrapper field, so this pair spans two values instead of
     * three.
     */
    public static final int sortAsckending =       0x7f0b0060;
    public static final int sortCountDays  =       0x7f0b0058;
    public static final int sortCountDaysWrapper=  0x7f0b0057;
    /**
     * The step-of-three pattern still holds here, but the field one above sortEventTime (0x55) is
     * titleSort1 at 0x56, not a name built from EventTime.
     */
    public static final int sortEventTime  =       0x7f0b0055;
    public static final int sortEventTimeWrapper=  0x7f0b0054;
    public static final int sortNameType   =       0x7f0b005e;
    public static final int sortNameTypeWrapper=   0x7f0b005d;
    public static final int sortTrackingNumber=    0x7f0b005b;
    public static final int sortTrackingNumberWrapper=     0x7f0b005a;
    public static final int split_action_bar= 0x7f0b0007;
    public static final int startTrackingTime=     0x7f0b00aa;
    public static final int statusInfo=    0x7f0b0077;
    public static final int statuses_list_view=    0x7f0b0067;
    public static final int submit_area    =       0x7f0b004f;
    public static final int tabMode        =       0x7f0b001b;
    public static final int timeUpdate     =       0x7f0b00bb;
    public static final int title          =       0x7f0b003a;
    public static final int titleBarDivider=       0x7f0b008d;
    public static final int titleCountDays =       0x7f0b0059;
    public static final int titleFrame     =       0x7f0b008c;
    public static final int titleNameType  =       0x7f0b005f;
    public static final int titleSort1     =       0x7f0b0056;
    public static final int titleSortAsckending=   0x7f0b0061;
    public static final int titleTrackingNumber=   0x7f0b005c;
    public static final int toolbar        =       0x7f0b006d;
    public static final int tracking_code  =       0x7f0b00a3;
    public static final int up             =       0x7f0b0008;
    public static final int updatePeriodSpinner=   0x7f0b00a5;
    public static final int update_time_label=     0x7f0b00a4;
    public static final int update_time_label2=    0x7f0b00a9;
    public static final int useLogo        =       0x7f0b0022;
    public static final int wholeWidget    =       0x7f0b00b6;
    public static final int wholeWidget_Loading=   0x7f0b006c;
    public static final int widget_nameTrakingParcel=      0x7f0b00b7;
    public static final int withText       =       0x7f0b002d;
    public static final int wrap_content   =       0x7f0b0030;
    /**
     * The low zxing_ and zxinglegacy_ values mirror each other: zxing_back_button through
     * zxing_return_scan_result use 0x09 to 0x10, and each legacy counterpart is exactly eight
     * higher, for instance zxing_decode 0x0a against zxinglegacy_decode 0x12.
     */
    public static final int zxing_back_button=     0x7f0b0009;
    public static final int zxing_barcode_image_view=      0x7f0b00bf;
    public static final int zxing_contents_supplement_text_view=   0x7f0b00c6;
    public static final int zxing_contents_text_view=      0x7f0b00c5;
    public static final int zxing_decode   =       0x7f0b000a;
    public static final int zxing_decode_failed=   0x7f0b000b;
    public static final int zxing_decode_succeeded=        0x7f0b000c;
    public static final int zxing_format_text_view=        0x7f0b00c0;
    public static final int zxing_help_contents=   0x7f0b00ca;
    public static final int zxing_image_view=      0x7f0b00c9;
    public static final int zxing_launch_product_query=    0x7f0b000d;
    /**
     * zxing_menu_help (0xf3), zxing_menu_share (0xf4) and zxing_menu_encode (0xf5) sit directly
     * below menu_help, menu_share and menu_encode at 0xf6 to 0xf8, in the same help, share, encode
     * order.
     */
    public static final int zxing_menu_encode=     0x7f0b00f5;
    public static final int zxing_menu_help=       0x7f0b00f3;
    public static final int zxing_menu_share=      0x7f0b00f4;
    public static final int zxing_meta_text_view=  0x7f0b00c4;
    public static final int zxing_meta_text_view_label=     0x7f0b00c3;
    public static final int zxing_preview_view=    0x7f0b00bc;
    public static final int zxing_quit     =       0x7f0b000e;
    public static final int zxing_restart_preview= 0x7f0b000f;
    public static final int zxing_result_button_view=      0x7f0b00c7;
    public static final int zxing_result_view=     0x7f0b00be;
    public static final int zxing_return_scan_result=      0x7f0b0010;
    public static final int zxing_status_view=     0x7f0b00c8;
    public static final int zxing_time_text_view=  0x7f0b00c2;
    public static final int zxing_type_text_view=  0x7f0b00c1;
    public static final int zxing_viewfinder_view= 0x7f0b00bd;
    public static final int zxinglegacy_back_button= 0x7f0b0011;
    /**
     * The higher zxinglegacy_ values run from 0xcb to 0xda in the same order as the zxing_ block
     * at 0xbc to 0xca, fifteen higher each, but two slots in it, 0xcf and 0xd2, belong to the
     * unprefixed format_text_view and meta_text_view_label, and 0xda adds a done_button with no
     * zxing_ counterpart.
     */
    public static final int zxinglegacy_barcode_image_view=        0x7f0b00ce;
    public static final int zxinglegacy_contents_supplement_text_view=     0x7f0b00d5;
    public static final int zxinglegacy_contents_text_view=        0x7f0b00d4;
    public static final int zxinglegacy_decode=    0x7f0b0012;
    public static final int zxinglegacy_decode_failed=     0x7f0b0013;
    public static final int zxinglegacy_decode_succeeded=  0x7f0b0014;
    public static final int zxinglegacy_done_button=       0x7f0b00da;
    public static final int zxinglegacy_help_contents=     0x7f0b00d9;
    public static final int zxinglegacy_image_view=        0x7f0b00d8;
    public static final int zxinglegacy_launch_product_query=      0x7f0b0015;
    public static final int zxinglegacy_meta_text_view=    0x7f0b00d3;
    public static final int zxinglegacy_preview_view=      0x7f0b00cb;
    public static final int zxinglegacy_quit=      0x7f0b0016;
    public static final int zxinglegacy_restart_preview=   0x7f0b0017;
    public static final int zxinglegacy_result_button_view= 0x7f0b00d6;
    public static final int zxinglegacy_result_view=       0x7f0b00cd;
    public static final int zxinglegacy_return_scan_result= 0x7f0b0018;
    public static final int zxinglegacy_status_view= 0x7f0b00d7;
    public static final int zxinglegacy_time_text_view=    0x7f0b00d1;
    public static final int zxinglegacy_type_text_view=    0x7f0b00d0;
    public static final int zxinglegacy_viewfinder_view=   0x7f0b00cc;
    /**
     * From here to the end the fields leave the alphabetical order used above; placement still has
     * no effect, since each field carries its own literal. The action_settings family is not
     * contiguous: action_settings holds 0xea, while action_settings2 to action_settings4 take 0xf0
     * to 0xf2.
     */
    public static final int action_settings=      0x7f0b00ea;
    public static final int action_settings2=      0x7f0b00f0;
    public static final int action_settings3=      0x7f0b00f1;
    public static final int action_settings4=      0x7f0b00f2;
    public static final int action_scan_code =0x7f0b00dc;
    public static final int action_new_parcel =0x7f0b00df;
    /**
     * The main_item_ fields are split between two places in the file, yet all their values fall
     * between 0x7b and 0x89: the ones here take 0x7b, 0x82, 0x84, 0x86, 0x87 and 0x89, and those
     * declared above take 0x7e, 0x80, 0x81 and 0x88.
     */
    public static final int main_item_count_new_statuses  =0x7f0b0084;
    public static final int main_item_title_name =0x7f0b0086;
    public static final int mainFrame    =0x7f0b008b;
    /**
     * innerClickableItem2 (0x8a) is not next to innerClickableItem (0x74), and
     * materialInnerClickableItem takes 0xae.
     */
    public static final int innerClickableItem2=0x7f0b008a;
    public static final int main_item_frame_new_status   =0x7f0b0082;
    public static final int main_item_marked    =0x7f0b007b;

    public static final int main_item_event     =0x7f0b0089;
    public static final int main_item_number     =0x7f0b0087;
    /**
     * eventStatusPlusPlace (0x79), eventStatus (0xad) and eventDate (0x76) are scattered across
     * the range despite the shared prefix.
     */
    public static final int eventStatusPlusPlace     =0x7f0b0079;
    public static final int materialInnerClickableItem=0x7f0b00ae;

    public static final int eventStatus=0x7f0b00ad;

    public static final int guides_list    =0x7f0b006a;

    public static final int eventDate    =0x7f0b0076;

    public static final int drawer_layout     =0x7f0b006e;

    /**
     * recycle_view_list_parcels (0x65) fills the slot between refresh at 0x64 and fab at 0x66.
     */
    public static final int recycle_view_list_parcels     =0x7f0b0065;


    /**
     * Together with importInfo at 0xe5, these four fill 0xe2 to 0xe6: tryPackTrack 0xe2,
     * openConfig 0xe3, exportInfo 0xe4, contactUs 0xe6, so the first three are declared in falling
     * numeric order.
     */
    public static final int exportInfo=0x7f0b00e4;
    public static final int openConfig=0x7f0b00e3;
    public static final int tryPackTrack=0x7f0b00e2;
    public static final int contactUs=0x7f0b00e6;

    /**
     * copyTrackingNumber (0xed) falls between makeUnDelivered (0xec) and markAllReadMenu (0xee),
     * and unfaveButtonMenu (0xe8) sits one below faveButtonMenu (0xe9).
     */
    public static final int copyTrackingNumber=0x7f0b00ed;
    public static final int unfaveButtonMenu=0x7f0b00e8;
}
