/*
 * RxJava Action that calls HttpApiClient.removeDisposed on the HttpApiClient it was given.
 */
package app.common.callback;

import io.reactivex.functions.Action;

public final class ReleaseTPresenterRunnable implements Action {
  public final HttpApiClient presenter;

  public ReleaseTPresenterRunnable(HttpApiClient presenter) {
    this.presenter = presenter;
  }

  @Override public final void run() {
    HttpApiClient.removeDisposed(presenter);
  }
}
