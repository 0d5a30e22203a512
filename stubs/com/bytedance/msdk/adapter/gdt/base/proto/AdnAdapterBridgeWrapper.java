// Stand-in for Pangle mediation's AdnAdapterBridgeWrapper: gives the bridge object as a Function.
package com.bytedance.msdk.adapter.gdt.base.proto;

import java.util.function.Function;

public class AdnAdapterBridgeWrapper {
    public static Function covertToFunction(Object bridge) {
        return bridge instanceof Function ? (Function) bridge : null;
    }
}
