/*
 * Stores parcel tracking data in SQLite in two tables: parcels holds one row per tracking event
 * with a text timestamp and an unread flag, and table_parcel_info holds per-parcel settings keyed
 * by tracking number. Write methods insert events and settings, change flags and widget ids, and
 * delete rows; read methods map cursor columns by position into TrackingEvent and ParcelDetails,
 * taking each parcel's start date from ParcelPrefs rather than from the database. The query and
 * update methods are synchronized on the instance, and most bracket their work with the static
 * openConnectionCount, closing the database only when it drops back to zero. Event rows are found
 * by tracking number plus the millisecond text of their date, so addStatus, markStatusRead,
 * findEvent and getStatusesByTracking must all encode dates the same way.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.empirical.android.widget.belposttracker.beans.App;
import me.empirical.android.widget.belposttracker.beans.ParcelDetails;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.utils.ParcelPrefs;

public class ParcelDatabase extends SQLiteOpenHelper {
    /**
     * Raising this above the version stored on the device makes SQLiteOpenHelper call onUpgrade on
     * the next open; a fresh install calls onCreate instead.
     */
    private static final int DATABASE_VERSION = 2;
    private static final String DATABASE_NAME = "postageData";
    /**
     * Static, so it is shared by every instance while the synchronized lock is per instance; each
     * counting method adds one after opening and closes the database only when its own decrement
     * brings the count back to zero.
     */
    private static volatile int openConnectionCount = 0;

    public ParcelDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    private void createTables(SQLiteDatabase db) {
        // Same schema as onCreate; getStatusesByTracking and findEvent read parcels by column
        // index (id 0, tracking_number 1, update_time 2, event 3, post_office 4, newStatuses 5),
        // so this order must not change.
        String CREATE_TABLE_INFO = "CREATE TABLE parcels(id INTEGER PRIMARY KEY,tracking_number TEXT,update_time TEXT,event TEXT,post_office TEXT,newStatuses INTEGER)";
        db.execSQL(CREATE_TABLE_INFO);
        // queryParcels, getParcelByWidgetId and getParcelByTracking read columns 0 to 5 by
        // position, so the column order here must stay in step with them.
        CREATE_TABLE_INFO = "CREATE TABLE table_parcel_info(tracking_number TEXT PRIMARY KEY,parcel_parcelName TEXT,parcel_update_time INTEGER,parcel_widget_id INTEGER,parcel_marked INTEGER,parcel_active INTEGER)";
        db.execSQL(CREATE_TABLE_INFO);
    }

    /**
     * true becomes 1 and false 0, the values getActiveParcels, getInactiveParcels and
     * getMarkedParcels filter on; unboxing a null Boolean throws NullPointerException.
     */
    private Integer booleanToInteger(Boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Only exactly 1 reads as true; 0 or any other stored value reads as false.
     */
    private Boolean integerToBoolean(int value) {
        return value == 1;
    }


    // drop tables
    private void dropTables(SQLiteDatabase db) {
        // IF EXISTS lets recreateTables run even when a table is missing.
        db.execSQL("DROP TABLE IF EXISTS parcels");

        db.execSQL("DROP TABLE IF EXISTS table_parcel_info");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file is first created, building both tables at the current
        // version.
        String CREATE_TABLE_INFO = "CREATE TABLE parcels(id INTEGER PRIMARY KEY,tracking_number TEXT,update_time TEXT,event TEXT,post_office TEXT,newStatuses INTEGER)";
        db.execSQL(CREATE_TABLE_INFO);

        CREATE_TABLE_INFO = "CREATE TABLE table_parcel_info(tracking_number TEXT PRIMARY KEY,parcel_parcelName TEXT,parcel_update_time INTEGER,parcel_widget_id INTEGER,parcel_marked INTEGER,parcel_active INTEGER)";
        db.execSQL(CREATE_TABLE_INFO);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs when the stored version is lower than DATABASE_VERSION; it adds table_parcel_info
        // and leaves the parcels table and its rows untouched.
        String CREATE_TABLE_INFO = "CREATE TABLE table_parcel_info(tracking_number TEXT PRIMARY KEY,parcel_parcelName TEXT,parcel_update_time INTEGER,parcel_widget_id INTEGER,parcel_marked INTEGER,parcel_active INTEGER)";
        db.execSQL(CREATE_TABLE_INFO);
    }

    public synchronized void addStatus(TrackingEvent status, String trackingNumber) {
        // Each call inserts a new unread row (newStatuses 1); no check is made for an existing row
        // with the same date and event.
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":addParcelInfoRow", " open connection");
        Date dateEvent = status.getDate();
        // A missing event date is stored as "0", the text markStatusRead uses for an epoch date, so
        // both still match later lookups.
        String statusDate = "0";
        if (dateEvent != null) {
            // A date 1500 ms after the epoch is stored as the text "1500"; markStatusRead and
            // findEvent build the same text to find this row.
            statusDate = Long.toString(dateEvent.getTime());
        }
        ContentValues values = new ContentValues();
        values.put("tracking_number", trackingNumber);
        values.put("update_time", statusDate);
        values.put("event", status.getDescription());
        values.put("post_office", status.getLocation());
        values.put("newStatuses", 1);
        db.insert("parcels", null, values);
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":addParcelInfoRow", " close connection");
        }
    }

    public synchronized void markStatusesRead(List<TrackingEvent> statuses, String trackingNumber) {
        // Each markStatusRead call opens the database and adjusts the connection counter on its
        // own; this method then closes the database directly without touching the counter.
        SQLiteDatabase db = this.getWritableDatabase();
        for (TrackingEvent status : statuses) {
            markStatusRead(status, trackingNumber);
        }
        db.close();
        Log.d(":updateItemNew", " close connection");
    }

    public synchronized void setParcelMarked(String trackingNumber, int marked) {

        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":updateItemNewStatus", " open connection");
        // marked is written into the SQL text as a quoted literal; the INTEGER column stores '1'
        // as the number 1, so the parcel_marked = 1 filter in getMarkedParcels matches it.
        String query = "UPDATE table_parcel_info SET parcel_marked='" + marked + "' WHERE tracking_number = ?;";
        // 2. execute the query
        db.execSQL(query, new String[]{trackingNumber});
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":updateItemNewStatus", " close connection");
        }
    }

    public synchronized void deleteStatuses(String trackingNumber) {
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":deleteByParcelName", " open connection");
        // Collects the ids (column 0 of parcels) of this parcel's events first, then deletes by
        // that id list.
        Cursor cursor =
                db.rawQuery("SELECT  * FROM parcels WHERE tracking_number = ?",
                        new String[]{trackingNumber});
        // looping through all rows and adding to list
        List<String> ids = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ids.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }

        // Ids 4 and 7 give "4, 7", so the statement becomes DELETE FROM parcels WHERE id IN (4,
        // 7);.
        String idsFormatted = TextUtils.join(", ", ids.toArray(new String[0]));
        cursor.close();
        db.execSQL(String.format("DELETE FROM parcels WHERE id IN (%s);", idsFormatted));
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":deleteByParcelName", " close connection");
        }
    }

    public synchronized void addParcelConfiguration(ParcelDetails parcelDetail) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase(); //open database connection
        openConnectionCount++;
        Log.d(":addParcelConfiguration", " open connection");
        ContentValues values = new ContentValues();
        values.put("tracking_number", parcelDetail.getTrackingNumber());
        values.put("parcel_parcelName", parcelDetail.getName());
        values.put("parcel_update_time", parcelDetail.getUpdateTime());
        values.put("parcel_widget_id", parcelDetail.getWidgetId());
        values.put("parcel_active", booleanToInteger(parcelDetail.isActive()));
        values.put("parcel_marked", booleanToInteger(parcelDetail.isMarked()));
        // tracking_number is the primary key, and SQLiteDatabase.insert signals a conflict by
        // returning -1 rather than throwing, so adding an existing parcel leaves its stored row
        // unchanged.
        db.insert("table_parcel_info", null, values);
        Log.d("doInBackground", "retrieve:  parcel name: " + parcelDetail.getName() + " widgetID:" + parcelDetail.getWidgetId() + " undateTime:" + parcelDetail.getUpdateTime());
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":addParcelConfiguration", " close connection");
        }
    }

    public synchronized List<ParcelDetails> getAllParcels() {
        // No filter: inactive, marked and widget-less parcels are all included.
        return queryParcels("SELECT  * FROM table_parcel_info");
    }

    public synchronized List<ParcelDetails> getActiveParcels() {
        return queryParcels("SELECT  * FROM table_parcel_info WHERE parcel_active = 1;");
    }

    public synchronized List<ParcelDetails> getInactiveParcels() {
        return queryParcels("SELECT  * FROM table_parcel_info WHERE parcel_active = 0;");
    }

    public synchronized List<ParcelDetails> getParcelsWithoutWidget() {
        // -2 is the value clearWidgetId writes, so this lists parcels detached from any widget.
        return queryParcels("SELECT  * FROM table_parcel_info WHERE parcel_widget_id = '-2';");
    }

    public synchronized List<ParcelDetails> getMarkedParcels() {
        return queryParcels("SELECT  * FROM table_parcel_info WHERE parcel_marked = 1;");
    }

    /**
     * Takes raw SQL with no bind arguments; the query must return all table_parcel_info columns in
     * table order, because each row is read by position.
     */
    public synchronized List<ParcelDetails> queryParcels(String query) {
        List<ParcelDetails> parcels = new ArrayList<>();
        try {
            // 1. get reference to readable DB
            SQLiteDatabase db = this.getReadableDatabase();//open database connection
            openConnectionCount++;
            Log.d(":getParcelConfiguration", " open connection");
            // 2. go over each row, BUILD parcel and add it to list
            ParcelDetails parcel;
            Cursor cursor = db.rawQuery(query, new String[]{});
            if (cursor.moveToFirst()) {

                do {
                    parcel = new ParcelDetails();
                    // Column 0 is tracking_number; it is both the tracking number and the key
                    // for the stored start date.
                    String code = cursor.getString(0);
                    parcel.setTrackingNumber(code)
                            .setName(cursor.getString(1))
                            .setUpdateTime(cursor.getInt(2))
                            .setWidgetId(cursor.getInt(3))
                            .setMarked(integerToBoolean(cursor.getInt(4)))
                            .setActive(integerToBoolean(cursor.getInt(5)));
                    // The start date comes from ParcelPrefs keyed by tracking number, not from
                    // this table, and needs the application context from App.
                    parcel.setDate(ParcelPrefs.loadStartDate(App.getAppContext(), code));
                    parcels.add(parcel);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            openConnectionCount--;
            Log.d(":openConnections", " " + openConnectionCount);
            if (openConnectionCount == 0) {
                db.close();
                Log.d(":getParcelConfiguration", " close connection");
            }
        } catch (Exception e) {
            // Any exception is logged and the rows gathered so far are returned, so an empty list
            // can mean either no matches or a failure.
            Log.e("parcelStatuses", "" + e);
        }
        return parcels;
    }

    /**
     * Returns an empty ParcelDetails when no row matches, never null.
     */
    public synchronized ParcelDetails getParcelByWidgetId(int widgetId) {

        ParcelDetails parcel = new ParcelDetails();
        try {
            // 1. build the query argument
            String query = Integer.toString(widgetId);

            // 2. get reference to readable DB
            SQLiteDatabase db = this.getReadableDatabase();//open database connection
            openConnectionCount++;
            Log.d(":getParcelConfiguration", " open connection");
            // 3. go over each row and build parcel
            Cursor cursor = db.rawQuery("SELECT  * FROM table_parcel_info WHERE parcel_widget_id = ?  LIMIT 1;", new String[]{query});
            if (cursor.moveToFirst()) {
                do {
                    String code = cursor.getString(0);
                    // Unlike queryParcels, the marked and active flags are not read from the row;
                    // only tracking number, name, update time, widget id and start date are filled
                    // in.
                    parcel.setTrackingNumber(code)
                            .setName(cursor.getString(1))
                            .setUpdateTime(cursor.getInt(2))
                            .setWidgetId(cursor.getInt(3));

                    parcel.setDate(ParcelPrefs.loadStartDate(App.getAppContext(), code));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            openConnectionCount--;
            Log.d(":openConnections", " " + openConnectionCount);
            if (openConnectionCount == 0) {
                db.close();
                Log.d(":getParcelConfiguration", " close connection");
            }
        } catch (Exception e) {
            Log.e("parcelStatuses", "" + e);
        }
        return parcel;
    }

    public synchronized ParcelDetails getParcelByTracking(String trackingNumber) {
        ParcelDetails parcel = new ParcelDetails();
        try {
            // 1. get reference to readable DB
            SQLiteDatabase db = this.getReadableDatabase();//open database connection
            openConnectionCount++;
            Log.d(":getParcelConfigura", " open connection + tracking_number" + trackingNumber);
            // 2. build the query
            String query = "SELECT  * FROM table_parcel_info WHERE tracking_number = ? LIMIT 1;";
            // 3. go over each row and build parcel
            Cursor cursor = db.rawQuery(query, new String[]{trackingNumber});
            if (cursor.moveToFirst()) {

                do {
                    // The WHERE clause makes the argument equal to column 0, so it serves directly
                    // as the tracking number and the start-date key.
                    String code = trackingNumber;
                    parcel.setTrackingNumber(code)
                            .setName(cursor.getString(1))
                            .setUpdateTime(cursor.getInt(2))
                            .setWidgetId(cursor.getInt(3))
                            .setMarked(integerToBoolean(cursor.getInt(4)))
                            .setActive(integerToBoolean(cursor.getInt(5)));
                    parcel.setDate(ParcelPrefs.loadStartDate(App.getAppContext(), code));
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            openConnectionCount--;
            Log.d(":openConnections", " " + openConnectionCount);
            if (openConnectionCount == 0) {
                db.close();
                Log.d(":getParcelConfigura", " close connection");
            }

        } catch (Exception e) {
            Log.e("parcelStatuses", "" + e);
        }
        return parcel;
    }

    public synchronized void markAllStatusesRead(String trackingNumber) {
        SQLiteDatabase db = this.getWritableDatabase(); //open database connection
        // Stored dates come back as Date objects, e.g. a stored "0" becomes the epoch, which
        // markStatusRead maps back to "0" so that row still matches.
        List<TrackingEvent> eventList = getStatusesByTracking(trackingNumber);
        for (TrackingEvent status : eventList) {
            markStatusRead(status, trackingNumber);
        }
        db.close();
    }

    /**
     * The subquery yields each tracking number that has at least one unread event; parcels with
     * only read events, or none, are left out.
     */
    public synchronized List<ParcelDetails> getParcelsWithNewStatuses() {
        // 1. build the query
        String query = "SELECT * FROM table_parcel_info WHERE tracking_number in (SELECT DISTINCT tracking_number FROM parcels WHERE newStatuses='1')";
        return queryParcels(query);
    }

    public synchronized int countNewStatuses(String trackingNumber) {
        int count = 0;
        SQLiteDatabase db = this.getWritableDatabase();//open database connection
        openConnectionCount++;
        Log.d(":isNewStatusInParcel", " open connection");
        // The WHERE clause already keeps only unread rows, so the check below counts every row;
        // three unread events for the number give 3.
        Cursor c = db.rawQuery("SELECT newStatuses FROM parcels WHERE tracking_number = ? and newStatuses='1' ", new String[]{trackingNumber});
        if (c.moveToFirst()) {
            do {
                int status = c.getInt(0);
                if (status == 1) count++;
            }
            while (c.moveToNext());
        }
        c.close();
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":isNewStatusInParcel", " close connection");
        }
        return count;
    }

    public synchronized void markStatusRead(TrackingEvent status, String trackingNumber) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":updateItemNewStatus", " open connection");
        Date thisDate = status.getDate();
        String statusDate;

        // A null or epoch date becomes "0", as addStatus stores an event without a date.
        if (thisDate == null || thisDate.getTime() == 0) {
            statusDate = "0";
        } else {
            // A date of 1500 ms gives "1500", the same text addStatus stored for it.
            statusDate = Long.toString(status.getDate().getTime());
        }

        String description = status.getDescription();

        // 2. execute the query
        String query = "UPDATE parcels SET newStatuses='0' WHERE tracking_number = ? AND update_time = ?  AND event =?";

        // Clears the unread flag on every row of this parcel with the same date text and
        // description, so duplicate rows inserted by addStatus are all cleared together.
        db.execSQL(query, new String[]{trackingNumber, statusDate, description});
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":updateItemNewStatus", " close connection");
        }
    }

    /**
     * Matches on tracking number and the millisecond text of statusDate, as addStatus stores it;
     * returns an empty string when nothing matches or an exception is caught.
     */
    public synchronized String findEvent(String trackingNumber, Date statusDate) {
        String event = "";
        try {

            // 1. build the query
            String query = "SELECT  * FROM parcels WHERE tracking_number = ? AND update_time = ? LIMIT 1;";

            // 2. get reference to readable DB
            SQLiteDatabase db = this.getReadableDatabase();//open database connection
            openConnectionCount++;
            Log.d(":findStatus", " open connection");
            // 3. go over each row and read the event
            Cursor cursor = db.rawQuery(query, new String[]{trackingNumber, Long.toString(statusDate.getTime())});
            if (cursor.moveToFirst()) {
                do {
                    // Column 3 is the event text; with LIMIT 1 the loop runs once.
                    event = cursor.getString(3);
                }
                while (cursor.moveToNext());
            }
            cursor.close();
            openConnectionCount--;
            Log.d(":openConnections", " " + openConnectionCount);
            if (openConnectionCount == 0) {
                db.close();
                Log.d(":findStatus", " close connection");
            }
        } catch (Exception e) {
            Log.e("parcelStatuses", "" + e);
        }
        return event;
    }

    public synchronized List<TrackingEvent> getStatusesByTracking(String trackingNumber) {
        List<TrackingEvent> eventList = new ArrayList<>();
        try {

            SQLiteDatabase db = this.getReadableDatabase();//open database connection
            openConnectionCount++;
            Log.d(":getStatusesByTracking", " open connection");

            Cursor cursor = db.rawQuery("SELECT  * FROM parcels WHERE tracking_number = ?",
                    new String[]{trackingNumber});
            if (cursor.moveToFirst()) {
                do {
                    // update_time holds millisecond text, so "1500" becomes new Date(1500); an
                    // event stored without a date ("0") comes back as the epoch rather than null.
                    Date updateTime = new Date(Long.parseLong(cursor.getString(2)));
                    String event = cursor.getString(3);
                    String postOffice = cursor.getString(4);

                    TrackingEvent status = new TrackingEvent(
                            updateTime,
                            event,
                            postOffice
                    );
                    // Column 5 is newStatuses, so the sort index is 1 for unread events and 0 for
                    // read ones.
                    status.setSortIndex(cursor.getInt(5));
                    eventList.add(status);

                } while (cursor.moveToNext());
            }
            cursor.close();
            openConnectionCount--;
            Log.d(":openConnections", " " + openConnectionCount);
            if (openConnectionCount == 0) {
                db.close();
                Log.d(":getStatusesByTracking", " close connection");
            }
        } catch (Exception e) {
            Log.e("parcelStatuses", "" + e);
        }
        return eventList;
    }

    public synchronized void setActive(String trackingNumber, int isActive) {

        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":setDeliveryStatus", " open connection");

        // isActive is written into the SQL text as a quoted literal; getActiveParcels and
        // getInactiveParcels select only 1 and 0.
        String query = "UPDATE table_parcel_info SET parcel_active='" + isActive + "' WHERE tracking_number = ?;";
        // 2. execute the query
        db.execSQL(query, new String[]{trackingNumber});
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":setDeliveryStatus", " close connection");
        }
    }

    public synchronized void deleteParcel(String trackingNumber) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":deleteParcelContent", " open connection");
        // 2. execute the query
        db.execSQL(String.format("DELETE FROM table_parcel_info WHERE tracking_number = ?;"), new String[]{trackingNumber});
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":deleteParcelContent", " close connection");
        }
    }

    public synchronized void clearWidgetId(String trackingNumber) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":deleteWidgetIdFrom", " open connection");
        // Writes the -2 marker that getParcelsWithoutWidget looks for; the parcel row itself is
        // kept.
        String query = "UPDATE table_parcel_info SET parcel_widget_id='-2' WHERE tracking_number = ?;";
        // 2. execute the query
        db.execSQL(query, new String[]{trackingNumber});
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":deleteWidgetIdFrom", " close connection");
        }
    }

    public synchronized void setWidgetIdForParcel(String trackingNumber, Integer widgetId) {
        // 1. get reference to writable DB
        SQLiteDatabase db = this.getWritableDatabase();
        openConnectionCount++;
        Log.d(":setWidgetIdForParcel", " open connection");
        // tracking_number is the primary key, so at most one row is updated.
        String query = "UPDATE table_parcel_info SET parcel_widget_id='" + widgetId + "' WHERE tracking_number = ?;";
        // 2. execute the query
        db.execSQL(query, new String[]{trackingNumber});
        openConnectionCount--;
        Log.d(":openConnections", " " + openConnectionCount);
        if (openConnectionCount == 0) {
            db.close();
            Log.d(":setWidgetIdForParcel", " close connection");
        }
    }

    public synchronized int countAllStatuses() {
        int count = 0;
        String query = "SELECT  * FROM parcels";
        SQLiteDatabase db = this.getReadableDatabase();
        // Counts every event row of every parcel; unlike most readers it neither touches
        // openConnectionCount nor closes the database.
        Cursor cursor = db.rawQuery(query, null);

        count = cursor.getCount();
        cursor.close();
        return count;
    }


    public synchronized void recreateTables() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Erases all events and parcel settings; the new schema comes from createTables, which
        // matches onCreate.
        dropTables(db);
        createTables(db);
        db.close();
    }

}
