/*
 * RxJava Action whose run calls HttpApiClient.removeDisposed for the AppNetworkConfig passed to
 * the constructor.
 */
package app.common.callback;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Action;

public final class ReleasePresenterAction implements Action {
  public final HttpApiClient presenter;

  public ReleasePresenterAction(AppNetworkConfig presenter) {
    this.presenter = presenter;
  }

  @Override public final void run() {
    HttpApiClient.removeDisposed(presenter);
  }
}
