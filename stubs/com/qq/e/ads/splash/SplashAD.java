// Stand-in for GDT's SplashAD: only its type is used.
package com.qq.e.ads.splash;

public class SplashAD {
}
