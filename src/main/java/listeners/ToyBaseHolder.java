/*
 * A WeakViewHolder subclass that adds no fields or methods.
 */
package listeners;

import app.auth.WeakViewHolder;

public final class ToyBaseHolder extends WeakViewHolder {
}
