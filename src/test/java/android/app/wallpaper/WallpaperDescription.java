// Host gap, tests only: Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class, which
// android-all 35 lacks; without it the first use of WallpaperManager fails with NoClassDefFoundError.
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

public class WallpaperDescription {

    /**
     * Returns a new, empty array on each call, so no crop hints are ever reported.
     */
    public SparseArray<Rect> getCropHints() {
        return new SparseArray<>();
    }
}
