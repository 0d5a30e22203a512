// Stand-in for Glide's FactoryPools: holds the Factory and Resetter interfaces.
package com.bumptech.glide.util.pool;

public class FactoryPools {
    public interface Factory<T> {
        T create();
    }

    public interface Resetter<T> {
        void reset(T object);
    }
}
