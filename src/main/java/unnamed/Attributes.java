package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * Keys and values sit in parallel arrays, and only the first count slots are live. A null value
 * marks a boolean attribute.
 */
public class Attributes implements Iterable<Attribute>, Cloneable {
    public static final String EMPTY_STRING = "";
    public static final int NOT_FOUND = -1;
    public static final String[] EMPTY_ARRAY = new String[0]; // keys and values if count==0

    public static final int INITIAL_CAPACITY = 4;
    public static final int KEY_VALUE_STRIDE = 2;
    public int count = 0;
    public String[] keys = EMPTY_ARRAY;
    public String[] values = EMPTY_ARRAY;

    public static int getCount(Attributes attributes) {
        return attributes.count;
    }

    public static void removeAt(Attributes attributes, int index) {
        attributes.remove(index);
    }

    /**
     * Get an attribute value by key.
     * @param key the (case-sensitive) attribute key
     * @return the attribute value if set; or empty string if not set (or a boolean attribute).
     */
    public String get(String key) {
        int i = indexOfKey(key);
        // A missing key and a boolean attribute both give an empty string. Use hasKey to tell them
        // apart.
        return i == NOT_FOUND ? EMPTY_STRING : emptyIfNull(values[i]);
    }

    /**
     * Get an attribute's value by case-insensitive key
     * @param key the attribute name
     * @return the first matching attribute value if set; or empty string if not set (or a boolean attribute).
     */
    public String getIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        return i == NOT_FOUND ? EMPTY_STRING : emptyIfNull(values[i]);
    }

    /**
     * Set a new attribute, or replace an existing one by key.
     * @param key attribute key
     * @param value attribute value
     * @return these attributes, for chaining
     */
    public Attributes put(String key, String value) {
        int i = indexOfKey(key);
        // An existing key is replaced in place and keeps its position. A new key is appended at
        // the end.
        if (i != NOT_FOUND) values[i] = value;
        else add(key, value);
        return this;
    }

    /**
     * A key matched ignoring case keeps its slot but takes the new spelling.
     */
    public void putIgnoreCase(String key, String value) {
        int i = indexOfKeyIgnoreCase(key);
        if (i != NOT_FOUND) {
            values[i] = value;
            if (!keys[i].equals(key)) // case changed, update
                keys[i] = key;
        } else
            add(key, value);
    }

    /**
     * True stores a null value, matched ignoring case. False removes only an exact-case match.
     */
    public Attributes putBoolean(String key, boolean value) {
        if (value) {
            putIgnoreCase(key, null);
        } else {
            remove(key);
        }
        return this;
    }

    /**
     * Set a new attribute, or replace an existing one by key.
     * @param attribute attribute
     * @return these attributes, for chaining
     */
    public Attributes putAttribute(Attribute attribute) {
        Validate.notNull(attribute);
        put(attribute.getKey(), attribute.getValue());
        attribute.owner = this; // update owner - if attr is new, or was removed from a different Attributes
        return this;
    }

    /**
     * Remove an attribute by key. <b>Case sensitive.</b>
     * @param key attribute key to remove
     */
    public void remove(String key) {
        int i = indexOfKey(key);
        if (i != NOT_FOUND) remove(i);
    }

    /**
     Remove an attribute by key. <b>Case insensitive.</b>
     @param key attribute key to remove
     */
    public void removeIgnoreCase(String key) {
        int i = indexOfKeyIgnoreCase(key);
        if (i != NOT_FOUND) remove(i);
    }

    /**
     * Tests if these attributes contain an attribute with this key.
     * @param key key to check for
     * @return true if key exists, false otherwise
     */
    public boolean hasKey(String key) {
        return indexOfKey(key) != NOT_FOUND;
    }

    /**
     * Tests if these attributes contain an attribute with this key.
     * @param key case-insensitive key to check for
     * @return true if key exists, false otherwise
     */
    public boolean hasKeyIgnoreCase(String key) {
        return indexOfKeyIgnoreCase(key) != NOT_FOUND;
    }

    /**
     * Get the number of attributes in this set.
     * @return size
     */
    public int size() {
        return count;
    }

    /**
     * Add all the attributes from the incoming set to this set.
     * @param incoming attributes to add to these attributes.
     */
    public void addAll(Attributes incoming) {
        if (incoming.size() == 0) return;
        // Grows once up front so the loop does not reallocate. Replaced keys are counted too, so
        // capacity may exceed what is needed.
        ensureCapacity(count + incoming.count);

        // Incoming entries overwrite existing ones only when the keys match with exact case.
        for (Attribute attr: incoming) putAttribute(attr);
    }

    /**
     * Checks if these attributes are equal to another set of attributes, by comparing the two sets
     * @param o attributes to compare with
     * @return if both sets of attributes have the same content
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        Attributes that = (Attributes) o;

        if (count != that.count)
            return false;
        // Only the first count entries are compared, not the backing arrays' unused slots.
        if (!Arrays.equals(copyArray(keys, count), copyArray(that.keys, count)))
            return false;
        return Arrays.equals(copyArray(values, count), copyArray(that.values, count));
    }

    /**
     * Calculates the hashcode of these attributes from the count, keys and values.
     * @return calculated hashcode
     */
    @Override
    public int hashCode() {
        int result = count;
        result = 31 * result + Arrays.hashCode(copyArray(keys, count));
        result = 31 * result + Arrays.hashCode(copyArray(values, count));
        return result;
    }

    @Override
    public Attributes clone() {
        Attributes clone;
        try {
            clone = (Attributes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        clone.count = count;
        clone.keys = copyArray(keys, count);
        clone.values = copyArray(values, count);

        return clone;
    }

    /**
     * Internal method. Normalizes all keys.
     */
    public void normalizeKeys() {
        // Only live slots are normalized. Keys that become equal are not merged.
        for (int i = 0; i < count; i++) {
            keys[i] = StringNormalizer.normalize(keys[i]);
        }
    }

    @Override
    public Iterator<Attribute> iterator() {
        return new AttributeIterator();
    }

    /**
     * Reads the live arrays, so changes made during iteration are visible. A null value is handed
     * out as an empty string.
     */
    private class AttributeIterator implements Iterator<Attribute> {
        private int i = 0;
        @Override
        public boolean hasNext() {
            return i < getCount(Attributes.this);
        }
        @Override
        public Attribute next() {
            String value = values[i];
            final Attribute attr = new Attribute(keys[i], value == null ? EMPTY_STRING : value, Attributes.this);
            i++;
            return attr;
        }
        @Override
        public void remove() {
            // Steps back first so the entry shifted into this slot is not skipped. It must follow
            // a call to next.
            removeAt(Attributes.this, --i);
        }
    }

    /**
     * Appends without looking for an existing key. Use put to replace one.
     */
    public final void add(String key, String value) {
        // Full array copies are made on ensure capacity.
        ensureCapacity(count + 1);
        keys[count] = key;
        values[count] = value;
        count++;
    }

    public final void ensureCapacity(int minNewSize) {
        Validate.isTrue(minNewSize >= count); // sanity check
        int curCap = keys.length;
        if (curCap >= minNewSize)
            return;
        // Example: empty arrays grow to 4 slots. After that, capacity is count times 2, so count 4
        // gives 8. A larger request wins.
        int newCap = curCap >= INITIAL_CAPACITY ? count * 2 : INITIAL_CAPACITY;

        if (minNewSize > newCap) newCap = minNewSize;

        keys = copyArray(keys, newCap);
        values = copyArray(values, newCap);
    }

    public static String[] copyArray(String[] orig, int size) {
        String[] copy = new String[size];
        // Copies at most size entries, so the same call both grows and truncates.
        System.arraycopy(orig, 0, copy, 0, Math.min(orig.length, size));
        return copy;
    }

    public int indexOfKey(String key) {
        // A null key is rejected before the search.
        Validate.notNull(key);
        for (int i = 0; i < count; i++) {
            if (key.equals(keys[i]))
                return i;
        }
        return NOT_FOUND;
    }

    // boolean attributes are tracked as null in values, so this returns empty for consumers
    public static String emptyIfNull(String val) {
        return val == null ? EMPTY_STRING : val;
    }

    public final int indexOfKeyIgnoreCase(String key) {
        Validate.notNull(key);
        for (int i = 0; i < count; i++) {
            if (key.equalsIgnoreCase(keys[i]))
                return i;
        }
        return NOT_FOUND;
    }

    public final void remove(int index) {
        Validate.isFalse(index >= count);
        // Example: with count 5 and index 1, entries 2 to 4 shift down one slot, preserving order.
        int shifted = count - index - 1;
        if (shifted > 0) {
            System.arraycopy(keys, index + 1, keys, index, shifted);
            System.arraycopy(values, index + 1, values, index, shifted);
        }
        count--;
        // The freed last slot is cleared so it holds no stale reference.
        keys[count] = null; // release hold
        values[count] = null;
    }
}
