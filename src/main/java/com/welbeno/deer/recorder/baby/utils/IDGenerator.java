/*
 * Builds random strings from the 62 letters and digits, using SecureRandom.
 */
package com.welbeno.deer.recorder.baby.utils;

import java.security.SecureRandom;

public class IDGenerator {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A random id of length letters and digits.
     */
    public static String generateID(int length) {
        // A negative length throws here; a length of 0 returns "".
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            // nextInt(62) picks each of the 62 characters with equal chance.
            builder.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return builder.toString();
    }
}
