package app.immutable;

import app.util.AppFlags;
import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import javax.annotation.CheckForNull;

/**
 * Immutable map whose mutators always throw. The entry, key and value views are built on first
 * request and cached in the transient fields.
 */
public abstract class ImmutableMap<K, V>
  implements Map<K, V>, Serializable
{
  public static class Builder<K, V>
  {

    /**
     * Keys and values are stored interleaved: the key of entry i is at slot 2*i and its value at
     * 2*i+1, so three entries fill slots 0 to 5.
     */
    public Object[] entries;
    public int size;
    public ConflictError conflict;

    public Builder(int initialCapacity) {
      // Each entry takes two slots, so a capacity of 4 allocates 8 slots.
      this.entries = new Object[initialCapacity * 2];
      this.size = 0;
    }

    /**
     * Associates {@code key} with {@code value} in the built map. Duplicate keys are not allowed,
     * and will cause {@link #build} to fail.
     */
    public Builder<K, V> put(K key, V value) {
      // Slots needed once one more pair is added. With size 3 that is 8.
      int entriesWanted = (size + 1) * 2;
      if (entriesWanted > entries.length) {
        // The array grows before the pair is written.
        entries = Arrays.copyOf(entries, ImmutableCollection.Builder.expandedCapacity(entries.length, entriesWanted));
      }
      AppFlags.checkEntryNotNull(key, value);
      entries[size * 2] = key;
      entries[size * 2 + 1] = value;
      // size counts pairs, not slots.
      size++;
      return this;
    }

    /** Adds the given {@code entry} to the built map. */
    public void put(Map.Entry<? extends K, ? extends V> entry) {
      put(entry.getKey(), entry.getValue());
    }

    /**
     * Adds all the given entries to the built map.  Duplicate keys are not allowed, and will cause
     * {@link #build} to fail.
     *
     */
    public Builder<K, V> putAll(
        Iterable<? extends Map.Entry<? extends K, ? extends V>> newEntries) {
      // Only a Collection reports its size up front, so it gets at most one resize here. Other
      // iterables grow inside each put.
      if (newEntries instanceof Collection) {
        int entriesWanted = (size + ((Collection<?>) newEntries).size()) * 2;
        if (entriesWanted > entries.length) {
          entries = Arrays.copyOf(entries, ImmutableCollection.Builder.expandedCapacity(entries.length, entriesWanted));
        }
      }
      for (Map.Entry<? extends K, ? extends V> entry : newEntries) {
        put(entry);
      }
      return this;
    }

    /**
     * Returns a newly-created immutable map.
     *
     * @throws IllegalArgumentException if duplicate keys were added
     */
    public ImmutableMap<K, V> build() {
      // A conflict recorded during puts fails before any map is created. create also receives this
      // builder, so conflict is checked again afterwards.
      if (conflict != null) {
        throw conflict.toException();
      }
      ArrayImmutableMap result = ArrayImmutableMap.create(size, entries, this);
      if (conflict != null) {
        throw conflict.toException();
      }
      return result;
    }

    /**
     * Holds the duplicate key and both of its values, for the exception message.
     */
    public static final class ConflictError {
      public final Object key;
      public final Object existingValue;
      public final Object newValue;

      public ConflictError(Object key, Object existingValue, Object newValue) {
        this.key = key;
        this.existingValue = existingValue;
        this.newValue = newValue;
      }

      public final IllegalArgumentException toException() {
        return new IllegalArgumentException(
            "Multiple entries with same key: " + key + "=" + existingValue + " and " + key + "=" + newValue);
      }
    }
  }

  public static <K, V> ImmutableMap<K, V> copyOf(Map<? extends K, ? extends V> map) {
    // A non-sorted ImmutableMap is returned as is after markImmutable. Sorted maps and all other
    // maps are copied through a builder.
    if ((map instanceof ImmutableMap) && !(map instanceof SortedMap)) {
      ImmutableMap<K, V> kvImmutableMap = (ImmutableMap<K, V>)map;
      kvImmutableMap.markImmutable();
      return kvImmutableMap;
    }else{
      Collection<? extends Map.Entry<? extends K, ? extends V>> entries =
          map.entrySet();
      // This test is true whenever entries is non-null, so the builder starts with exactly one
      // pair per entry.
      int initialCapacity = entries instanceof Collection ? entries.size() : 4;
      ImmutableMap.Builder<K, V> builder = new ImmutableMap.Builder<K, V>(initialCapacity);
      return builder.putAll(entries).build();
    }
  }

  @CheckForNull
  @RetainedWith
  public transient ImmutableSet<Map.Entry<K, V>> entries;

  @CheckForNull
  @RetainedWith
  public transient ImmutableSet<K> keys;

  /**
   * A single pair cannot contain a duplicate, so no builder or conflict check is used.
   */
  public static ArrayImmutableMap of(Object k1, Object v1) {
    AppFlags.checkEntryNotNull(k1, v1);
    return ArrayImmutableMap.create(1, new Object[] {k1, v1}, null);
  }

  /** @throws UnsupportedOperationException always */
  @Deprecated
  @Override
  public final void clear() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean containsKey(@CheckForNull Object key) {
    // A key mapped to null reports false, the same as an absent key.
    return get(key) != null;
  }

  @Override
  public final boolean containsValue(@CheckForNull Object value) {
    return valuesView().contains(value);
  }

  /** Returns an immutable set of the mappings in this map. */
  @Override
  public final ImmutableSet<Map.Entry<K, V>> entrySet() {
    ImmutableSet<Map.Entry<K, V>> result = entries;
    // The set is created once and cached. Concurrent first calls may each create one, and the last
    // write is kept.
    return (result == null) ? (this.entries = createEntrySet()) : result;
  }

  @Override
  public final boolean equals(@CheckForNull Object object) {
    return MapMethods.equalsImpl(this, object);
  }

  /**
   * Returns the value to which the specified key is mapped, or {@code defaultValue} if this map
   * contains no mapping for the key.
   */
  @Override
  @CheckForNull
  public final V getOrDefault(@CheckForNull Object key, @CheckForNull V defaultValue) {
        V i = get(key);
        // A null value falls back to defaultValue, the same as a missing key.
        return i != null? i : defaultValue;
    }


  /** Provides a read-only {@link ImmutableCollection} view of the map values. */
  public ImmutableCollection<V> valuesView() {
    ImmutableCollection<V> result = values;
    return (result == null) ? (values = createValues()) : result;
  }

  @Override
  public final int hashCode() {
    // The hash comes from entrySet, which this call creates and caches if needed.
    return SetMethods.hashCodeImpl(entrySet());
  }

  @Override
  public final boolean isEmpty() {
    return (size() == 0);
  }

  /** Returns an immutable set of the keys in this map. */
  @Override
  public final Set<K> keySet() {
    ImmutableSet<K> result = keys;
    return (result == null) ? (keys = createKeySet()) : result;
  }

  /** @throws UnsupportedOperationException always */
  @Deprecated
  @CheckForNull
  @Override
  public final V put(K k, V v) {
    throw new UnsupportedOperationException();
  }

  /** @throws UnsupportedOperationException always */
  @Deprecated
  @Override
  public final void putAll(Map<? extends K, ? extends V> map) {
    throw new UnsupportedOperationException();
  }

  /** @throws UnsupportedOperationException always */
  @Deprecated
  @CheckForNull
  @Override
  public final V remove(@CheckForNull Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String toString() {
    return MapMethods.toStringImpl(this);
  }

  @CheckForNull
  @RetainedWith
  public transient ImmutableCollection<V> values;

  /** @see Map#values() */
  @Override
  public Collection<V> values() {
    return valuesView();
  }

  public abstract void markImmutable();

  /** @see Map#get(Object) */
  @Override
  @CheckForNull
  public abstract V get(@CheckForNull Object key);

  public abstract ArrayImmutableMap.EntrySet createEntrySet();

  public abstract ImmutableCollection<V> createValues();

  public abstract ArrayImmutableMap.KeySet createKeySet();
}
