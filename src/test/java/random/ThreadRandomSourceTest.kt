package random

import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Random
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class ThreadRandomSourceTest {
    @Test
    fun eachThreadDrawsFromItsOwnRandom() {
        val source = ThreadRandomSource()
        val mine = source.random()
        assertSame(mine, source.random())
        var other: Random? = null
        thread { other = source.random() }.join()
        assertNotSame(mine, other)
        assertNotSame(mine, ThreadRandomSource().random())
    }
}
