/*
 * Runs one OCR pass over a bitmap. Optional steps stretch contrast and pick the best of four
 * rotations by detection count. Detection follows, and each detected quadrilateral then gets a
 * perspective-corrected crop, an optional 180° upright check, resizing to the recognizer's input
 * height and CTC greedy decoding. Each intermediate bitmap is checked by identity against the ones
 * it came from before recycling, so the caller's bitmap is not recycled in this class. The result
 * holds the boxes with non-blank text, their texts joined by newlines, and the elapsed
 * milliseconds.
 */
package com.ixvivan.ocr

import ai.onnxruntime.OnnxTensor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import kotlinx.coroutines.CoroutineScope
import ocr.ImagePreprocessor
import ocr.ModelSession
import ocr.OcrResult
import ocr.TextBox
import ocr.TextDetector
import ocr.TextRecognizer
import kotlin.math.roundToInt
import kotlin.math.sqrt

internal class RecognizeSuspendLambda(
    private val engine: OcrEngine,
    private val bitmap: Bitmap
) : suspend CoroutineScope.() -> OcrResult {
    override suspend fun invoke(scope: CoroutineScope): OcrResult {
        val start = System.currentTimeMillis()
        val cfg = engine.config

        // 0. 可选图像预处理：按通道拉伸对比度。
        //    各通道范围都已较大时直接使用原图。
        val prepped = if (cfg.autoContrast) stretchContrast(bitmap) else bitmap

        // 1. 可选方向自适应：选出文字朝向最优的版本做后续全部工作
        val working = if (cfg.autoOrient) chooseOrientation(engine.detector, prepped) else prepped

        // 2. 检测
        val polys = engine.detector.detect(working)
        if (polys.isEmpty()) {
            // A rotated copy means the contrast-stretched bitmap is a separate object to free;
            // when working is prepped, the next line frees it, which avoids a double recycle.
            if (working != prepped && prepped != bitmap) prepped.recycle()
            if (working != bitmap) working.recycle()
            return OcrResult(emptyList(), "", System.currentTimeMillis() - start)
        }

        // 3. 逐框：透视矫正 -> 方向分类 -> 识别
        val boxes = ArrayList<TextBox>()
        for (poly in polys) {
            // The crop treats poly[0..3] as top-left, top-right, bottom-right and bottom-left;
            // e.g. corners (10,10),(110,10),(110,40),(10,40) give w=100 and h=30.
            val w = edgeLength(poly[0], poly[1])
            val h = edgeLength(poly[0], poly[3])
            val m = Matrix()
            // Builds the perspective transform that maps the quadrilateral onto a w×h rectangle;
            // if it cannot be computed the box is skipped.
            val ok = m.setPolyToPoly(
                floatArrayOf(poly[0][0], poly[0][1], poly[1][0], poly[1][1],
                    poly[2][0], poly[2][1], poly[3][0], poly[3][1]), 0,
                floatArrayOf(0f, 0f, w.toFloat(), 0f, w.toFloat(), h.toFloat(),
                    0f, h.toFloat()), 0, 4
            )
            val crop = if (!ok) null else Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                .also {
                    Canvas(it).drawBitmap(
                        working, m, null
                    )
                }
            // Crops under 4 px on either side are skipped and freed.
            if (crop == null || crop.width < 4 || crop.height < 4) { crop?.recycle(); continue }

            val upright = if (engine.classifier != null) classifyUpright(engine.classifier, crop) else crop

            val rec = engine.recognizer
            // With no fixed input width, the width keeps the aspect ratio: input height 48 and a
            // 150×30 crop give 48/30*150 = 240, clamped to 1..2000.
            val targetW = if (rec.inputWidth > 0) rec.inputWidth else
                (rec.inputHeight.toFloat() / upright.height * upright.width).toInt().coerceIn(1, 2000)
            val resized = if (rec.inputWidth > 0) {
                // 固定输入宽度：等比缩放 + 右侧白填充，不拉伸失真
                val rw = (rec.inputHeight.toFloat() / upright.height * upright.width).toInt().coerceAtLeast(1)
                // Wider results are not cut down, so the tensor can exceed inputWidth; e.g.
                // inputWidth 320 and rw 400 give a 400-wide image.
                if (rw >= targetW) {
                    // 不短于输入宽度：仅等比缩放，不填充
                    Bitmap.createScaledBitmap(upright, rw, rec.inputHeight, true)
                } else {
                    val scaled = Bitmap.createScaledBitmap(upright, rw, rec.inputHeight, true)
                    Bitmap.createBitmap(targetW, rec.inputHeight, Bitmap.Config.ARGB_8888).also {
                        val cv = Canvas(it)
                        cv.drawColor(android.graphics.Color.WHITE)
                        cv.drawBitmap(scaled, 0f, 0f, null)
                        scaled.recycle()
                    }
                }
            } else Bitmap.createScaledBitmap(upright, targetW, rec.inputHeight, true)
            // Images narrower than 8 px skip recognition and yield empty text, so the box is
            // dropped below.
            val (recogText, conf) = if (resized.width >= 8) readText(rec, resized) else "" to 0f
            // `classifyUpright` returns `crop` itself unless it rotated it, so `crop` is freed
            // separately only in that case.
            if (resized != upright) resized.recycle()
            if (upright != crop) crop.recycle()
            // upright is either crop itself or the rotated copy; either way it is freed here.
            upright.recycle()

            // Only the recognized text and its confidence are added; blank results never reach the
            // output.
            if (recogText.isNotBlank()) boxes.add(TextBox(poly, recogText, conf))
        }
        if (working != prepped && prepped != bitmap) prepped.recycle()
        if (working != bitmap) working.recycle()
        return OcrResult(boxes, boxes.joinToString("\n", transform = FullTextLambda), System.currentTimeMillis() - start)
    }

    // 按通道拉伸对比度：找全图 RGB 各通道最小/最大，映射到 0-255。
    private fun stretchContrast(src: Bitmap): Bitmap {
        val w = src.width
        val h = src.height
        val pixels = IntArray(w * h)
        src.getPixels(pixels, 0, w, 0, 0, w, h)
        var minR = 255
        var minG = 255
        var minB = 255
        var maxR = 0
        var maxG = 0
        var maxB = 0
        // Alpha is ignored; only the R, G and B bytes of each ARGB pixel are scanned.
        for (p in pixels) {
            val r = (p shr 16) and 0xFF
            val g = (p shr 8) and 0xFF
            val b = p and 0xFF
            if (r < minR) minR = r
            if (r > maxR) maxR = r
            if (g < minG) minG = g
            if (g > maxG) maxG = g
            if (b < minB) minB = b
            if (b > maxB) maxB = b
        }
        // A flat channel gets a range of 1 to avoid division by zero; e.g. a constant 128 maps to
        // 0.
        val rr = (maxR - minR).coerceAtLeast(1)
        val rg = (maxG - minG).coerceAtLeast(1)
        val rb = (maxB - minB).coerceAtLeast(1)
        // 各通道范围都超过 200 时不做拉伸，直接返回原图
        if (rr > 200 && rg > 200 && rb > 200) return src

        val sr = 255f / rr
        val sg = 255f / rg
        val sb = 255f / rb
        // Each colour row computes in*scale − min*scale, so a channel spanning 50..150 maps 50→0
        // and 150→255; alpha passes through unchanged. All three channels are rescaled unless
        // every range exceeds 200.
        val cm = ColorMatrix(
            floatArrayOf(
                sr, 0f, 0f, 0f, -minR * sr,
                0f, sg, 0f, 0f, -minG * sg,
                0f, 0f, sb, 0f, -minB * sb,
                0f, 0f, 0f, 1f, 0f
            )
        )
        val out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(cm) }
        Canvas(out).drawBitmap(src, 0f, 0f, paint)
        return out
    }

    // 文字方向自适应：对原图与 90/180/270 旋转各试一次检测，选检测框最多的朝向。
    private fun chooseOrientation(
        detector: TextDetector,
        base: Bitmap
    ): Bitmap {
        var best = base
        // The unrotated image is counted first, and only a strictly larger count replaces it. Ties
        // therefore keep the original, and otherwise the earlier angle in the order 90, 270, 180
        // wins.
        var bestCount = detector.detect(base).size
        for (deg in floatArrayOf(90f, 270f, 180f)) {
            val m = Matrix().apply { postRotate(deg) }
            // Rotating by 90 or 270 swaps width and height in the new bitmap.
            val rotated = Bitmap.createBitmap(base, 0, 0, base.width, base.height, m, true)
            val c = detector.detect(rotated).size
            if (c > bestCount) {
                // A previously chosen rotation is freed once a better one replaces it; base is
                // never freed here.
                if (best != base) best.recycle()
                best = rotated
                bestCount = c
            } else {
                rotated.recycle()
            }
        }
        return best
    }

    private fun edgeLength(a: FloatArray, b: FloatArray): Int {
        val dx = a[0] - b[0]
        val dy = a[1] - b[1]
        // The minimum of 1 keeps a degenerate edge from producing a zero-sized bitmap.
        return sqrt(dx * dx + dy * dy).roundToInt().coerceAtLeast(1)
    }

    // 方向分类：180° 概率 > 0.9 则旋转 180，否则原样
    private fun classifyUpright(model: ModelSession, crop: Bitmap): Bitmap {
        // Resize to height 48, width clamped to 1..192
        val scale = 48f / crop.height
        // Height is scaled to 48 and width follows, capped at 192; e.g. a 150×30 crop scales to
        // 240 and is squeezed to 192.
        val w = (crop.width * scale).toInt().coerceIn(1, 192)
        val resized = Bitmap.createScaledBitmap(crop, w, 48, true)
        val mean = ImagePreprocessor.HALF_MEAN
        val std = ImagePreprocessor.HALF_STD
        val buf = ImagePreprocessor.toNormalizedBuffer(resized, mean, std)
        // The tensor shape is declared as batch 1, 3 channels, height, width.
        val tensor = OnnxTensor.createTensor(
            model.environment,
            buf,
            longArrayOf(1, 3, resized.height.toLong(), resized.width.toLong())
        )
        // The scaled copy is freed once the buffer holds its data, guarded in case it is the crop
        // itself.
        if (resized != crop) resized.recycle()
        val probs = tensor.use {
            (model.session.run(mapOf(model.session.inputNames.first() to tensor))).use { r ->
                val fb = (r[0] as OnnxTensor).floatBuffer
                // Only the first two outputs are read; index 1 is taken as the 180° probability.
                FloatArray(2) { fb.get(it) }
            }
        }
        // Above 0.9 a new rotated bitmap is returned and the caller frees the original crop;
        // otherwise crop is returned unchanged.
        return if (probs[1] > 0.9f) {
            val rot = Matrix().apply { postRotate(180f) }
            Bitmap.createBitmap(
                crop,
                0,
                0,
                crop.width,
                crop.height,
                rot,
                true
            )
        } else {
            crop
        }
    }

    // CTC 贪心解码（class 0 为 blank，class i 对应 labels[i-1]）
    private fun readText(rec: TextRecognizer, image: Bitmap): Pair<String, Float> {
        val buf = ImagePreprocessor.toNormalizedBuffer(
            image,
            ImagePreprocessor.HALF_MEAN,
            ImagePreprocessor.HALF_STD
        )
        val tensor = OnnxTensor.createTensor(
            rec.environment, buf,
            longArrayOf(1, 3, image.height.toLong(), image.width.toLong())
        )
        return tensor.use {
            // The input tensor and the run result are both closed by use when decoding ends.
            rec.session.run(mapOf(rec.session.inputNames.first() to tensor)).use { r ->
                val out = r[0] as OnnxTensor
                val shape = out.info.shape  // [1, T, C] 或 [T, C]
                val t: Int
                val c: Int
                if (shape.size == 2) {
                    t = shape[0].toInt(); c = shape[1].toInt()
                } else {
                    // For a 3-D output, the time axis is the second dimension when the first is 1,
                    // otherwise the first.
                    t = if (shape[0] == 1L) shape[1].toInt() else shape[0].toInt()
                    c = shape[2].toInt()
                }
                val fb = out.floatBuffer
                val sb = StringBuilder()
                var prev = -1
                var confSum = 0f
                var keptSteps = 0
                for (i in 0 until t) {
                    // Picks the highest-scoring class for this time step; ties keep the lower
                    // index.
                    var bestIdx = 0
                    var bestVal = Float.NEGATIVE_INFINITY
                    for (j in 0 until c) {
                        val v = fb.get(i * c + j)
                        if (v > bestVal) {
                            bestVal = v; bestIdx = j
                        }
                    }
                    // Blanks, repeats of the previous step and indices past the label list are
                    // skipped. E.g. argmax steps 0,5,5,0,5,3 append labels[4], labels[4],
                    // labels[2].
                    if (bestIdx != 0 && bestIdx != prev && bestIdx - 1 < rec.labels.size) {
                        sb.append(rec.labels[bestIdx - 1])
                        confSum += bestVal
                        keptSteps++
                    }
                    // prev is updated on blank steps too, which lets a blank separate two
                    // identical characters.
                    prev = bestIdx
                }
                // 识别置信度 = 保留步最大输出值的平均值
                sb.toString() to (if (keptSteps > 0) confSum / keptSteps else 0f)
            }
        }
    }
}
