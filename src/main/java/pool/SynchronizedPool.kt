/*
 * Runs acquire and release under one private lock, so threads never touch the parent's array
 * concurrently.
 */
package pool

/**
 * 线程安全的Object对象池
 */
open class SynchronizedPool<T : Any> constructor(maxPoolSize: Int):SimplePool<T>(maxPoolSize) {
	private val lock = Any()
	
	override fun acquire():T? {
		return synchronized(lock) { super.acquire() }
	}
	
	override fun release(instance: T): Boolean {
		return synchronized(lock) { super.release(instance) }
	}
}
