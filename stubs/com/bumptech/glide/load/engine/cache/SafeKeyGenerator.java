// Stand-in for Glide's SafeKeyGenerator: holds the pooled digest container.
package com.bumptech.glide.load.engine.cache;

import java.security.MessageDigest;

public class SafeKeyGenerator {
    public static final class PoolableDigestContainer {
        public final MessageDigest messageDigest;

        public PoolableDigestContainer(MessageDigest messageDigest) {
            this.messageDigest = messageDigest;
        }
    }
}
