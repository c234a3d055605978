/*
 * Plain JUnit checks, with no Android runtime, of four ad SDK rules: position names, orientation
 * JSON, time conversion with an int parser, and a composite metrics recorder that passes each call
 * on to all of its members.
 */
package com.amazon.device.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class AdSdkRulesTest {

    @Test
    public void adPositionFromStringKnowsOnlyLowerCaseHyphenatedNames() {
        assertEquals(AdPosition.TOP_LEFT, AdPosition.fromString("top-left"));
        assertEquals(AdPosition.BOTTOM_CENTER, AdPosition.fromString("bottom-center"));
        assertEquals(AdPosition.CENTER, AdPosition.fromString("center"));
        assertNull(AdPosition.fromString("middle"));
        // Matching is case-sensitive, and a null name gives null rather than an exception.
        assertNull(AdPosition.fromString("Top-Left"));
        assertNull(AdPosition.fromString(null));
    }

    @Test
    public void orientationPropertiesToStringIsMraidJson() {
        OrientationProperties props = new OrientationProperties();
        // The defaults are allowOrientationChange true and forceOrientation "none"; the enum value
        // is written in lower case.
        assertEquals("{\"allowOrientationChange\":true,\"forceOrientation\":\"none\"}", props.toString());
        props.setAllowOrientationChange(false);
        props.setForceOrientation(ForceOrientation.LANDSCAPE);
        assertEquals("{\"allowOrientationChange\":false,\"forceOrientation\":\"landscape\"}", props.toString());
    }

    @Test
    public void timeUnitsConvertAndParse() {
        assertEquals(3000000L, TimeUnits.millisToNanos(3));
        // Nanos to millis divides by 1,000,000 and truncates, so 1,999,999 gives 1, not 2.
        assertEquals(1L, TimeUnits.nanosToMillis(1999999));
        assertEquals(5L, TimeUnits.nanosToMillis(TimeUnits.millisToNanos(5)));
        assertEquals(42, TimeUnits.parseIntOrDefault("42", 7));
        // A non-numeric or null text gives the default, 7 here, instead of throwing.
        assertEquals(7, TimeUnits.parseIntOrDefault("4x2", 7));
        assertEquals(7, TimeUnits.parseIntOrDefault(null, 7));
    }

    @Test
    public void compositeRecorderForwardsEachCallToEveryRecorderInOrder() {
        List<String> calls = new ArrayList<String>();
        // Both recorders append to the one calls list, so its order shows how the composite
        // interleaves them.
        CompositeMetricsRecorder composite = new CompositeMetricsRecorder(
                new ArrayList<MetricsRecorder>(Arrays.asList(new Recorder("a", calls), new Recorder("b", calls))));
        MetricType m = MetricType.SIS_LATENCY_REGISTER;
        composite.start(m);
        composite.startAt(m, 1);
        composite.startWithLabel(m, "x");
        composite.stop(m);
        composite.stopAt(m, 2);
        composite.mark(m);
        composite.markAt(m, 3);
        // Each call reaches a and then b before the next call starts, e.g. start then startAt 1
        // gives a start, b start, a startAt 1, b startAt 1.
        assertEquals(Arrays.asList("a start", "b start", "a startAt 1", "b startAt 1", "a startWithLabel x",
                "b startWithLabel x", "a stop", "b stop", "a stopAt 2", "b stopAt 2", "a mark", "b mark",
                "a markAt 3", "b markAt 3"), calls);
    }

    /**
     * Records only its name, the call and any time or label; it ignores the metric because every
     * call uses the same one.
     */
    private static class Recorder extends MetricsRecorder {
        private final String name;
        private final List<String> calls;

        Recorder(String name, List<String> calls) {
            this.name = name;
            this.calls = calls;
        }

        @Override public void start(MetricType metric) { calls.add(name + " start"); }
        @Override public void startAt(MetricType metric, long t) { calls.add(name + " startAt " + t); }
        @Override public void startWithLabel(MetricType metric, String l) { calls.add(name + " startWithLabel " + l); }
        @Override public void stop(MetricType metric) { calls.add(name + " stop"); }
        @Override public void stopAt(MetricType metric, long t) { calls.add(name + " stopAt " + t); }
        @Override public void mark(MetricType metric) { calls.add(name + " mark"); }
        @Override public void markAt(MetricType metric, long t) { calls.add(name + " markAt " + t); }
    }
}
