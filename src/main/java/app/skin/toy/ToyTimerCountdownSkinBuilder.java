/*
 * Skin parser for the countdown-timer edit text. parse reads three color attributes from a view's
 * attributes into SkinElements that hold resource ids, and isSupportAttr tells whether a name is
 * one of them. requireSkinExecutor returns the shared ToyEditTextSkinExecutor, which knows the
 * same three names.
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
public final class ToyTimerCountdownSkinBuilder implements IThemeSkinExecutorBuilder {
    /**
     * Maps ToyTimerCountdownEditText styleable indices to the names that the executor's switch
     * matches.
     */
    public final static HashMap<Integer, String> attrNames = new HashMap<>();

    static {
        attrNames.put(R.styleable.ToyTimerCountdownEditText_toy_timerCount_textColor, Attributes.TEXT_COLOR);
        attrNames.put(R.styleable.ToyTimerCountdownEditText_toy_timerCount_hintColor, Attributes.HINT_COLOR);
        // The stored name is toy_timerCount_verification_code_color, not the styleable's own name;
        // the executor matches only this stored string.
        attrNames.put(R.styleable.ToyTimerCountdownEditText_toy_verification_code_textColor,Attributes.VERIFICATION_CODE_COLOR);
    }
    @Override
    public boolean isSupportAttr(@NonNull View view, @NonNull String attrName) {
       // containsValue searches the names, so an attribute is supported only if it is spelled
       // exactly as one of the three strings.
       return attrNames.containsValue(attrName);
    }

    @Nullable
    @Override
    public Set<SkinElement> parse(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        int[] attrsIds = R.styleable.ToyTimerCountdownEditText;
        TypedArray ta = context.obtainStyledAttributes(attributeSet, attrsIds);
        // Returning null here, rather than an empty set, tells the caller that nothing was parsed.
        if (ta == null) {
            return null;
        }
        Set<SkinElement> set = new HashSet<>();
        try {
            for (Integer id : attrNames.keySet()) {
                try {
                    if (ta.hasValue(id)) {
                        // A literal color is not a resource reference, so getResourceId returns -1
                        // and the element holds that value.
                        SkinElement skinElement = new SkinElement(attrNames.get(id), ta.getResourceId(id, -1));
                        set.add(skinElement);
                    }
                } catch (Throwable ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached whatever happens in the loop, since every Throwable is swallowed, so the
        // TypedArray is always recycled once.
        ta.recycle();
        return set;
    }

    @NonNull
    @Override
    public ISkinExecutor requireSkinExecutor(@NonNull View view, @NonNull SkinElement skinElement) {
        // Reuses the edit-text executor, whose switch casts these timer names to
        // ToyTimeCountEditText.
        return new ToyEditTextSkinExecutor<>(skinElement);
    }

    /**
     * These strings must match the executor's COUNTDOWN_TIMER_ constants, or the parsed colors are
     * never applied.
     */
    private static final class Attributes {
        public final static String TEXT_COLOR = "toy_timerCount_textColor";
        public final static String HINT_COLOR = "toy_timerCount_hintColor";

        public final static String VERIFICATION_CODE_COLOR = "toy_timerCount_verification_code_color";
    }
}
