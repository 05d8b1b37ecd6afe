// Stand-in for ExoPlayer's ExtractorMediaSource (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// it reads its media only for the duration in an MP4 movie header ("mvhd"); a file without one
// has no length. Nothing else is extracted.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public final class ExtractorMediaSource implements MediaSource {

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public ExtractorMediaSource createMediaSource(Uri uri) {
            return new ExtractorMediaSource(uri, dataSourceFactory);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;

    private ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public long prepareSource() throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        dataSource.open(new DataSpec(uri));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // The whole media is read into memory before it is searched, where ExoPlayer streams it
        // through an extractor.
        for (int read; (read = dataSource.read(buffer, 0, buffer.length)) != C.RESULT_END_OF_INPUT; ) {
            bytes.write(buffer, 0, read);
        }
        dataSource.close();
        ByteBuffer media = ByteBuffer.wrap(bytes.toByteArray());
        int at = new String(media.array(), StandardCharsets.ISO_8859_1).indexOf("mvhd");
        // version 1 has 64-bit times: version+flags, created, modified, timescale, duration
        boolean wide = at >= 0 && at + 4 < media.limit() && media.get(at + 4) == 1;
        // A file with no readable movie header gives 0 ms here, where ExoPlayer fails with
        // UnrecognizedInputFormatException.
        if (at < 0 || at + (wide ? 36 : 24) > media.limit()) {
            return 0;
        }
        long timescale = media.getInt(at + (wide ? 24 : 16)) & 0xFFFFFFFFL;
        long duration = wide ? media.getLong(at + 28) : media.getInt(at + 20) & 0xFFFFFFFFL;
        // A timescale of 600 and a duration of 3,000 give 3,000 * 1000 / 600 = 5,000 ms.
        return timescale == 0 ? 0 : duration * 1000 / timescale;
    }
}
