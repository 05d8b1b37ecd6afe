/*
 * Holds one int fraction resource identifier; the class allows no instances.
 */
package jp.co.jalmevel.emtgapp;

public final class R$fraction {
  public static final int recycler_item_height_fraction = 0x7f090000;

  private R$fraction() {
  }
}
