package com.amazon.device.ads;

/**
 * Events that may occur with a bridge.
 */
public enum BridgeEvent {
    RENDERED,
    VISIBLE,
    HIDDEN,
    DESTROYED,
    CLOSED,
    READY,
    RESIZED,
    BRIDGE_ADDED,
    BACK_BUTTON_PRESSED
}
