package k2;

import android.content.Context;
import android.widget.Toast;

/** Short toasts with the context the application gives it. */
public final class k_2 {
    /** Set by the application before any toast. */
    public static Context a;

    private k_2() {
    }

    public static void J(CharSequence text) {
        Toast.makeText(a, text, Toast.LENGTH_SHORT).show();
    }
}
