// Stand-in for ExoPlayer's DefaultLoadControl (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// the stand-in player buffers nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
