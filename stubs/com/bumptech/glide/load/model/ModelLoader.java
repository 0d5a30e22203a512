// Stand-in for Glide's ModelLoader: only its type is used.
package com.bumptech.glide.load.model;

public interface ModelLoader<Model, Data> {
}
