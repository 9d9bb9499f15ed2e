package pool

import androidx.core.util.Pools

/** A pool of at most maxPoolSize views: acquire() gives a pooled one or null, release(v) returns it. */
typealias ViewPool<T> = Pools.SimplePool<T>
