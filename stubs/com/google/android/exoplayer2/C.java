// Stand-in for ExoPlayer's C (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls): the constants used.
package com.google.android.exoplayer2;

public final class C {
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;
    public static final int RESULT_END_OF_INPUT = -1;

    private C() {
    }
}
