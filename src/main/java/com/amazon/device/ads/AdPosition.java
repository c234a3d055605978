package com.amazon.device.ads;

import java.util.HashMap;

/**
 * Maps the expected position strings to enums that represent them, and
 * provides a utility for retrieving an AdPosition for a given string.
 */
enum AdPosition {
    TOP_LEFT, 
    TOP_RIGHT, 
    CENTER, 
    BOTTOM_LEFT, 
    BOTTOM_RIGHT, 
    TOP_CENTER, 
    BOTTOM_CENTER;

    /**
     * Maps string positions to the ad positions they represent.
     */
    private static final HashMap<String, AdPosition> POSITIONS_BY_NAME = new HashMap<String, AdPosition>();
    
    static {
        // Keys are lowercase and hyphenated. Lookup is case-sensitive, so "Top-Left" finds
        // nothing.
        POSITIONS_BY_NAME.put("top-left", AdPosition.TOP_LEFT);
        POSITIONS_BY_NAME.put("top-right", AdPosition.TOP_RIGHT);
        POSITIONS_BY_NAME.put("top-center", AdPosition.TOP_CENTER);
        POSITIONS_BY_NAME.put("bottom-left", AdPosition.BOTTOM_LEFT);
        POSITIONS_BY_NAME.put("bottom-right", AdPosition.BOTTOM_RIGHT);
        POSITIONS_BY_NAME.put("bottom-center", AdPosition.BOTTOM_CENTER);
        POSITIONS_BY_NAME.put("center", AdPosition.CENTER);
    }
    
    /**
     * Gets the ad position for the given string.
     * 
     * @param position The string to retrieve the ad position for.
     * @return If an AdPosition exists for the position string, that AdPosition will be returned.
     *         Otherwise, null will be returned.
     */
    public static AdPosition fromString(String position) {
        // Null or unknown strings return null rather than throwing.
        return POSITIONS_BY_NAME.get(position);
    }
}
