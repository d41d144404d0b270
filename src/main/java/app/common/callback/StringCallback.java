/*
 * Callback for requestWithStringCallback; failures report only a message, with no code.
 */
package app.common.callback;

public interface StringCallback<T> {
    void onSuccess(T data);

    void onFailure(String msg);
}
