// Stand-in for hjq ShapeView's ICompoundButtonStyleable: the styleable indexes of a compound button (obfuscated getters).
package com.hjq.shape.config;

public interface ICompoundButtonStyleable {
    int a();

    int d0();

    int u();

    int I();

    int c();

    int X();

    int h0();

    int V();

    int n();

    int S();

    int w();

    int J();

    int Z();

    int i();

    int n0();

    int i0();

    int g();

    int f0();

    int m();

    int q();
}
