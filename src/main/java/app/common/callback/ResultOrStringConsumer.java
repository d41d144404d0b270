/*
 * Delivers an OriginalModel response to a StringCallback. On code 200 the result is either parsed
 * by fastjson into the given class or passed through as text; any other code goes to checkResponse
 * and then to onFailure with the message.
 */
package app.common.callback;

import com.alibaba.fastjson.JSON;
import com.evtatra.libray.http.OriginalModel;

import io.reactivex.functions.Consumer;

public final class ResultOrStringConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final StringCallback callback;
  public final Class type;

  public ResultOrStringConsumer(HttpApiClient presenter, StringCallback callback, Class type) {
    this.presenter = presenter;
    this.callback = callback;
    this.type = type;
  }

  @Override public final void accept(Object o) {
    OriginalModel originalModel = (OriginalModel) o;
    if (originalModel.code == 200) {
      if (callback != null) {
        // JSON objects and arrays are parsed, anything else is passed on as text
        if (originalModel.result != null && !originalModel.result.isEmpty()
            && (originalModel.result.charAt(0) == '{'
            || originalModel.result.charAt(0) == '[')) {
          callback.onSuccess(JSON.parseObject(originalModel.result, type));
        } else {
          // Null, empty or non-JSON text reaches onSuccess unchanged; for example "ok" stays the
          // String "ok".
          callback.onSuccess(originalModel.result);
        }
      }
    } else {
      if (presenter.checkResponse(originalModel.code, originalModel.msg)) {
        return;
      }
      if (callback != null) {
        callback.onFailure(originalModel.msg);
      }
    }
  }
}
