// Stand-in for the support library's activity under its shrunk name: hands on to the framework's
// android.app.Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * Empty, unlike the support activity.
 */
public class e extends Activity {
}
