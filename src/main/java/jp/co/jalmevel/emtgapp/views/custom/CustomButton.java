/*
 * Builds a button from the view_custom_button layout through data binding: a title text, an
 * optional icon and a touch view that receives clicks. XML attributes set the text and its size,
 * color and weight, plus the icon's image, size and right margin; only positive dimensions are
 * applied. Enabling and click listeners are forwarded to the touch view, and the text and icon can
 * be changed later through the setters.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.sxixm.sp.R;

import app.databinding.IconTextBinding;

public class CustomButton extends FrameLayout {

    public IconTextBinding binding;

    public CustomButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // The inflated layout is attached as this frame's child, and binding gives access to
        // titleView, iconView and touchView.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_custom_button, this, true);

        setClickable(true);

        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomButton);

            String text = a.getString(R.styleable.CustomButton_text);
            if (text != null) {
                binding.titleView.setText(text);
            }

            // -1 marks an unset dimension, so only a positive value replaces the layout's text
            // size. The size is given in pixels because getDimension has already converted it.
            float textSize = a.getDimension(R.styleable.CustomButton_textSize, -1);
            if (textSize > 0) {
                binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            // Always applied, so without the attribute the text is black rather than the layout's
            // color.
            int textColor = a.getColor(R.styleable.CustomButton_textColor, Color.BLACK);
            binding.titleView.setTextColor(textColor);

            // The text is bold unless the attribute is false.
            boolean textBold = a.getBoolean(R.styleable.CustomButton_bold, true);
            binding.titleView.setTypeface(textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);

            final int imageId = a.getResourceId(R.styleable.CustomButton_image, 0);
            if (imageId != 0) {
                binding.iconView.setImageResource(imageId);
                binding.iconView.setVisibility(VISIBLE);
            } else {
                binding.iconView.setVisibility(GONE);
            }

            final float imageWidth = a.getDimension(R.styleable.CustomButton_imageWidth, -1);
            final float imageHeight = a.getDimension(R.styleable.CustomButton_imageHeight, -1);
            // Expects the icon's parent to use margin layout params; zero or unset dimensions keep
            // the layout's values.
            final MarginLayoutParams imageParams = (MarginLayoutParams) binding.iconView.getLayoutParams();
            if (imageWidth > 0) {
                imageParams.width = (int) imageWidth;
            }

            if (imageHeight > 0) {
                imageParams.height = (int) imageHeight;
            }

            final float imageRightMargin = a.getDimension(R.styleable.CustomButton_imageRightMargin, -1);
            if (imageRightMargin > 0) {
                imageParams.rightMargin = (int) imageRightMargin;
            }

            binding.iconView.setLayoutParams(imageParams);

            a.recycle();
        }
    }

    @Override
    public void setEnabled(final boolean enabled) {
        super.setEnabled(enabled);
        binding.touchView.setEnabled(enabled);
        // A StateListDrawable background is left to draw the disabled state itself; with any other
        // background the whole button fades to half opacity.
        if (!(getBackground() instanceof StateListDrawable)) {
            setAlpha(enabled ? 1.0f : 0.5f);
        }
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // Clicks go to the touch view, not to this frame.
        binding.touchView.setOnClickListener(listener);
    }

    /**
     * null hides the icon and drops its drawable; any other id shows the icon.
     */
    public void setImageResource(final Integer resId) {
        if (resId != null) {
            binding.iconView.setImageResource(resId);
            binding.iconView.setVisibility(VISIBLE);
        } else {
            binding.iconView.setImageDrawable(null);
            binding.iconView.setVisibility(GONE);
        }
    }

    public void setText(final String text) {
        binding.titleView.setText(text);
    }

    public void setText(final int resId) {
        binding.titleView.setText(resId);
    }

    public void setTextColor(final int textColor) {
        binding.titleView.setTextColor(textColor);
    }
}
