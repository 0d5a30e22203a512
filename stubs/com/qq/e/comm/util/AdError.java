// Stand-in for GDT's AdError: only its type is used.
package com.qq.e.comm.util;

public class AdError {
}
