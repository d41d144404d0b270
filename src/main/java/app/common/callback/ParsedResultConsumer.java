/*
 * Delivers a response wrapped in OriginalModel to a ResultCallback. Code 200 has its result JSON
 * parsed into the given class with fastjson; any other code goes first to checkResponse and then
 * to onError.
 */
package app.common.callback;

import com.alibaba.fastjson.JSON;
import com.evtatra.libray.http.OriginalModel;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Consumer;

public final class ParsedResultConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final ResultCallback callback;
  public final Class type;

  public ParsedResultConsumer(AppNetworkConfig presenter, ResultCallback callback, Class type) {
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
      // A true return from checkResponse means the code was handled there, so the callback is
      // skipped.
      if (presenter.checkResponse(originalModel.code, originalModel.msg)) {
        return;
      }
      if (callback != null) {
        callback.onError(originalModel.code, originalModel.msg);
      }
    }
  }
}
