/*
 * Recycles fixed-size byte buffers. acquire pops the most recently released buffer, or allocates a
 * new one when the pool is empty, and release puts a buffer back with offset and length reset.
 * Every instance locks on the class object, so all pools share one lock.
 */
package image.cache;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ByteArrayPool {
    public final int maxSize;
    public final ArrayList<PooledBuffer> pool;
    public final int bufferSize;

    public ByteArrayPool(int maxSize, int bufferSize) {
        this.pool = new ArrayList<>(maxSize);
        this.maxSize = maxSize;
        this.bufferSize = bufferSize;
    }

    public void release(PooledBuffer pooledBuffer) {
        synchronized (ByteArrayPool.class) {
            // A buffer whose array no longer has bufferSize bytes, such as after setData, is
            // dropped, as is one arriving when maxSize are already held; contents are never
            // cleared.
            if (pooledBuffer.getData().length == this.bufferSize && this.pool.size() < this.maxSize) {
                pooledBuffer.setLength(0);
                pooledBuffer.setOffset(0);
                this.pool.add(pooledBuffer);
            }
        }
    }

    public PooledBuffer acquire() {
        PooledBuffer pooledBuffer;
        synchronized (ByteArrayPool.class) {
            int size = this.pool.size();
            if (size > 0) {
                // Taking the last element avoids shifting the list.
                pooledBuffer = this.pool.remove(size - 1);
            } else {
                pooledBuffer = new PooledBuffer(this.bufferSize);
            }
        }
        return pooledBuffer;
    }

    public void clear() {
        synchronized (ByteArrayPool.class) {
            this.pool.clear();
        }
    }

    public static class PooledBuffer {
        /**
         * offset and length mark the valid region of data; release zeros both.
         */
        public int offset;
        public int length;
        public byte[] data;

        public PooledBuffer(int size) {
            this.data = new byte[size];
        }
        public byte[] getData() {
            return this.data;
        }
        public int getOffset() {
            return this.offset;
        }
        public void setOffset(int offset) {
            this.offset = offset;
        }
        public int getLength() {
            return this.length;
        }
        public void setLength(int length) {
            this.length = length;
        }
        public void setData(byte[] data) {
            this.data = data;
        }
    }
}
