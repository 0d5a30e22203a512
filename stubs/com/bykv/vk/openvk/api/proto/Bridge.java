// Stand-in for Pangle's Bridge: a call channel between the SDK and an adapter.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface Bridge {
    Object call(int id, ValueSet valueSet, Class type);

    ValueSet values();

    SparseArray get();
}
