/*
 * Process-wide list of pending request keys. ListRemoveAction removes entries from it by key.
 */
package com.fenveria.tsf.util;

import java.util.ArrayList;

public abstract class PendingRequestRegistry {
    public static final ArrayList pendingRequests = new ArrayList();
}
