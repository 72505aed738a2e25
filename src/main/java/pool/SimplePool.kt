/*
 * Keeps released objects in a fixed-size array used as a stack, so acquire returns the most
 * recently released object, or null when the pool is empty. Nothing here is synchronized.
 */
package pool

/**
 * 非线程安全的简单Object对象池
 *
 */
open class SimplePool<T : Any> constructor(maxPoolSize: Int) : Pool<T> {
	private val elements: Array<Any?>
	private var size = 0
	
	private operator fun contains(o: Any?): Boolean {
		for (i in 0 until size) {
			if (elements[i] === o) {
				return true
			}
		}
		return false
	}
	
	init {
		if (maxPoolSize <= 0) {
			throw IllegalArgumentException("The max pool size must be > 0")
		}
		elements = arrayOfNulls<Any>(maxPoolSize)
	}
	
	override fun acquire(): T? {
		if (size > 0) {
			val index = size - 1
			@Suppress("UNCHECKED_CAST")
			val instance = elements[index] as T
			elements[index] = null
			size--
			return instance
		}
		return null
	}
	
	override fun release(instance: T): Boolean {
		// Checks by identity in O(size) time, so releasing the same object twice throws
		// IllegalStateException.
		check(!contains(instance)) { "Already in the pool!" }
		if (size < elements.size) {
			elements[size] = instance
			size++
			return true
		}
		return false
	}
}
