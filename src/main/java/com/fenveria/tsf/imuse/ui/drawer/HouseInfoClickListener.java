/*
 * Click handler for a house info screen that launches an external app with the house's data: mode
 * 0 shows the address on a map, mode 1 opens the house URL and any other mode opens the dialer
 * with its phone number. Exceptions in mode 1 and the default branch are caught and ignored, so
 * the click then does nothing.
 */
package com.fenveria.tsf.imuse.ui.drawer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import com.fenveria.tsf.imuse.api.bean.HouseInfo;

public final class HouseInfoClickListener implements View.OnClickListener {

        private final HouseInfo info;
        private final ImuseHouseInfoActivity activity;
        private final int mode;

        public HouseInfoClickListener(
                HouseInfo info,
                ImuseHouseInfoActivity activity2, int mode
        ) {
            this.mode = mode;
            this.info = info;
            this.activity = activity2;
        }


        @Override
        public void onClick(View v) {
            int value = 0;
            switch (mode) {
                case 0: {
                    value = ImuseHouseInfoActivity.INITIAL_VALUE;
                    String addr = info.getAddr();
                    // With no address the click does nothing.
                    if (addr!= null) {
                        Context context = this.activity;
                        // Prefer the Google Maps app, fall back to the web version
                        Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(addr)));
                        mapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                        // Resolution with MATCH_DEFAULT_ONLY returns null when the named maps
                        // activity is not installed, which selects the browser fallback.
                        if (mapIntent.resolveActivityInfo(context.getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            context.startActivity(mapIntent);
                        } else {
                            // Passing " " as the allowed characters keeps spaces unencoded in the
                            // web query, so "Shop 5" stays as written.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?q=" + Uri.encode(addr, " "))));
                        }
                    }
                    return;
                }

                case 1: {
                    value = ImuseHouseInfoActivity.INITIAL_VALUE;
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl()));
                        activity.startActivity(browserIntent);
                    } catch (Exception e) {

                    }
                    return;
                }

                default: {
                    value = ImuseHouseInfoActivity.INITIAL_VALUE;
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + info.getTel()));
                        activity.startActivity(intent);
                    } catch (Exception e) {

                    }
                }

            }
        }

    }
