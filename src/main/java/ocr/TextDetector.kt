/*
 * Finds text regions in a bitmap and returns them as axis-aligned four-corner boxes in original
 * pixel coordinates. The image is downscaled to multiples of 32 and normalized, then run once
 * through an ONNX model, and its first output is read as one probability per pixel. That map is
 * thresholded, grown slightly and split into 4-connected components by flood fill. Components that
 * are too small, too thin or too weak are dropped, and the rest are expanded and scaled back. The
 * session is built once in init and reused by every detect call.
 */
package ocr

import ai.onnxruntime.OnnxTensor
import ai.onnxruntime.OrtEnvironment
import ai.onnxruntime.OrtSession

import android.content.Context
import android.graphics.Bitmap

internal class TextDetector(
    context: Context,
    val environment: OrtEnvironment,
    modelPath: String,
    val probThreshold: Float,
    val boxThreshold: Float,
) {
    companion object {
        const val TARGET_LONG_SIDE = 960
        const val MIN_CONTOUR_PIXELS = 10
        const val MIN_BOX_DIM = 4
        const val MIN_BOX_SHORT_SIDE = 2
    }

    internal val session: OrtSession

    init {
        val modelBytes = context.assets.open(modelPath).use { it.readBytes() }
        val opts = OrtSession.SessionOptions().apply {
            // Thread count is capped at four, or fewer on devices with fewer processors.
            setIntraOpNumThreads(minOf(4, Runtime.getRuntime().availableProcessors()))
        }
        session = environment.createSession(modelBytes, opts)
    }

    fun detect(bitmap: Bitmap): ArrayList<Array<FloatArray>> {
        val origW = bitmap.width
        val origH = bitmap.height

        // Scale never exceeds 1, so images are only shrunk, and each side is floored to a multiple
        // of 32 with a minimum of 32. For example, 1920x1080 gives scale 0.5, then 960 and
        // floor(540/32)*32 = 512.
        val scale = minOf(TextDetector.TARGET_LONG_SIDE.toFloat() / maxOf(origW, origH), 1f)
        val targetW = maxOf(1, (origW * scale / 32).toInt()) * 32
        val targetH = maxOf(1, (origH * scale / 32).toInt()) * 32

        val resized = if (targetW != origW || targetH != origH) {
            Bitmap.createScaledBitmap(bitmap, targetW, targetH, true)
        } else bitmap

        // These ratios map resized coordinates back to the original image, e.g. 1920/960 = 2.0 and
        // 1080/512 ≈ 2.11.
        val ratioW = origW.toFloat() / resized.width
        val ratioH = origH.toFloat() / resized.height

        val w = resized.width
        val h = resized.height
        val plane = w * h

        val buffer = ImagePreprocessor.toNormalizedBuffer(resized, ImagePreprocessor.MEAN, ImagePreprocessor.STD)

        // The shape [1, 3, h, w] matches the planar channel layout built by ImagePreprocessor.
        val tensor = OnnxTensor.createTensor(environment, buffer, longArrayOf(1, 3, h.toLong(), w.toLong()))
        val prob = tensor.use { t ->
            val results = session.run(mapOf(session.inputNames.first() to t))
            results.use { res ->
                val outTensor = res[0] as OnnxTensor
                val fb = outTensor.floatBuffer
                // Only the first w*h floats of the first output are copied, one value per resized
                // pixel. The tensor and results are closed once the copy exists.
                FloatArray(plane) { fb.get(it) }
            }
        }

        // Only a scaled copy is recycled; the caller's bitmap is left intact.
        if (resized !== bitmap) resized.recycle()

        // Threshold
        val binary = BooleanArray(plane) { prob[it] > probThreshold }

        // Dilate each foreground pixel to a 2×2 block
        val padded = binary.copyOf(plane)
        // Loops stop one short of the last row and column so the right, lower and diagonal
        // neighbours stay in bounds. Reads come from binary and writes go to padded, so growth
        // does not cascade across pixels.
        for (i in 0 until h - 1) {
            for (j in 0 until w - 1) {
                if (binary[i * w + j]) {
                    padded[i * w + (j + 1)] = true
                    padded[(i + 1) * w + j] = true
                    padded[(i + 1) * w + (j + 1)] = true
                }
            }
        }

        // Flood fill contours
        val visited = BooleanArray(plane)
        val contourBoxes = ArrayList<Array<FloatArray>>()

        // Breadth-first search over padded pixels. Marking visited at enqueue time keeps each
        // pixel from being queued twice.
        for (startIdx in 0 until plane) {
            if (!padded[startIdx] || visited[startIdx]) continue
            val queue = ArrayDeque<Int>()
            val comp = ArrayList<Int>()
            queue.addLast(startIdx)
            visited[startIdx] = true

            while (queue.isNotEmpty()) {
                val idx = queue.removeFirst()
                comp.add(idx)
                val ox = idx % w
                val oy = idx / w
                val dx = intArrayOf(-1, 1, 0, 0)
                val dy = intArrayOf(0, 0, -1, 1)
                for (d in dx.indices) {
                    val nx = ox + dx[d]
                    val ny = oy + dy[d]
                    if (nx in 0 until w && ny in 0 until h) {
                        val ni = ny * w + nx
                        if (padded[ni] && !visited[ni]) {
                            visited[ni] = true
                            queue.addLast(ni)
                        }
                    }
                }
            }

            // Components with fewer than 10 pixels are discarded as noise.
            if (comp.size < TextDetector.MIN_CONTOUR_PIXELS) continue

            var minX = Int.MAX_VALUE; var maxX = Int.MIN_VALUE
            var minY = Int.MAX_VALUE; var maxY = Int.MIN_VALUE
            var sumProb = 0.0
            var count = 0
            for (idx in comp) {
                val ox = idx % w; val oy = idx / w
                // The mean probability counts only pixels that passed the threshold, not pixels
                // added by the 2×2 growth.
                if (binary[idx]) { sumProb += prob[idx]; count++ }
                if (ox < minX) minX = ox; if (ox > maxX) maxX = ox
                if (oy < minY) minY = oy; if (oy > maxY) maxY = oy
            }

            if (count == 0 || (sumProb / count).toFloat() < boxThreshold) continue
            val bw = maxX - minX; val bh = maxY - minY
            // Extents are max minus min, so a box must span at least 4 pixels horizontally and 2
            // vertically.
            if (bw < TextDetector.MIN_BOX_DIM || bh < TextDetector.MIN_BOX_SHORT_SIDE) continue

            // Unclip: expand the box by area * 1.5 / perimeter, at least 1 pixel
            var offset = (bw.toFloat() * bh * 1.5f / ((bw + bh) * 2.0f)).toInt()
            if (offset < 1) offset = 1
            val eMinX = maxOf(0, minX - offset)
            val eMinY = maxOf(0, minY - offset)
            val eMaxX = minOf(w - 1, maxX + offset)
            val eMaxY = minOf(h - 1, maxY + offset)

            // Corners are emitted clockwise from top-left after scaling back to original
            // coordinates.
            val rx1 = eMinX * ratioW; val ry1 = eMinY * ratioH
            val rx2 = eMaxX * ratioW; val ry2 = eMaxY * ratioH

            contourBoxes.add(arrayOf(
                floatArrayOf(rx1, ry1),
                floatArrayOf(rx2, ry1),
                floatArrayOf(rx2, ry2),
                floatArrayOf(rx1, ry2),
            ))
        }

        return contourBoxes
    }
}
