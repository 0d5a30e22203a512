/*
 * It has a single method, so a Kotlin lambda can stand in for it.
 */
package preview

/** What a preview page tells its host. */
fun interface PreviewListener {
    fun onBackPressed()
}
