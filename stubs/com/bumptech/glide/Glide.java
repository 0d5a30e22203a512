// Stand-in for Glide: holds the RequestOptionsFactory interface.
package com.bumptech.glide;

public class Glide {
    public interface RequestOptionsFactory {
        Object build();
    }
}
