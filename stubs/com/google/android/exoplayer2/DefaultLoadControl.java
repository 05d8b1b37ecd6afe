// Stand-in for ExoPlayer's DefaultLoadControl (ExoPlayer is not served by any registry here):
// the stand-in player buffers nothing.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
