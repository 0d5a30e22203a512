/*
 * An abstract supplier of a Random; each subclass decides which instance it returns.
 */
package random

import java.util.Random

/** Gives the java.util.Random to draw from. */
abstract class RandomSource {
    abstract fun random(): Random
}
