// Stand-in for an obfuscated Glide model class (com.bumptech.glide.load.model.f) made with an int.
package com.bumptech.glide.load.model;

public class f {
    public final int a;

    public f(int a) {
        this.a = a;
    }
}
