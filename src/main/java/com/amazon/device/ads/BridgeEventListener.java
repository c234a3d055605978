package com.amazon.device.ads;

/**
 * Implemented by objects that listen for bridge events.
 */
interface BridgeEventListener {
    
    /**
     * Handles a bridge event.
     * 
     * @param eventBuilder the event type and its properties.
     * @param adRequest the associated AdRequest.
     */
    public void handleEvent(AdEventBuilder eventBuilder, AdRequest adRequest);
}
