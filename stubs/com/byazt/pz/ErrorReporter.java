// Stand-in for byazt's ErrorReporter: reports an error to the log.
package com.byazt.pz;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable error) {
        Log.e("ErrorReporter", "report", error);
    }
}
