/*
 * Stand-in for the Amazon mobile-ads SDK class RequestProcessor (com.amazon.device.ads), which no registry serves:
 * the processor of one ad request with its event buffer.
 */
package com.amazon.device.ads;

class RequestProcessor implements Processor {
    private final AdRequest request;
    private final EventBuffer buffer;

    public RequestProcessor(AdRequest request, EventBuffer buffer) {
        this.request = request;
        this.buffer = buffer;
    }
}
