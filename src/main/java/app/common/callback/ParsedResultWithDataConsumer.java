/*
 * Delivers an OriginalModel response to a ProgressCallback, parsing its result JSON into the given
 * class with fastjson. Code 200 goes to onSuccess; other codes go to checkResponse and then,
 * unless it returns true, to onError.
 */
package app.common.callback;

import com.alibaba.fastjson.JSON;
import com.evtatra.libray.http.OriginalModel;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Consumer;

public final class ParsedResultWithDataConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final ProgressCallback callback;
  public final Class type;

  public ParsedResultWithDataConsumer(AppNetworkConfig presenter, ProgressCallback callback, Class type) {
    this.presenter = presenter;
    this.callback = callback;
    this.type = type;
  }

  @Override public final void accept(Object o) {
    OriginalModel originalModel = (OriginalModel) o;
    if (originalModel.code == 200) {
      if (callback != null) {
        callback.onSuccess(JSON.parseObject(originalModel.result, type));
      }
    } else {
      if (presenter.checkResponse(originalModel.code, originalModel.msg)) {
        return;
      }
      if (callback != null) {
        // Error bodies are parsed too, so onError gets the server's data along with its code and
        // message.
        callback.onError(JSON.parseObject(originalModel.result, type), originalModel.code,
            originalModel.msg);
      }
    }
  }
}
