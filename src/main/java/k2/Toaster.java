/*
 * Every toast is short and uses the one static context; the private constructor keeps the class
 * from being instantiated.
 */
package k2;

import android.content.Context;
import android.widget.Toast;

/** Short toasts with the context the application gives it. */
public final class Toaster {
    /** Set by the application before any toast. */
    public static Context context;

    private Toaster() {
    }

    public static void show(CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
