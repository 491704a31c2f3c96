/*
 * Declares an empty class with no fields or methods.
 */
package com.welbeno.deer.foundation.basic.util.third;

public class TTAdUtil {
}
