/*
 * Holds one image resource id, which getId returns unchanged.
 */
package com.ss.s10camerahiddenwallpaper.dialog;

public class WallpaperItem {

    private int resImageId;

    public WallpaperItem(int id) {
        resImageId = id;
    }

    public int getId() {
        return resImageId;
    }
}
