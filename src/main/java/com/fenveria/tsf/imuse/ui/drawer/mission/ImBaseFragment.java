package com.fenveria.tsf.imuse.ui.drawer.mission;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ImBaseFragment extends Fragment {
    public final String className = getClass().getSimpleName();

    /**
     * Final, so every subclass gets setHasOptionsMenu(true) and cannot replace this setup.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

    }

    // Subclasses return true when they handle the back press themselves.
    public boolean consumeBackPress(boolean force) {
        return false;
    }
}
