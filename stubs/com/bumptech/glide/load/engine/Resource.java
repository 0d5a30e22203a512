// Stand-in for Glide's Resource: a loaded resource.
package com.bumptech.glide.load.engine;

public interface Resource<Z> {
    Z get();
}
