/*
 * Passes an OriginalModel response to a StringCallback, parsing a code 200 result with fastjson
 * into the generic type held by a TypeReference. Other codes go to checkResponse, and onFailure
 * receives the message only if it returns false.
 */
package app.common.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.evtatra.libray.http.OriginalModel;

import app.api.ElementCheckRepository;
import app.api.LatestNodelinkTagListType;


import io.reactivex.functions.Consumer;

public final class TypeRefConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final StringCallback callback;
  public final TypeReference type;

  public TypeRefConsumer(ElementCheckRepository presenter, StringCallback callback,
      LatestNodelinkTagListType type) {
    this.presenter = presenter;
    this.callback = callback;
    this.type = type;
  }

  @Override public final void accept(Object o) {
    OriginalModel originalModel = (OriginalModel) o;
    if (originalModel.code == 200) {
      if (callback != null) {
        // An empty Feature array means no extra fastjson parser features are enabled.
        callback.onSuccess(JSON.parseObject(originalModel.result, type, new Feature[0]));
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
