/*
 * Base for item filters, where subclasses supply the accepted MIME types and the cause reported
 * for an item. isItemReadable matches an item against those types.
 */
package app.matisse.filter2;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;


public abstract class MatisseItemFilter {

    public abstract Set<MimeType> getUriCheckers();

    public abstract IncapableCause createPreview(Context context, Item item);

    /**
     * Returns true at the first type whose checkType accepts the item's content URI, and false if
     * the set is empty or none match.
     */
    public final boolean isItemReadable(Context context, Item item) {
        for (MimeType checker : getUriCheckers()) {
            if (checker.checkType(context.getContentResolver(), item.getContentUri())) {
                return true;
            }
        }
        return false;
    }
}
