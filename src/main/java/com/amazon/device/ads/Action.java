/*
 * Declares a single operation with no arguments and no result, run through execute.
 */
package com.amazon.device.ads;

interface Action {
    public void execute();
}
