/*
 * Applies skin colors by attribute name to ToyEditText and ToyTimeCountEditText views. Each
 * applyColor overload, one for a single color and one for a ColorStateList, switches on the name.
 * It sets the text or hint color of the inner edit text, or the text color of the send button.
 * Unknown names do nothing, and drawables go unchanged to the base executor.
 */
package app.skin.toy;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.evtatra.main.widget.edit.ToyEditText;
import com.evtatra.main.widget.edit.ToyTimeCountEditText;

import org.alee.component.skin.executor.SkinElement;
import org.alee.component.skin.executor.ViewSkinExecutor;

public final class ToyEditTextSkinExecutor<T extends View> extends ViewSkinExecutor<T> {

    public ToyEditTextSkinExecutor(@NonNull SkinElement skinElement) {
        super(skinElement);
    }

    @Override
    public void applyColor(@NonNull T view, @ColorInt int color, @NonNull String attrName) {
        // The cast follows the name: toy_ names expect a ToyEditText and toy_timerCount_ names a
        // ToyTimeCountEditText, so a view of another class throws ClassCastException.
        switch (attrName) {
            case Attributes.TEXT_COLOR:
                ((ToyEditText) view).getEditText().setTextColor(color);
                break;
            case Attributes.HINT_COLOR:
                ((ToyEditText) view).getEditText().setHintTextColor(color);
                break;

            // These three names are the ones ToyTimerCountdownSkinBuilder stores, and that builder
            // also returns this executor.
            case Attributes.COUNTDOWN_TIMER_TEXT_COLOR:
                ((ToyTimeCountEditText)view).getEditText().setTextColor(color);
                break;
            case Attributes.COUNTDOWN_TIMER_HINT_COLOR:
                ((ToyTimeCountEditText)view).getEditText().setHintTextColor(color);
                break;
            // The verification-code color goes to the send button, not to the edit text.
            case Attributes.COUNTDOWN_TIMER_VERIFICATION_CODE_COLOR:
                ((ToyTimeCountEditText)view).getSendButton().setTextColor(color);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyColor(@NonNull T view, @NonNull ColorStateList colorStateList, @NonNull String attrName) {
        // Same routing as the single-color overload, but passes the whole ColorStateList so
        // per-state colors are kept.
        switch (attrName) {
            case Attributes.TEXT_COLOR:
                ((ToyEditText) view).getEditText().setTextColor(colorStateList);
                break;
            case Attributes.HINT_COLOR:
                ((ToyEditText) view).getEditText().setHintTextColor(colorStateList);
                break;

            case Attributes.COUNTDOWN_TIMER_TEXT_COLOR:
                ((ToyTimeCountEditText)view).getEditText().setTextColor(colorStateList);
                break;
            case Attributes.COUNTDOWN_TIMER_HINT_COLOR:
                ((ToyTimeCountEditText)view).getEditText().setHintTextColor(colorStateList);
                break;
            case Attributes.COUNTDOWN_TIMER_VERIFICATION_CODE_COLOR:
                ((ToyTimeCountEditText)view).getSendButton().setTextColor(colorStateList);
                break;
            default:
                break;
        }
    }

    @Override
    public void applyDrawable(@NonNull T view, @NonNull Drawable drawable, @NonNull String attrName) {
        // This executor handles no drawable attributes of its own, so ViewSkinExecutor applies
        // them.
        super.applyDrawable(view, drawable, attrName);
    }

    /**
     * These strings must equal the names the builders put in their attrNames maps, because the
     * switch matches the exact text.
     */
    private static final class Attributes {
        public final static String TEXT_COLOR = "toy_textColor";
        public final static String HINT_COLOR = "toy_hintColor";

        public final static String COUNTDOWN_TIMER_TEXT_COLOR = "toy_timerCount_textColor";
        public final static String COUNTDOWN_TIMER_HINT_COLOR = "toy_timerCount_hintColor";
        public final static String COUNTDOWN_TIMER_VERIFICATION_CODE_COLOR = "toy_timerCount_verification_code_color";
    }
}
