/*
 * Callback that receives one chosen String value through onStringChosen.
 */
package adapters;

public interface StringCallback {
    void onStringChosen(String value);
}
