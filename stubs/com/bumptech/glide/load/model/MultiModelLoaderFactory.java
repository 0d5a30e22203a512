// Stand-in for Glide's MultiModelLoaderFactory: only its type is used.
package com.bumptech.glide.load.model;

public class MultiModelLoaderFactory {
}
