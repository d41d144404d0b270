/*
 * Handles a failed request for a ResultCallback: it logs the throwable via HttpApiClient, reports
 * an error code and a localized message if a callback exists, then calls
 * HttpApiClient.removeDisposed for the client.
 */
package app.common.callback;

import com.evtatra.libray.R;

import java.net.ConnectException;
import java.net.UnknownHostException;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Consumer;

public final class ErrorResultConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final ResultCallback callback;

  public ErrorResultConsumer(AppNetworkConfig presenter, ResultCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override public final void accept(Object o) {
    Throwable throwable = (Throwable) o;
    HttpApiClient.logError(presenter, throwable);
    if (callback != null) {
      if (throwable instanceof ConnectException
          || throwable instanceof UnknownHostException) {
        // ConnectException and UnknownHostException map to 999 with the network message; any other
        // throwable gets -1.
        callback.onError(999, presenter.getApplication().getString(R.string.network_error));
      } else {
        callback.onError(-1, presenter.getApplication().getString(R.string.request_error));
      }
    }

    HttpApiClient.removeDisposed(presenter);
  }
}
