package com.amazon.device.ads;

import java.util.HashMap;

/**
 * An object store which can be used to cache data.
 */
class ObjectStore {
    
    /**
     * Internal map that stores all the cached objects in the ObjectStore.
     */
    private final HashMap<String, Object> map;
    
    /**
     * Creates and initializes a new ObjectStore.
     */
    public ObjectStore() {
        // HashMap allows one null key and null values.
        map = new HashMap<String, Object>();
    }

    /**
     * Gets the value associated with the given key.
     * 
     * @param key The key to retrieve the associated object for.
     * @return The cached object associated with the given key,
     * or null if no such key exists.
     */
    public Object get(String key) {
        // Returns null both for a missing key and for a key stored with null.
        return map.get(key);
    }
    
    /**
     * Maps the given key to the given object, replacing any existing
     * mapping for the given key.
     * 
     * @param key The key to associate with the given object.
     * @param value The object to cache.
     */
    public void put(String key, Object value) {
        // Replaces any earlier value under the same key.
        map.put(key, value);
    }
}
