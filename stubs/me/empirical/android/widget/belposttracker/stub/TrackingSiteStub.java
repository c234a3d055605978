/*
 * Stand-in for the Yanwen tracking site (the address YanwenTracker posts to). It can't be reached
 * here, so this small HTTP server on 127.0.0.1 answers the form field InputTrackNumbers from a
 * plain data file with the page YanwenTracker.parseResults reads: a table whose id is the
 * upper-cased number, one row of two cells ("yyyy-MM-dd HH:mm", text) per event. A number the data
 * does not hold gets a page without that table.
 *
 * Data file: one event per line, "NUMBER | yyyy-MM-dd HH:mm | text"; blank lines and lines starting
 * with # are skipped. Events are served in file order.
 *
 * Run: java ... TrackingSiteStub <port> <data file>   (port 0 picks a free one)
 * Tests: TrackingSiteStub.start(0, dataText), then pointTrackerHere(), and stop() at the end.
 */
package me.empirical.android.widget.belposttracker.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrackingSiteStub {

	public static final String URL_PROPERTY = "yanwen.tracking.url";

	private final HttpServer server;
	private final Map<String, List<String[]>> events;

	private TrackingSiteStub(HttpServer server, Map<String, List<String[]>> events) {
		this.server = server;
		this.events = events;
	}

	/** Starts on 127.0.0.1; port 0 picks a free port. */
	public static TrackingSiteStub start(int port, String data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		final TrackingSiteStub stub = new TrackingSiteStub(server, parse(data));
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				stub.answer(exchange);
			}
		});
		server.start();
		return stub;
	}

	public static TrackingSiteStub startFromFile(int port, String dataFile) throws IOException {
		return start(port, new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public String getUrl() {
		return "http://127.0.0.1:" + getPort() + "/en-US/";
	}

	/** Points YanwenTracker at this server. */
	public TrackingSiteStub pointTrackerHere() {
		System.setProperty(URL_PROPERTY, getUrl());
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	static Map<String, List<String[]>> parse(String data) throws IOException {
		Map<String, List<String[]>> result = new LinkedHashMap<String, List<String[]>>();
		BufferedReader reader = new BufferedReader(new StringReader(data));
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] parts = line.split("\\|", 3);
			if (parts.length != 3) {
				throw new IOException("bad data line: " + line);
			}
			String number = parts[0].trim().toUpperCase(Locale.US);
			List<String[]> list = result.get(number);
			if (list == null) {
				list = new ArrayList<String[]>();
				result.put(number, list);
			}
			list.add(new String[]{parts[1].trim(), parts[2].trim()});
		}
		return result;
	}

	private void answer(HttpExchange exchange) throws IOException {
		String form = exchange.getRequestURI().getRawQuery();
		if ("POST".equalsIgnoreCase(exchange.getRequestMethod())) {
			form = readAll(exchange.getRequestBody());
		}
		String number = formField(form, "InputTrackNumbers");
		byte[] body = page(number).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String page(String number) {
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Track</title></head><body>\n");
		sb.append("<form method=\"post\"><textarea name=\"InputTrackNumbers\">")
				.append(escape(number == null ? "" : number)).append("</textarea></form>\n");
		String key = number == null ? "" : number.trim().toUpperCase(Locale.US);
		List<String[]> list = events.get(key);
		if (list == null) {
			sb.append("<p class=\"empty\">No information for this number.</p>\n");
		} else {
			sb.append("<table id=\"").append(escape(key)).append("\">\n<tr><th>Time</th><th>Event</th></tr>\n");
			for (String[] event : list) {
				sb.append("<tr><td>").append(escape(event[0])).append("</td><td>")
						.append(escape(event[1])).append("</td></tr>\n");
			}
			sb.append("</table>\n");
		}
		return sb.append("</body></html>\n").toString();
	}

	private static String formField(String form, String name) throws IOException {
		if (form == null) {
			return null;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			if (key.equals(name)) {
				return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		return null;
	}

	private static String readAll(InputStream in) throws IOException {
		byte[] bytes = in.readAllBytes();
		in.close();
		return new String(bytes, StandardCharsets.UTF_8);
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("usage: TrackingSiteStub <port> <data file>");
			System.exit(2);
		}
		TrackingSiteStub stub = startFromFile(Integer.parseInt(args[0]), args[1]);
		System.out.println("Tracking site stand-in at " + stub.getUrl());
	}
}
