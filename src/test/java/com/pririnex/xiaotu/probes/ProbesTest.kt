/*
 * Checks a set of probe classes by reflection. Each declared method is sorted by its shape and
 * name, and the test asserts the behaviour that kind of method must have. printed captures what a
 * call writes to System.out. The when picks one rule per method, and the first match wins.
 */
package com.pririnex.xiaotu.probes

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ProbesTest {
    /**
     * System.out is restored in finally, so a method that throws still leaves output going to the
     * console.
     */
    private fun printed(block: () -> Unit): String {
        val out = System.out
        val buffer = ByteArrayOutputStream()
        System.setOut(PrintStream(buffer))
        try { block() } finally { System.setOut(out) }
        return buffer.toString()
    }

    @Test
    fun probesGreetGiveDatesFailReadTheClockOrIdle() {
        val clock = setOf("Time stood still!\n", "Ok, time still moving forward\n")
        val types = listOf(ClockProbe::class.java, DateSupplier::class.java, ErrorThrower::class.java,
            GreetingPrinter::class.java, LoopWorker::class.java, StatusReporter::class.java)
        for (type in types) {
            val probe = type.getDeclaredConstructor().newInstance()
            // Synthetic methods are skipped. Every other declared method must fit one rule below,
            // because the else branch demands that it print nothing.
            for (m in type.declaredMethods.filterNot { it.isSynthetic }) {
                val name = "${type.simpleName}.${m.name}"
                when {
                    // Static methods are tested first, so a static one whose name also matches a
                    // later rule is still treated as a greeter. Called with "hi", it must print
                    // exactly Hello and a newline.
                    Modifier.isStatic(m.modifiers) -> assertEquals(name, "Hello\n", printed { m.invoke(null, "hi") })
                    m.returnType == Date::class.java -> {
                        val before = System.currentTimeMillis()
                        val date = m.invoke(probe) as Date
                        // The date must lie between the clock readings taken just before and just
                        // after the call, and a second call must return a different object.
                        assertTrue(name, date.time in before..System.currentTimeMillis())
                        assertNotSame(name, date, m.invoke(probe))
                    }
                    "Clock" in m.name -> assertTrue(name, printed { m.invoke(probe) } in clock)
                    // containsMatchIn searches substrings, so names such as failure or throwIfLate
                    // also land here.
                    Regex("throw|raise|fail|abort").containsMatchIn(m.name) -> {
                        // Method.invoke wraps whatever the method throws in
                        // InvocationTargetException. Its cause must be a RuntimeException whose
                        // own cause carries the message Failed.
                        val e = assertThrows(name, InvocationTargetException::class.java) { m.invoke(probe) }.cause
                        assertEquals(name, "Failed", (e as RuntimeException).cause!!.message)
                    }
                    else -> assertEquals(name, "", printed { m.invoke(probe) })
                }
            }
        }
    }
}
