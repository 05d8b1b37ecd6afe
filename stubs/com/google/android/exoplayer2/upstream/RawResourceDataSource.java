// Stand-in for ExoPlayer's RawResourceDataSource (the served ExoPlayer, 2.14 and later, lacks the 2.9-era API the app calls):
// opens the raw resource named by a "rawresource:///<id>" URI.
package com.google.android.exoplayer2.upstream;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.exoplayer2.C;

import java.io.IOException;
import java.io.InputStream;

public final class RawResourceDataSource implements DataSource {

    public static class RawResourceDataSourceException extends IOException {
        public RawResourceDataSourceException(String message) {
            super(message);
        }
    }

    private final Resources resources;
    private Uri uri;
    private InputStream stream;

    public RawResourceDataSource(Context context) {
        resources = context.getResources();
    }

    @Override
    public long open(DataSpec dataSpec) throws RawResourceDataSourceException {
        close();
        int id;
        try {
            // The scheme is not checked, where ExoPlayer rejects a URI whose scheme is not
            // rawresource; only the last path segment counts here.
            id = Integer.parseInt(dataSpec.uri.getLastPathSegment());
        } catch (NumberFormatException e) {
            throw new RawResourceDataSourceException("Resource identifier must be an integer.");
        }
        try {
            stream = resources.openRawResource(id);
        } catch (Resources.NotFoundException e) {
            throw new RawResourceDataSourceException(e.getMessage());
        }
        uri = dataSpec.uri;
        // Always reports an unknown length, where ExoPlayer returns the resource's byte count when
        // it is known.
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int read = stream.read(buffer, offset, readLength);
        return read < 0 ? C.RESULT_END_OF_INPUT : read;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
            stream = null;
        }
        uri = null;
    }
}
