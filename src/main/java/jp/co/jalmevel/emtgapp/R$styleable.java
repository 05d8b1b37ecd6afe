package jp.co.jalmevel.emtgapp;

/**
 * The attribute arrays of the custom views (res/values/attrs.xml), as the generated R has them.
 * The views read them by index, in the order of each array.
 */
public final class R$styleable {
	public static final int[] CustomButton = com.sxixm.sp.R.styleable.CustomButton;
	public static final int[] CustomTextView = com.sxixm.sp.R.styleable.CustomTextView;
	public static final int[] HomeItemIconView = com.sxixm.sp.R.styleable.HomeItemIconView;
	public static final int[] IndicatorView = com.sxixm.sp.R.styleable.IndicatorView;
}
