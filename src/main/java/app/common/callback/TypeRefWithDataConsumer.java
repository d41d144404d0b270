/*
 * Passes an OriginalModel response to a ProgressCallback. Code 200 is parsed with fastjson into
 * the TypeReference's generic type and sent to onSuccess; other codes reach onError with null data
 * unless checkResponse returns true first.
 */
package app.common.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.evtatra.libray.http.OriginalModel;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Consumer;

public final class TypeRefWithDataConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final ProgressCallback callback;
  public final TypeReference type;

  public TypeRefWithDataConsumer(AppNetworkConfig presenter, ProgressCallback callback,
      TypeReference type) {
    this.presenter = presenter;
    this.callback = callback;
    this.type = type;
  }

  @Override public final void accept(Object o) {
    OriginalModel originalModel = (OriginalModel) o;
    if (originalModel.code == 200) {
      if (callback != null) {
        callback.onSuccess(JSON.parseObject(originalModel.result, type, new Feature[0]));
      }
    } else {
      if (presenter.checkResponse(originalModel.code, originalModel.msg)) {
        return;
      }
      if (callback != null) {
        // The error body is not parsed here, so data is always null and only the code and message
        // carry the failure.
        callback.onError(null, originalModel.code, originalModel.msg);
      }
    }
  }
}
