/*
 * A Runnable that takes the user from a launch screen to the next one and picks the route from the
 * integer code given at construction. Code 0 reuses the entry activity's own intent, points it at
 * HomeActivity and finishes the entry activity. Any other code builds a new intent to MainActivity
 * from a PassByActivity and plays a fade transition.
 */
package com.fenveria.tsf;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fenveria.tsf.imuse.ui.HomeActivity;

public final class ActivityRedirectTask implements Runnable {
    public final int action;
    /**
     * Must be an EntryActivity when action is 0 and a PassByActivity otherwise, or the cast in run
     * throws ClassCastException.
     */
    public final AppCompatActivity activity;

    public ActivityRedirectTask(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppCompatActivity activity = this.activity;
        // 0 forwards the entry intent to the home screen, anything else opens the main screen
        switch (this.action) {
            case 0: {
                EntryActivity entryActivity = (EntryActivity) activity;
                Intent intent = entryActivity.getIntent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // With SINGLE_TOP, a HomeActivity already at the top of the stack receives the
                // intent instead of a second copy being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // setClass changes only the target component, so the extras and data that started
                // the entry activity reach HomeActivity unchanged.
                intent.setClass(entryActivity, HomeActivity.class);
                entryActivity.startActivity(intent);
                // Finishing removes the entry activity, so pressing back from HomeActivity does
                // not return to it.
                entryActivity.finish();
                return;
            }
            default: {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PassByActivity passByActivity = (PassByActivity) activity;
                intent.setClass(passByActivity, MainActivity.class);
                passByActivity.startActivity(intent);
                // The fade only applies when it is called right after startActivity, because it
                // overrides the transition that startActivity has just queued.
                passByActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            }
        }
    }
}
