// Stand-in for ExoPlayer's DefaultDataSourceFactory (the served ExoPlayer, 2.14 and
// later, lacks the 2.9-era API the app calls): the stand-in player loads no network streams, so it makes no data source.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    /**
     * The context, user agent and listener are all ignored.
     */
    public DefaultDataSourceFactory(Context context, String userAgent, DefaultBandwidthMeter listener) {
    }

    @Override
    public DataSource createDataSource() {
        throw new UnsupportedOperationException("the stand-in player loads no network streams");
    }
}
