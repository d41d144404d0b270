/*
 * Web view value callback that casts each received value to String and discards it.
 */
package app.callback2;

import com.tencent.smtt.sdk.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
    }
}
