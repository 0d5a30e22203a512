// Stand-in for Pangle's ValueSet: values by int key.
package com.bykv.vk.openvk.api.proto;

public interface ValueSet {
    int[] keys();

    <T> T objectValue(int key, Class<T> type);
}
