/*
 * Callback that receives one selected ArPattern instance.
 */
package adapters;

import com.fenveria.tsf.model.ArPattern;

public interface PatternListener {
    void onPatternSelected(ArPattern arPattern);
}
