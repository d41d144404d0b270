package app.common.callback;

/**
 * Callback for requestWithClassCallback and requestWithTypeReference. onError carries an extra
 * object and a state.
 */
public interface ProgressCallback<T> {
    void onSuccess(T data);

    void onError(Object object, int state, String msg);
}
