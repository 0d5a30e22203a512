/*
 * Mutable request settings: empty by default, with a grant handler that does nothing and no denial
 * handler.
 */
package request

/** What a permission request asks for and what runs when it is granted or denied. */
class PermissionRequest {
    var permissions: List<String> = emptyList()
    var rationale: String = ""
    var onGranted: () -> Unit = {}
    var onDenied: (() -> Unit)? = null
}
