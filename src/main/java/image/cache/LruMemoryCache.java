package image.cache;

import ad.exception.AdException;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * @param <K> Key
 * @param <V> Value
 */
public class LruMemoryCache<K, V> {
    /**
     * Prefix for the AdException messages thrown on null keys or values.
     */
    public static final String NAME = "break";

    /**
     * With access order set, iteration starts at the least recently used entry, which trimToSize
     * evicts first.
     */
    public final LinkedHashMap<K, V> map;

    /**
     * Size of this cache in units. Not necessarily the number of elements.
     */
    public int currentSize;
    /**
     * Limit in sizeOf units. With the default sizeOf this is an entry count.
     */
    public int maxSize;

    /**
     * Statistics counters, read through synchronized getters.
     */
    public int putCount;
    public int createCount;
    public int evictionCount;
    public int hitCount;
    public int missCount;

    /**
     * @param maxSize for caches that do not override sizeOf, this is
     *                the maximum number of entries in the cache. For all other caches,
     *                this is the maximum sum of the sizes of the entries in this cache.
     */
    public LruMemoryCache(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;

        this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
    }

    public final synchronized int getPutCount() {
        return putCount;
    }

    public final synchronized int size() {
        return currentSize;
    }

    public final synchronized Map<K, V> snapshot() {
        return new LinkedHashMap<>(map);
    }

    /**
     * Null keys and values throw AdException. For example, with maxSize 2 and the default sizeOf,
     * putting a, b and c evicts a and leaves size 2.
     */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new AdException(NAME + " key  or value is null");
        }
        V previous;
        synchronized (this) {
            putCount++;
            // The new value's size is added before the old one's is subtracted, so replacing a key
            // changes currentSize by the difference.
            currentSize += safeSizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                currentSize -= safeSizeOf(key, previous);
            }
        }

        if (previous != null) {
            // Callbacks and trimming run outside the lock, so overrides of entryRemoved run
            // without holding it.
            entryRemoved(false, key, previous, value);
        }

        trimToSize(maxSize);
        return previous;
    }

    public final V remove(K key) {
        if (key == null) {
            throw new AdException(NAME + " key  is null");
        }
        Object previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                currentSize -= safeSizeOf(key, (V) previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, (V) previous, null);
        }
        return (V) previous;
    }

    /**
     * Returns the value for {@code key} if it exists in the cache or can be
     * created by {@code #create}.
     */
    public final V get(K key) {
        if (key == null) {
            throw new AdException(NAME + " key  is null");
        }
        Object mapValue;
        synchronized (this) {
            mapValue = map.get(key);
            if (mapValue != null) {
                hitCount++;
                return (V) mapValue;
            }
            // Counted even if create then returns null.
            missCount++;
        }

        // create runs unlocked, so another thread may store the same key meanwhile. In that case
        // the stored value wins, the created one goes to entryRemoved, and createCount still
        // counts it.
        V createdValue = create(key);
        if (createdValue == null) {
            return null;
        }

        synchronized (this) {
            createCount++;
            mapValue = map.put(key, createdValue);

            if (mapValue != null) {
                map.put(key, (V) mapValue);
            } else {
                currentSize += safeSizeOf(key, createdValue);
            }
        }

        if (mapValue != null) {
            entryRemoved(false, key, createdValue, (V) mapValue);
            return (V) mapValue;
        } else {
            trimToSize(maxSize);
            return (V) createdValue;
        }
    }

    public final synchronized int getHitCount() {
        return hitCount;
    }

    public final synchronized int getMaxSize() {
        return maxSize;
    }

    @Override
    public final synchronized String toString() {
        int accesses = hitCount + missCount;
        // Integer percent, for example 2 hits and 1 miss give 66. With no accesses it gives 0.
        int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
        return String.format(Locale.ENGLISH, "LruMemoryCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
                maxSize, hitCount, missCount, hitPercent);
    }

    public final synchronized int getMissCount() {
        return missCount;
    }

    private int safeSizeOf(K key, V value) {
        int result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    /**
     * Override to weight entries. It should return the same size for an entry while it is cached,
     * because currentSize is kept by adding and subtracting these values.
     */
    public int sizeOf(K key, V value) {
        return 1;
    }

    public final synchronized int getEvictionCount() {
        return evictionCount;
    }

    /**
     * Evicts least recently used entries until currentSize is at most maxSizes. The lock is
     * released for each entryRemoved call. A negative size, or a non-zero size with an empty map,
     * throws.
     */
    private void trimToSize(int maxSizes) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (currentSize < 0 || (map.isEmpty() && currentSize != 0)) {
                    throw new IllegalStateException(getClass().getName()
                            + ".sizeOf() is reporting inconsistent results!");
                }

                if (currentSize <= maxSizes || map.isEmpty()) {
                    break;
                }

                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();

                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                currentSize -= safeSizeOf(key, value);
                evictionCount++;
            }

            entryRemoved(true, key, value, null);
        }
    }

    public final void evictAll() {
        // -1 can never be reached by currentSize, so every entry is evicted.
        trimToSize(-1);
    }

    /**
     * The default returns null, so misses return null and nothing is stored.
     */
    public V create(K key) {
        return null;
    }

    /**
     * evicted is true only for trimToSize removals. newValue is null on removal and eviction.
     */
    public void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {

    }

    public final synchronized int getCreateCount() {
        return createCount;
    }
}
