/*
 * Fetches a parcel's tracking history from the Yanwen site and turns it into TrackingEvent lists.
 * getRecords first refreshes the shared user agent, then loadEvents calls fetchEvents. fetchEvents
 * POSTs the number through fetchDocument with up to five attempts and parses the page with
 * parseResults and parseRow. Any failure collapses to an empty list, which loadEvents replaces
 * with one not-found event, so callers always get at least one event. isDelivered scans
 * descriptions for the delivered text from resources.
 */
package me.empirical.android.widget.belposttracker.logic;

import android.content.Context;
import android.util.Log;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.empirical.android.app.yanwen.R;
import me.empirical.android.widget.belposttracker.beans.TrackingEvent;
import me.empirical.android.widget.belposttracker.utils.DateFormatter;

import org.jsoup.Connection;
import org.jsoup.HttpStatusException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class YanwenTracker extends BaseTracker {

	/**
	 * The tracking site; the setting yanwen.tracking.url points it elsewhere (tests: this machine).
	 */
	public static String siteUrl() {
		return System.getProperty("yanwen.tracking.url", "http://track.yw56.com.cn/en-US/");
	}

	/**
	 * Static, so every instance shares it; getRecords overwrites it with the device user agent
	 * before each fetch.
	 */
	private static String userAgent = "Mozilla/5.0 (Macintosh; Intel Mac OS X 10_11_2) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/47.0.2526.111 Safari/537.36";

	private List<TrackingEvent> parseResults(Document doc, String trackingNumber){
		List<TrackingEvent> records = new ArrayList<TrackingEvent>();
		// The results table carries the upper-cased tracking number as its id, so "rb1cn" looks up
		// "RB1CN"; a missing table gives an empty list.
		Element table = doc.getElementById(trackingNumber.toUpperCase());
		if(table != null) {
			Elements tableElts = table.getElementsByTag("tr");
			if (tableElts != null && tableElts.size() > 0) {
				for (Element e : tableElts) {
					// Rows without exactly two cells, such as header rows, come back null and are
					// skipped.
					TrackingEvent item = parseRow(e);
					if (item!=null) {
						records.add(item);
					}
				}
			}
		}
		return records;
	}

	private TrackingEvent parseRow(Element tr) {
		String dateText;
		TrackingEvent trackingEvent = null;
		Elements tableDataElts = tr.getElementsByTag("td");
		if (tableDataElts != null && tableDataElts.size() == 2) {
			dateText = tableDataElts.get(0).text();
			String description = tableDataElts.get(1).text();
			// replaceAll treats the text as a regex and removes every occurrence, not only a
			// leading one.
			description = description.replaceAll("Yanwen ", "");
			Date date = DateFormatter.parse(dateText, "yyyy-MM-dd HH:mm");
			// This site gives no location, so every event gets an empty one.
			trackingEvent = new TrackingEvent(date, description, "");
		}
		return trackingEvent;
	}

	private Document fetchDocument(String trackingNumber){
		Document doc = null;
		Log.d("getDocWithMultiple", "");
		// up to five attempts; the sixth pass only logs the failure
		for (int i = 1; ; i ++) {
			boolean needsPause = false;
			try {
				if(i <= 5) {
					String url = siteUrl();
					Map<String, String> data = new HashMap<String, String>();
					data.put("InputTrackNumbers", trackingNumber);
					// Sends the number as the form field InputTrackNumbers. The 300000 ms timeout
					// allows each attempt up to five minutes, so five failed attempts can take
					// about 25 minutes plus pauses.
					Connection connection = Jsoup.connect(url).data(data)
							.userAgent(userAgent).timeout(300000).method(Connection.Method.POST);
					Connection.Response response = connection.execute();
					// A null response counts as a failed attempt and triggers the pause.
					if (response == null) {
						needsPause = true;
					} else {
						// A parse failure lands in the catches below and is retried like a network
						// error.
						doc = response.parse();
						break;
					}
				} else {
					Log.w("getDocWithMultiple", "");
					break;
				}
			} catch(SocketTimeoutException e) {
				Log.w("SocketTimeout  " + trackingNumber, "", e);
				needsPause = true;
			} catch(ConnectException e) {
				Log.w("ConnectException  " + trackingNumber, "", e);
				needsPause = true;
			} catch(UnknownHostException e) {
				Log.w("UnknownHostException  " + trackingNumber, "", e);
				needsPause = true;
			} catch(HttpStatusException e) {
				Log.d("HttpStatusException  " + trackingNumber, "", e);
				needsPause = true;
			} catch (Exception e) {
				Log.w("Exception", e);
				needsPause = true;
			} catch (Error e) {
				Log.w("Error", e);
				needsPause = true;
			}
			// Every catch above sets needsPause, so each failed attempt waits one second; success
			// and the sixth pass break out before reaching here, the latter with doc still null.
			if (needsPause) {
				pauseBeforeRetry();
			}
		}
		return doc;
	}

	private List<TrackingEvent> loadEvents(String trackingNumber, Context context) {
		List<TrackingEvent> trackingEvents = fetchEvents(trackingNumber, context);
		// fetchEvents always returns a mutable ArrayList, so the placeholder can be added; its
		// date comes from getLocalDate.
		if (trackingEvents.size() == 0) {
			Date date = getLocalDate();
			trackingEvents.add(new TrackingEvent(date, "Not found, please try again later", ""));
		}
		return trackingEvents;
	}

	private List<TrackingEvent> fetchEvents(String trackingNumber, Context context) {
		List<TrackingEvent> result = new ArrayList<TrackingEvent>();
		try {
			Document doc = fetchDocument(trackingNumber);
			if (doc != null) {
				//only parsing needed
				result = parseResults(doc, trackingNumber);
			}
		} catch (NullPointerException ne) {
			// A NullPointerException during fetch or parse is logged at debug level only; both
			// catches return a fresh empty list.
			Log.d("", "", ne);
			result = new ArrayList<TrackingEvent>();
		} catch (Exception e) {
			Log.e("Exception", "", e);
			result = new ArrayList<TrackingEvent>();
		}
		return result;
	}

	@Override
	public List<TrackingEvent> getRecords(String number, Context context) {
		// Replaces the static user agent for all instances before this call makes any request.
		userAgent = getUserAgent(context);

		return loadEvents(number, context);
	}

	@Override
	public boolean isDelivered(Context context, List<TrackingEvent> trackingEvents){
		String deliveredStatus = context.getResources().getString(R.string.deliveredStatus);
		boolean delivered = false;
		for (TrackingEvent record: trackingEvents) {

			// Matching is a case-insensitive substring search, so any description containing the
			// resource text counts; an empty list returns false.
			if (record.getDescription().toLowerCase().contains(deliveredStatus.toLowerCase())) {
				delivered = true;
				break;
			}
		}
		return delivered;
	}

}
