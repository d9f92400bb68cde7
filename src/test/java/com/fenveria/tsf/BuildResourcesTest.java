package com.fenveria.tsf;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The ids that the first commit compiled into its code name the same resources in the build. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void firstCommitIdsNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // R.java: color colorPrimary = 0x7f060038, color_00a296 = 0x7f06003b, dimen ten_dp = 0x7f070340
        assertEquals("colorPrimary", res.getResourceEntryName(0x7f060038));
        assertEquals(0xFF3F51B5, res.getColor(0x7f060038, null));
        assertEquals("color_00a296", res.getResourceEntryName(0x7f06003b));
        assertEquals(10f, res.getDimension(0x7f070340) / res.getDisplayMetrics().density, 0.01f);
        // numbers written into code with no R entry: route icons and texts (MapFragmentExt)
        assertEquals("drawable", res.getResourceTypeName(2131231020));
        assertEquals("In 12.3 m", res.getString(2131952252, "12.3"));
    }
}
