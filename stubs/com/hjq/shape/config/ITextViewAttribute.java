// Stand-in for hjq ShapeView's ITextViewAttribute: the text view attributes a shape reads (h() is the gravity).
package com.hjq.shape.config;

public interface ITextViewAttribute {
    int getLayoutDirection();

    int getPaddingLeft();

    int getPaddingRight();

    int h();
}
