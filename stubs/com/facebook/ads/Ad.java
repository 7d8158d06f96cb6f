// Stand-in for Audience Network's Ad, not the real ad service: just what this app calls.
package com.facebook.ads;

public interface Ad {
}
