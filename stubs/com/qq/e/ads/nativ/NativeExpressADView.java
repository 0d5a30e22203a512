// Stand-in for GDT's NativeExpressADView: only its type is used.
package com.qq.e.ads.nativ;

public class NativeExpressADView {
}
