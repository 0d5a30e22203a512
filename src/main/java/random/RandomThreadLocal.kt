/*
 * Each thread gets its own new Random on its first get.
 */
package random

import java.util.Random

/** One Random per thread. */
class RandomThreadLocal : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
