// Stand-in for Glide's ModelLoaderFactory (obfuscated build as l0).
package com.bumptech.glide.load.model;

public interface ModelLoaderFactory<T, Y> {
    ModelLoader<T, Y> l0(MultiModelLoaderFactory multiFactory);
}
