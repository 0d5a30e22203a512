/*
 * Draws a scan viewfinder overlay. It dims everything outside a fixed square frame, 250dp wide,
 * centred horizontally and placed 204dp from the top. It draws grey L-shaped corners and a white
 * line that sweeps from the frame's top to its bottom every 2 seconds. onSizeChanged computes the
 * frame bounds and restarts the animator, which writes scanLineY and invalidates the view. onDraw
 * only reads those fields, and onDetachedFromWindow stops the animation.
 */
package com.pririnex.xiaotu.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 扫码取景框引导层 View
 *
 * 四周半透明遮罩 + 中央透明取景区域（固定尺寸）
 * 四角 L 型描边 + 在取景框内上下移动的扫描线
 */
class ScanOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    companion object {
        const val IDLE_STATE = 0
    }

    /**
     * This is pixels per dp, and every size below is scaled by it, so 250dp at density 3 becomes
     * 750px.
     */
    private val density = context.resources.displayMetrics.density

    // ── 尺寸 ──────────────────────────────────────────────
    /** 角标 L 型长度 */
    private val cornerLength = 41f * density
    /** 角标描边宽度 */
    private val cornerStrokeWidth = 4f * density
    /** 取景框固定边长 */
    private val frameSize = 250f * density
    /** 取景框距顶部的距离 */
    private val frameTopMargin = 204f * density

    // ── 取景框区域（计算结果） ──────────────────────────────
    private var scanLeft = 0f
    private var scanRight = 0f
    private var frameTop = 0f
    private var scanBottom = 0f
    /**
     * This holds the scan line's current y position in pixels and is written only by the
     * animator's update listener.
     */
    private var scanLineY = 0f

    // ── 动画 ──────────────────────────────────────────────
    private var animator: ValueAnimator? = null

    // ── Paint ─────────────────────────────────────────────
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#CC141414")
        style = Paint.Style.FILL
    }

    private val cornerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7d7d7d")
        strokeWidth = cornerStrokeWidth
        style = Paint.Style.STROKE
        // A SQUARE cap extends each line end by half the stroke width, so the two strokes of a
        // corner meet without a notch.
        strokeCap = Paint.Cap.SQUARE
    }

    private val scanLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 1.5f * density
        style = Paint.Style.STROKE
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 计算取景区域
        scanLeft = (w - frameSize) / 2f
        // For example, with w=1080 at density 3, frameSize is 750, scanLeft is 165, scanRight is
        // 915, frameTop is 612 and scanBottom is 1362, all independent of h.
        frameTop = frameTopMargin
        scanRight = scanLeft + frameSize
        scanBottom = frameTop + frameSize
        scanLineY = frameTop

        // The old animator is cancelled before a new one is created, so repeated size changes
        // never leave two animators updating the line.
        animator?.cancel()
        // The animation runs linearly from frameTop to scanBottom over 2000ms and restarts at the
        // top. Each frame stores the value and calls invalidate so onDraw repaints the line.
        animator = ValueAnimator.ofFloat(frameTop, scanBottom).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
            addUpdateListener {
                scanLineY = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The four mask rectangles tile the area around the frame without overlapping, leaving the
        // frame itself undrawn so whatever is behind the view shows through.
        val w = width.toFloat()
        val h = height.toFloat()

        // 计算辅助变量
        val cornerInset = cornerStrokeWidth / 2f
        // A stroke is centred on its path, so the corner paths are inset by half the stroke width
        // (2dp for a 4dp stroke) to keep the strokes inside the frame edges.
        val cornerLeft = scanLeft + cornerInset
        val cornerTop = frameTop + cornerInset
        val cornerRight = scanRight - cornerInset
        val cornerBottom = scanBottom - cornerInset

        // 1. 四块遮罩（只在取景框外部绘制）
        // 顶部遮罩
        canvas.drawRect(0f, 0f, w, frameTop, maskPaint)
        // 底部遮罩
        canvas.drawRect(0f, scanBottom, w, h, maskPaint)
        // 左侧遮罩
        canvas.drawRect(0f, frameTop, scanLeft, scanBottom, maskPaint)
        // 右侧遮罩
        canvas.drawRect(scanRight, frameTop, w, scanBottom, maskPaint)

        // 2. 四角 L 型边框
        // 左上
        canvas.drawLine(cornerLeft, cornerTop, scanLeft + cornerLength, cornerTop, cornerPaint)
        // Each corner is two strokes that start at the inset corner point and run cornerLength
        // along the frame's edges.
        canvas.drawLine(cornerLeft, cornerTop, cornerLeft, frameTop + cornerLength, cornerPaint)
        // 右上
        canvas.drawLine(scanRight - cornerLength, cornerTop, cornerRight, cornerTop, cornerPaint)
        canvas.drawLine(cornerRight, cornerTop, cornerRight, frameTop + cornerLength, cornerPaint)
        // 左下
        canvas.drawLine(cornerLeft, scanBottom - cornerLength, cornerLeft, cornerBottom, cornerPaint)
        canvas.drawLine(cornerLeft, cornerBottom, scanLeft + cornerLength, cornerBottom, cornerPaint)
        // 右下
        canvas.drawLine(scanRight - cornerLength, cornerBottom, cornerRight, cornerBottom, cornerPaint)
        canvas.drawLine(cornerRight, scanBottom - cornerLength, cornerRight, cornerBottom, cornerPaint)

        // 3. 扫描中线（在取景框内移动）
        if (scanLineY in frameTop..scanBottom) {
            // The line is drawn only while its y lies within the frame, and it is inset 2px from
            // each side of the frame.
            canvas.drawLine(
                scanLeft + 2f,
                scanLineY,
                scanRight - 2f,
                scanLineY,
                scanLinePaint
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling on detach stops the infinitely repeating animator from invalidating a view
        // that is no longer attached.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
