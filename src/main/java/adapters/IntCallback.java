/*
 * Callback that reports a selected position as a plain int index.
 */
package adapters;

public interface IntCallback {
    void onIndexSelected(int index);
}
