// Stand-in for GDT's NativeUnifiedADData: only its type is used.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADData {
}
