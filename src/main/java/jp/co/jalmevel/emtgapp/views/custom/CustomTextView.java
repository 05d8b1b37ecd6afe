/*
 * A TextView that applies a bold or normal style from XML attributes and can measure the pixel
 * width of its current text on one line.
 */
package jp.co.jalmevel.emtgapp.views.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sxixm.sp.R;

@SuppressLint("AppCompatCustomView")
public class CustomTextView extends TextView {

    public CustomTextView(final Context context, final AttributeSet attrs) {
        // Looks up the platform textViewStyle attribute by name so the view keeps the default
        // TextView style.
        super(context, attrs, Resources.getSystem().getIdentifier("textViewStyle", "attr", "android"));
        final TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.CustomTextView, Resources.getSystem().getIdentifier("textViewStyle", "attr", "android"), 0);
        int lang = a.getInt(R.styleable.CustomTextView_lang, 0);
        int style = a.getInt(R.styleable.CustomTextView_typeface, 0);
        a.recycle();

        // The style changes only when both lang and typeface are positive: typeface 2 gives bold,
        // and any other positive value gives normal. Both default to 0, so a view without both
        // attributes keeps its XML typeface.
        if (lang > 0 && style > 0) {
            int typefaceStyle = Typeface.NORMAL;
            switch (style) {
                case 0:
                    typefaceStyle = Typeface.NORMAL;
                    break;
                case 1:
                    typefaceStyle = Typeface.NORMAL;
                    break;
                case 2:
                    typefaceStyle = Typeface.BOLD;
                    break;
                default:
                    break;
            }
            setTypeface(getTypeface(), typefaceStyle);
        }
    }

    public int getTextWidth() {
        final CharSequence text = getText();
        final TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(getTypeface());
        textPaint.setTextSize(getTextSize());
        // Measures with a new TextPaint that carries only the view's typeface and text size,
        // giving the single-line width in pixels rounded to the nearest integer.
        return Math.round(textPaint.measureText(text.toString()));
    }
}
