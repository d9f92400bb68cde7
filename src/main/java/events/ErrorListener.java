/*
 * Callback receiving the Exception that caused an operation to fail.
 */
package events;

public interface ErrorListener {
    void onFailure(Exception exception);
}
