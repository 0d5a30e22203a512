package net.ellazo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResultTest {
    @Test
    fun errorsAreEqualByCodeAndMessage() {
        val error = ErrorResult(404, "none")
        assertEquals(error, ErrorResult(404, "none"))
        assertEquals(error.hashCode(), ErrorResult(404, "none").hashCode())
        assertNotEquals(error, ErrorResult(500, "none"))
        assertNotEquals(error, ErrorResult(404, "gone"))
        assertEquals("Error(code=404, msg=none)", error.toString())
    }

    @Test
    fun successesAreEqualByData() {
        assertEquals(SuccessResult(listOf(1)), SuccessResult(listOf(1)))
        assertEquals(SuccessResult(null), SuccessResult(null))
        assertEquals(0, SuccessResult(null).hashCode())
        assertNotEquals(SuccessResult(1), SuccessResult(2))
        assertNotEquals(SuccessResult(null), ErrorResult(0, "") as Any)
        assertEquals("Success(data=[1])", SuccessResult(listOf(1)).toString())
    }
}
