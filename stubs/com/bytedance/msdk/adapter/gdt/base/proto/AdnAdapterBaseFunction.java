// Stand-in for Pangle mediation's AdnAdapterBaseFunction: the base of an ad network adapter function.
package com.bytedance.msdk.adapter.gdt.base.proto;

import android.util.SparseArray;

public abstract class AdnAdapterBaseFunction {
    public abstract Object applyFunction(int id, SparseArray params, Class type);
}
