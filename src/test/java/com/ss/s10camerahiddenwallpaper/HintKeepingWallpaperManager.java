// Host gap, tests only: Robolectric answers 0 x 0 for the desired wallpaper size even after
// suggestDesiredDimensions. This shadow keeps the suggested size and reports it, as a device does.
package com.ss.s10camerahiddenwallpaper;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@Implements(WallpaperManager.class)
public class HintKeepingWallpaperManager extends ShadowWallpaperManager {

    /**
     * Both start at 0, so the getters report 0 x 0 until a size is suggested; each suggestion
     * overwrites the last.
     */
    private int desiredWidth;
    private int desiredHeight;

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
        // Stored as given, so zero or negative sizes are reported back unchanged.
        desiredWidth = width;
        desiredHeight = height;
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        return desiredWidth;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return desiredHeight;
    }
}
