package app.common.callback;

/**
 * Callback for requestWithClassCallback and requestWithTypeReference. onError carries the parsed
 * data (or null) and a state.
 */
public interface ProgressCallback<T> {
    void onSuccess(T data);

    void onError(T data, int state, String msg);
}
