/*
 * Class with no members; its instances carry no state at all.
 */
package app.holder;

public class EmptyHolder {
}
