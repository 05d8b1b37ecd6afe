package app.holder;

/**
 * Holds a mutable int value.
 */
public class IntBox {
    /**
     * Public and mutable, so holders can change the value in place.
     */
    public int value;

    public IntBox(int i) {
        this.value = i;
    }
}
