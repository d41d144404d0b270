/*
 * Handles a failed request for a StringCallback: it logs the throwable via HttpApiClient, sends
 * onFailure a localized message if a callback exists, then calls removeDisposed for the client.
 */
package app.common.callback;

import com.evtatra.libray.R;

import java.net.ConnectException;
import java.net.UnknownHostException;

import io.reactivex.functions.Consumer;

public final class ErrorStringConsumer implements Consumer {
  public final HttpApiClient presenter;
  public final StringCallback callback;

  public ErrorStringConsumer(HttpApiClient presenter, StringCallback callback) {
    this.presenter = presenter;
    this.callback = callback;
  }

  @Override public final void accept(Object o) {
    Throwable throwable = (Throwable) o;
    HttpApiClient.logError(presenter, throwable);
    if (callback != null) {
      if (throwable instanceof ConnectException
          || throwable instanceof UnknownHostException) {
        // Only ConnectException and UnknownHostException get the network message; no numeric code
        // reaches this callback.
        callback.onFailure(presenter.getApplication().getString(R.string.network_error));
      } else {
        callback.onFailure(presenter.getApplication().getString(R.string.request_error));
      }
    }

    HttpApiClient.removeDisposed(presenter);
  }
}
