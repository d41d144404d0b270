/*
 * When RxJava runs this Action, it calls HttpApiClient.removeDisposed on the AppNetworkConfig held
 * in presenter.
 */
package app.common.callback;

import app.api.AppNetworkConfig;

import io.reactivex.functions.Action;

public final class ReleasePresenterRunnable implements Action {
  public final HttpApiClient presenter;

  public ReleasePresenterRunnable(AppNetworkConfig presenter) {
    this.presenter = presenter;
  }

  @Override public final void run() {
    HttpApiClient.removeDisposed(presenter);
  }
}
