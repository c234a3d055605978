/*
 * Stand-in for the Amazon mobile-ads SDK class AdRequest (com.amazon.device.ads), which no registry serves.
 * The files here only pass requests on.
 */
package com.amazon.device.ads;

class AdRequest {
}
