/*
 * Holds IDs of four interpolator resources, keys for loading animation timing curves, not the
 * curves themselves.
 */
package jp.co.jalmevel.emtgapp;

public final class R$interpolator {
	private R$interpolator() {}
	public static final int mtrl_fast_out_linear_in=0x7f0c0000;
	public static final int mtrl_fast_out_slow_in=0x7f0c0001;
	public static final int mtrl_linear=0x7f0c0002;
	public static final int mtrl_linear_out_slow_in=0x7f0c0003;
}
