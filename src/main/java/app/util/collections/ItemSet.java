/*
 * Holds an array of Item values with element-wise equality and a hash that is computed once and
 * then reused.
 */
package app.util.collections;

import java.util.Arrays;

public final class ItemSet {

    public static final int DEFAULT_HASH = 0;

    public final Item[] items;

    public final int size;

    /**
     * Zero means not yet computed; if Arrays.hashCode itself returns 0, the hash is recomputed on
     * every call with the same result.
     */
    public int cachedHash = 0;

    public ItemSet(Item... itemArray) {
        // The array is stored as passed, not copied.
        this.items = itemArray;
        this.size = itemArray.length;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemSet other = (ItemSet) o;
        // The size check is a quick early exit; Arrays.equals then compares elements pairwise with
        // their equals methods.
        if(size != other.size) {
            return false;
        }
        if(!Arrays.equals(items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is computed lazily and cached
        if(cachedHash == DEFAULT_HASH) {
            int h = Arrays.hashCode(items);
            cachedHash = h;
        }
        return cachedHash;
    }
}
