/*
 * A single process-wide list of selector configs, which callers append to and read directly.
 */
package config

/** Holds the selector configs in the order they were opened; the last one is the running selection. */
object ConfigHolder {
    val configs: MutableList<SelectorConfig> = mutableListOf()

    @JvmStatic
    fun current(): ConfigHolder = this
}
