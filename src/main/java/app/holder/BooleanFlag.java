/*
 * Holder whose constructor ignores its boolean argument and keeps no state.
 */
package app.holder;

public class BooleanFlag {
    public BooleanFlag(boolean b) {
    }
}
