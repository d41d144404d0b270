/*
 * Single shared instance exposing one mutable list of arbitrary objects.
 */
package app.explore;

import java.util.ArrayList;

public final class SharedList {
    public static final SharedList instance = new SharedList();
    public final ArrayList<Object> items = new ArrayList<>();
}
