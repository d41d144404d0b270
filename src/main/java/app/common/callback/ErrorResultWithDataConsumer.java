/*
 * Handles a failed request for a ProgressCallback: it logs the throwable via HttpApiClient and,
 * when a callback exists, calls onError with null data, a code and a localized message, then calls
 * removeDisposed for the client.
 */
package app.common.callback;

import com.evtatra.libray.R;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Consumer;

public final class ErrorResultWithDataConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final ProgressCallback callback;

  public ErrorResultWithDataConsumer(AppNetworkConfig presenter, ProgressCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override public final void accept(Object o) {
    Throwable throwable = (Throwable) o;
    HttpApiClient.logError(presenter, throwable);
    if (callback != null) {
      if (throwable instanceof ConnectException
          || throwable instanceof UnknownHostException) {
        // Connection failures and unknown hosts give 999 and the network message; every other
        // throwable gives -1.
        callback.onError(null, 999, presenter.getApplication().getString(R.string.network_error));
      } else {
        callback.onError(null, -1, presenter.getApplication().getString(R.string.request_error));
      }
    }

    HttpApiClient.removeDisposed(presenter);
  }
}
