/*
 * Stand-in for the Amazon mobile-ads SDK interface ProcessorCreator (com.amazon.device.ads), which no registry serves.
 */
package com.amazon.device.ads;

interface ProcessorCreator {
    Processor create(AdRequest request);
}
