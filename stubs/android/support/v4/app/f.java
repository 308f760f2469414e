// Stand-in for the support library's Fragment under its shrunk name: hands on to the framework's
// android.app.Fragment, calling the shrunk names from the framework's callbacks.
package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Extends the framework Fragment, unlike the support library's Fragment, so it works with the
 * framework FragmentManager that MainActivity uses.
 */
public class f extends Fragment {

    /** onCreateView. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onAttach. */
    public void a(Context context) {
        super.onAttach(context);
    }

    /** onCreate. */
    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** onDetach. */
    public void w() {
        super.onDetach();
    }

    public final Activity k() {
        return getActivity();
    }

    public final Resources l() {
        return getResources();
    }

    public final Bundle g() {
        return getArguments();
    }

    public final String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        a(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    @Override
    public void onDetach() {
        w();
    }
}
