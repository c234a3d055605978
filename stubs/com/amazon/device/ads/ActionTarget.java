/*
 * Stand-in for the Amazon mobile-ads SDK interface ActionTarget (com.amazon.device.ads), which no registry serves.
 */
package com.amazon.device.ads;

interface ActionTarget {
    void perform();
}
