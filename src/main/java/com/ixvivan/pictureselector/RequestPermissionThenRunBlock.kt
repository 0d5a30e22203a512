/*
 * Fills a PermissionRequest with this block's permissions and a fixed camera rationale. On grant
 * it runs onGranted; on denial it shows description as a toast when set, then calls onDenied.
 */
package com.ixvivan.pictureselector

import request.PermissionRequest
import utils.AppUtils

internal class RequestPermissionThenRunBlock(
    val permissions: List<String>,
    val onGranted: () -> Unit,
    val description: String? = null,
    val onDenied: (() -> Unit)? = null
): (PermissionRequest) -> Unit {
    val rationale: String = "需要相机权限以拍摄照片"
    override fun invoke(request: PermissionRequest) {
        request.permissions = permissions
        request.rationale = rationale
        request.onGranted = {
            onGranted()
        }
        request.onDenied = {
            description?.let { AppUtils.showToast(it) }
            onDenied?.invoke()
        }
    }
}
