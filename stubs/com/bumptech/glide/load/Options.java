// Stand-in for Glide's Options: only its type is used.
package com.bumptech.glide.load;

public class Options {
}
