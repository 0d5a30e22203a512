// Stand-in for Baidu oauth's obfuscated class b: holds the native login request callback a.
package com.baidu.oauth.sdkbqt.auth;

public class b {
    public interface a {
        void a(long timestamp);
    }
}
