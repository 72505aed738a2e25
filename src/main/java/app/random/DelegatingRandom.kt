/*
 * Adapts a java.util.Random, supplied by subclasses through delegate, to Kotlin's Random API. Each
 * method shown forwards to delegate, which is read again on every call.
 */
package app.random

import kotlin.random.Random

abstract class DelegatingRandom : Random() {
    abstract val delegate: java.util.Random

    /**
     * With bitCount 8 it keeps the top 8 bits of a full nextInt, giving 0..255.
     */
    override fun nextBits(bitCount: Int): Int =
        takeHighBits(this.delegate.nextInt(), bitCount)

    override fun nextBoolean(): Boolean = this.delegate.nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        this.delegate.nextBytes(array)
        return array
    }

    override fun nextDouble(): Double = this.delegate.nextDouble()

    override fun nextFloat(): Float = this.delegate.nextFloat()

    override fun nextInt(): Int = this.delegate.nextInt()

    override fun nextInt(range: Int): Int = this.delegate.nextInt(range)

    override fun nextLong(): Long = this.delegate.nextLong()
}
