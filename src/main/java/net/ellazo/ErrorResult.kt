/*
 * Represents a failed business result as an ApiResult holding a code and a message; equals and
 * hashCode both use the two fields, so errors with equal code and message compare equal.
 */
package net.ellazo

import net.result.ApiResult

/** 业务逻辑处理失败 */
class ErrorResult(
    val code: Int,
    val message: String,
) : ApiResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false
        if (code != other.code) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
       return "Error(code=$code, msg=$message)"
    }
}
