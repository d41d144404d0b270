/*
 * Callback for requestWithCallback; failures report an integer code and message.
 */
package app.common.callback;

public interface ResultCallback<T> {
    void onSuccess(T data);
    void onError(int code, String msg);
}
