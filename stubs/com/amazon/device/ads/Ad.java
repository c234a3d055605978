/*
 * Stand-in for the Amazon mobile-ads SDK interface Ad (com.amazon.device.ads), which no registry serves.
 * Listeners only receive it.
 */
package com.amazon.device.ads;

public interface Ad {
}
