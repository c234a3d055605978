/*
 * Stand-in for the Amazon mobile-ads SDK interface ResponseHandler (com.amazon.device.ads), which no registry serves.
 * RequestInfo only names it as the type of a request's response handler.
 */
package com.amazon.device.ads;

interface ResponseHandler {
}
