/*
 * Clips a view to a rounded rectangle covering its full width and height.
 */
package ui.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import util.DimensionConverter

/**
 * 圆角轮廓裁剪
 */
class RoundRectOutlineProvider(val cornerRadius: Float,val cornerMode:Int): ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Mode 1 first passes cornerRadius through DimensionConverter.convert; mode 0 and any
        // other value use the radius as given.
        when(cornerMode){
            0->{
                outline.setRoundRect(0, 0, view.width, view.height,cornerRadius)
            }
            1->{
                outline.setRoundRect(0, 0, view.width, view.height, DimensionConverter.convert(cornerRadius))//圆角半径先经过换算
            }
            else->{
                outline.setRoundRect(0, 0, view.width, view.height,cornerRadius)
            }
        }
    }
}
