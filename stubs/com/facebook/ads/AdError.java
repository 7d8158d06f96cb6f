// Stand-in for Audience Network's AdError, not the real ad service: just what this app calls.
package com.facebook.ads;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
