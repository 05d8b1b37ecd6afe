// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView library, not served by any
// registry here): an image view that scales its image about its centre, up to a maximum scale.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private float maximumScale = 3f;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    /** Scales the image about the view's centre (at once: animate is not reproduced). */
    public void setScale(float scale, boolean animate) {
        // Clamps an out-of-range scale into 1 to the maximum, where PhotoView throws
        // IllegalArgumentException.
        float clamped = Math.max(1f, Math.min(scale, maximumScale));
        Matrix matrix = new Matrix();
        matrix.setScale(clamped, clamped, getWidth() / 2f, getHeight() / 2f);
        setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }
}
