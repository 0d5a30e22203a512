// Stand-in for hjq ShapeView's IShapeDrawableStyleable: the styleable indexes of a shape drawable (obfuscated getters).
package com.hjq.shape.config;

public interface IShapeDrawableStyleable {
    int T();

    int s();

    int W();

    int y();

    int x();

    int E();

    int j();

    int D();

    int o0();

    int k0();

    int Y();

    int a0();

    int j0();

    int z();

    int r();

    int c0();

    int B();

    int N();

    int l();

    int b0();
}
