/*
 * Each random() call returns the Random held by its RandomThreadLocal.
 */
package random

import java.util.Random

class ThreadRandomSource : RandomSource() {
    private val threadRandom = RandomThreadLocal()

    override fun random(): Random {
        return threadRandom.get()
    }
}
