/*
 * Represents a successful ApiResult holding any payload; equality compares only data, and a null
 * payload hashes to 0, so two results with null data are equal.
 */
package net.ellazo

import net.result.ApiResult

/** 业务逻辑处理成功 */
class SuccessResult(
    val data: Any?,
) : ApiResult() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SuccessResult) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data?.hashCode() ?: 0
    }
    override fun toString(): String {
        return "Success(data=$data)"
    }
}
