/*
 * Receives either a ResultShell from a completed request or the Exception that ended it.
 */
package com.fenveria.tsf.util;

import com.fenveria.tsf.model.ResultShell;

public interface ResultCallback {
    void onResult(ResultShell resultShell);

    void onError(Exception e);
}
