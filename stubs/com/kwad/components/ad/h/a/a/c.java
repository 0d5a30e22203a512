// Stand-in for an obfuscated Kuaishou helper (com.kwad.components.ad.h.a.a.c): fills an ad event array, logs a value.
package com.kwad.components.ad.h.a.a;

import android.util.Log;
import android.util.SparseArray;

public class c {
    /** Puts the event code under codeKey and the result type under typeKey. */
    public static SparseArray<Object> p(int code, SparseArray<Object> data, int codeKey, int typeKey, Class<?> type) {
        data.put(codeKey, code);
        data.put(typeKey, type);
        return data;
    }

    public static void w(String message, Object value) {
        Log.d("AdnAdapter", message + value);
    }
}
