package scanner

/** One camera preview frame: ARGB pixels, row by row. */
class PreviewFrame(val width: Int, val height: Int, val pixels: IntArray)
