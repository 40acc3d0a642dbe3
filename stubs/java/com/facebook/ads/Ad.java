// Stand-in for Meta Audience Network's Ad: the type passed back to listeners.
package com.facebook.ads;

public interface Ad {
}
