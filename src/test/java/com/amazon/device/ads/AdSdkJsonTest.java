/*
 * Checks three ad SDK helpers under Robolectric: close-button properties and their JSON, an int
 * parser with a default and optional logging, and a stream reader that parses JSON and can log the
 * body. ShadowLog captures android.util.Log output, so the tests read the messages back by tag.
 */
package com.amazon.device.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.ByteArrayInputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the SDK helpers need no app set-up
public class AdSdkJsonTest {

    @Test
    public void closeButtonPropertiesCarryDefaultsAndIgnoreNullSetters() throws Exception {
        CloseButtonProperties props = new CloseButtonProperties();
        JSONObject json = props.toJson();
        assertEquals("top-right", json.getString("customClosePosition"));
        assertTrue(json.getBoolean("allowOffscreen"));
        assertEquals(0, props.getWidth());

        props.setAllowOffscreen(false);
        props.setCustomClosePosition("bottom-left");
        // The null arguments must leave the false and "bottom-left" set just before them
        // unchanged, as the next two asserts check.
        props.setAllowOffscreen(null);
        props.setCustomClosePosition(null);
        props.setWidth(50);
        assertFalse(props.getAllowOffscreen());
        assertEquals("bottom-left", props.getCustomClosePosition());
        // json was taken before setWidth, so the test expects toJson and the setters to share one
        // JSONObject.
        assertEquals(50, json.getInt("width"));
    }

    @Test
    public void intParamParserFallsBackOnBlankAndBadNumbers() {
        IntParamParser parser = new IntParamParser().setDefaultValue(9);
        assertEquals(9, parser.parse("  "));
        assertEquals(9, parser.parse("12a"));
        // No log tag has been set yet, so the bad inputs above must leave nothing under "Params".
        assertTrue(ShadowLog.getLogsForTag("Params").isEmpty());
        assertEquals(-12, parser.parse("-12"));

        parser.setLogTag("Params").setLogMessage("bad number");
        assertEquals(9, parser.parse("12a"));
        assertEquals("bad number", ShadowLog.getLogsForTag("Params").get(0).msg);
    }

    @Test
    public void responseReaderReadsJsonAndLogsBodyUnderItsTag() throws Exception {
        ResponseReader reader = new ResponseReader(
                new ByteArrayInputStream("{\"adId\":\"a1\",\"n\":3}".getBytes("UTF-8")));
        reader.setLogTag("Sis");
        reader.setLoggingEnabled(true);
        JSONObject json = reader.readJson();
        assertEquals("a1", json.getString("adId"));
        assertEquals(3, json.getInt("n"));
        // The tag is "ResponseReader " followed by the tag that was set, and the body is logged
        // exactly as it was read.
        assertEquals("Response Body: {\"adId\":\"a1\",\"n\":3}",
                ShadowLog.getLogsForTag("ResponseReader Sis").get(0).msg);
    }
}
