package scanner

/** The text of one decoded code. */
class ScanResult(val text: String)
