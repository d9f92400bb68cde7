/*
 * Observer that casts each posted value to ArrayList; a value of another type throws
 * ClassCastException, while null passes the cast.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class ListChangeObserver implements Observer {
    @Override
    public final void onChanged(Object it) {

        ArrayList list = (ArrayList)it;
        int index = ImSouvenirActivity.Companion.getDefaultIndex();
    }
}
