package com.google.android.gms.internal.cast;

/**
 * The helper a presenter holds; it has no members of its own.
 */
public final class b {
}
