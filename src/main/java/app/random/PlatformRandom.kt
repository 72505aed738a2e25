/*
 * Gives DelegatingRandom a separate java.util.Random for each calling thread, created on that
 * thread's first use.
 */
package app.random

class PlatformRandom : DelegatingRandom() {
    // One java.util.Random per thread
    private val holder = object : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random = java.util.Random()
    }

    override val delegate: java.util.Random
        get() = holder.get()
}
