/*
 * Same single-method shape as StringCallback: one String is passed to onStringChosen.
 */
package adapters;

public interface TextCallback {
    void onStringChosen(String value);
}
