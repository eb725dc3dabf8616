// Plain stand-in for the component runtime's RetValManager, the channel to the live-development
// host, which does not exist here: it only keeps the last error message sent.
package com.google.appinventor.components.runtime.util;

public class RetValManager {
    static String lastError;

    public static void sendError(String message) {
        lastError = message;
    }
}
