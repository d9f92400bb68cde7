/*
 * Callback receiving an int index together with a boxed Integer value.
 */
package adapters;

public interface IndexedCallback {
    void onIndexedValue(int index, Integer value);
}
