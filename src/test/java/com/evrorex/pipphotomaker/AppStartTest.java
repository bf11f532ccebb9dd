package com.evrorex.pipphotomaker;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationStartsWithTheImageLoaderInitialised() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App_Application);
        assertSame(ImageLoader.getInstance(), App_Application.imageLoader);
        assertTrue(App_Application.imageLoader.isInited());
    }
}
