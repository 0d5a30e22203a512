// Stand-in for hjq ShapeView's ITextColorStyleable: the styleable indexes of a text colour (obfuscated getters).
package com.hjq.shape.config;

public interface ITextColorStyleable {
    int e0();

    int t();

    int p();

    int f();

    int b();

    int L();

    int R();

    int e();

    int P();

    int d();

    int H();

    int U();

    int Q();

    int k();

    int A();

    int h();

    int C();

    int K();

    int F();

    int O();
}
