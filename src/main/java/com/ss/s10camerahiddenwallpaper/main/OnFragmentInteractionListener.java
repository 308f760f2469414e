/*
 * Empty marker interface that the grid fragment's attaching context must implement.
 */
package com.ss.s10camerahiddenwallpaper.main;

public interface OnFragmentInteractionListener {
}
