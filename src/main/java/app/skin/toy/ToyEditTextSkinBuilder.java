/*
 * Skin parser for ToyEditText views. parse reads toy_textColor and toy_hintColor from a view's
 * attributes into SkinElements that hold resource ids. isSupportAttr tells whether an attribute
 * name is one of these, and requireSkinExecutor gives each element to a ToyEditTextSkinExecutor
 * that applies the colors.
 */
package app.skin.toy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.evtatra.main.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.alee.component.skin.executor.ISkinExecutor;
import org.alee.component.skin.executor.SkinElement;
import org.alee.component.skin.parser.IThemeSkinExecutorBuilder;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class ToyEditTextSkinBuilder implements IThemeSkinExecutorBuilder {

    /**
     * Maps ToyEditText styleable indices to attribute names; the names must equal the executor's
     * TEXT_COLOR and HINT_COLOR strings, or the color is parsed but never applied.
     */
    public final static HashMap<Integer, String> attrNames = new HashMap<>();

    static {
        attrNames.put(R.styleable.ToyEditText_toy_textColor, "toy_textColor");
        attrNames.put(R.styleable.ToyEditText_toy_hintColor, "toy_hintColor");
    }

    @Override
    public boolean isSupportAttr(@NonNull View view, @NonNull String attrName) {
        // containsValue searches the names, not the indices, so support is decided by the
        // attribute name string.
        return attrNames.containsValue(attrName);
    }

    @Nullable
    @Override
    public Set<SkinElement> parse(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        int[] attributeIds = R.styleable.ToyEditText;
        TypedArray ta = context.obtainStyledAttributes(attributeSet, attributeIds);
        if (ta == null) return null;
        Set<SkinElement> set = new HashSet<>();
        try {
            for (Integer attrId: attrNames.keySet()) {
                try {
                    if (ta.hasValue(attrId)) {
                        // getResourceId returns -1 when the value is not a resource reference,
                        // such as a literal color, and the element then holds -1.
                        SkinElement skinElement = new SkinElement(attrNames.get(attrId), ta.getResourceId(attrId, -1));
                        set.add(skinElement);
                    }
                } catch (Throwable ignored) { }
            }
        } catch (Throwable ignored) { }
        // Reached even when reading fails, because both catch blocks swallow every Throwable, so
        // the TypedArray is always recycled.
        ta.recycle();
        return set;
    }

    @NonNull
    @Override
    public ISkinExecutor requireSkinExecutor(@NonNull View view, @NonNull SkinElement skinElement) {
        return new ToyEditTextSkinExecutor<>(skinElement);
    }
}
