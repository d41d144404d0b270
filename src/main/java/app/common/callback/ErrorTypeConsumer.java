/*
 * Logs a request throwable through HttpApiClient and passes a localized failure message to the
 * StringCallback when one is set, then calls removeDisposed for a client given as an
 * ElementCheckRepository.
 */
package app.common.callback;

import com.evtatra.libray.R;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.api.ElementCheckRepository;


import io.reactivex.functions.Consumer;

public final class ErrorTypeConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final StringCallback callback;

  public ErrorTypeConsumer(ElementCheckRepository presenter, StringCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override public final void accept(Object o) {
    Throwable throwable = (Throwable) o;
    HttpApiClient.logError(presenter, throwable);
    if (callback != null) {
      if (throwable instanceof ConnectException
          || throwable instanceof UnknownHostException) {
        // Connection refusals and unknown hosts get the network message; every other throwable
        // gets the generic request message.
        callback.onFailure(presenter.getApplication().getString(R.string.network_error));
      } else {
        callback.onFailure(presenter.getApplication().getString(R.string.request_error));
      }
    }

    HttpApiClient.removeDisposed(presenter);
  }
}
