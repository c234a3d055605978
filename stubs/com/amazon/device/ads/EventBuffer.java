/*
 * Stand-in for the Amazon mobile-ads SDK class EventBuffer (com.amazon.device.ads), which no registry serves:
 * the events one request's processor collects.
 */
package com.amazon.device.ads;

import java.util.ArrayList;

class EventBuffer extends ArrayList<AdEventBuilder> {
}
