package com.amazon.device.ads;

import java.util.HashMap;

/**
 * Holds the type and the properties of a bridge event.
 */
class AdEventBuilder {
    private final HashMap<String,String> properties;
    private final BridgeEvent eventType;
    
    /**
     * Creates a builder for the given event type.
     * 
     * @param eventType the event type being built.
     */
    public AdEventBuilder(BridgeEvent eventType) {
        // One map per builder, so events built separately share no properties.
        properties = new HashMap<String,String>();
        this.eventType = eventType;
    }
    
    /**
     * Adds a property to the event. 
     *
     * @param name the name of the property.
     * @param value the property value.
     * @return the builder
     */
    public AdEventBuilder putProperty(String name, String value) {
        // Replaces any earlier value for the same name. Returns this so calls can be chained.
        properties.put(name, value);
        return this;
    }
    
    /**
     * Gets the event type.
     * 
     * @return the event type.
     */
    public BridgeEvent getEventType() {
        return this.eventType;
    }
    
    /**
     * Gets the value of the property specified by name.
     * 
     * @param name the property to retrieve the value for.
     * @return the value of the property.
     */
    public String getProperty(String name) {
        // Returns null for a property that was never put.
        return this.properties.get(name);
    }
}
