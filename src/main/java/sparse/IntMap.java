/*
 * Int-keyed map kept as two parallel arrays sorted by key, with size counting the live slots.
 */
package sparse;

import java.util.Arrays;

public final class IntMap {
    public int size;
    public int[] keys = new int[0];
    public Object[] values = new Object[0];

    public void put(int key, Object value) {
        int i = Arrays.binarySearch(keys, 0, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // binarySearch returns minus the insertion point minus one; keys {2, 5} and key 3 give -2,
        // so i becomes 1.
        i = ~i;
        if (size == keys.length) {
            // Grows to size*2+4: an empty map gets 4 slots, then 12.
            keys = Arrays.copyOf(keys, size * 2 + 4);
            values = Arrays.copyOf(values, size * 2 + 4);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }
}
