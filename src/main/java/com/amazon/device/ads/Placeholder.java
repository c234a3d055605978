/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.amazon.device.ads;

class Placeholder {

}
