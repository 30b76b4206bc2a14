/*
 * Holds one public mutable int index in an object, so it can be shared and updated by reference.
 */
package app.promo;

public class ItemPosition {
    public int index;
}
