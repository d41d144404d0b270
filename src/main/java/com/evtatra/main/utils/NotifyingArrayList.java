/*
 * An ArrayList that calls setHasTags(true) on its listener after add, addAll, remove and
 * removeAll. It casts that listener to ExploreEditActivity. The call comes after the change, so
 * the list already holds the new contents. It happens even when remove or removeAll changed
 * nothing, or when addAll got an empty collection. clear and inherited mutators that are not
 * overridden, such as set, do not notify.
 */
package com.evtatra.main.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtatra.main.explore.activity.ExploreEditActivity;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 数据变化时通知监听器的列表
 */
public class NotifyingArrayList<T> extends ArrayList<T> {
    /**
     * The default body lets an implementer declare the interface without writing any method.
     */
    public interface DataChangeListener {
        /**
         * Told after the list changes; by default nothing happens.
         */
        default void onDataChange() {
        }
    }

    /**
     * Package-private. Null means changes are not reported.
     */
    DataChangeListener listDataListener;

    @Override
    public boolean add(T object) {
        boolean bool = super.add(object);
        // Requires the listener to be an ExploreEditActivity. Any other DataChangeListener throws
        // ClassCastException here and in each notifying method below.
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
        return bool;
    }

    @Override
    public void clear() {
        // Only delegates, so clearing the list reports nothing.
        super.clear();
    }

    @Override
    public T remove(int index) {
        T obj = super.remove(index);
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
        return obj;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setDataListener(DataChangeListener listener) {
        listDataListener = listener;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
    }

    @Override
    public boolean addAll(int index, @NonNull Collection<? extends T> collection) {
        boolean bool = super.addAll(index, collection);
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
        return bool;
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        boolean bool = super.addAll(collection);
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
        return bool;
    }

    @Override
    public boolean remove(@Nullable Object object) {
        boolean bool = super.remove(object);
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
        return bool;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        boolean bool = super.removeAll(collection);
        if (null != listDataListener) {
            ((ExploreEditActivity) listDataListener).setHasTags(true);
        }
        return bool;
    }
}
