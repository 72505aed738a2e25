/*
 * Map from keys to expiry times in epoch milliseconds, where a key whose time has passed reads as
 * absent and is deleted when checked. containsKey does the check and the purge, and get and put go
 * through it by way of synchronized helpers. Values must be Long, or the Long casts throw
 * ClassCastException.
 */
package lib.core.cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Description: key过期HashMap
 *
 */
public class KeyExpiryMap<K, V> extends ConcurrentHashMap<K, V> {
    private static final long serialVersionUID = 1L;

    public KeyExpiryMap() {
        super();
    }

    public KeyExpiryMap(int initialCapacity, float loadFactor) {
        super(initialCapacity, loadFactor, 16);
    }

    public synchronized Long getUnexpired(Object key) {
        if (this.containsKey(key)) {
            return (Long) super.get(key);
        }
        return null;
    }

    public synchronized Long putWithExpiry(K key,
                                           Long value) {
        // Drops any current or expired entry before the new expiry is stored.
        if (this.containsKey(key)) {
            this.removeEntry(key);
        }

        return (Long) super.put(key, (V) value);
    }

    @Override
    public synchronized boolean containsKey(Object key) {
        boolean exists = false;
        Long expires = (Long) super.get(key);
        // A key is live only while now is strictly before its stored time, so an expiry of 1000
        // checked at time 1000 counts as expired and is removed.
        if (expires != null && System.currentTimeMillis() < expires) {
            exists = true;
        } else {
            this.removeEntry(key);
        }
        return exists;
    }

    public synchronized Long removeEntry(Object key) {
        return (Long) super.remove(key);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public V get(Object key) {
        return (V) this.getUnexpired(key);
    }

    @Override
    public V put(K key, V value) {
        return (V) this.putWithExpiry(key, (Long) value);
    }

    @Override
    public V remove(Object key) {
        return (V) this.removeEntry(key);
    }
}
