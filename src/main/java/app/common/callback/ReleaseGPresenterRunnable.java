/*
 * RxJava Action that calls HttpApiClient.removeDisposed, when run, for the ElementCheckRepository
 * it was constructed with.
 */
package app.common.callback;

import app.api.ElementCheckRepository;

import io.reactivex.functions.Action;

public final class ReleaseGPresenterRunnable implements Action {
  public final HttpApiClient presenter;

  public ReleaseGPresenterRunnable(ElementCheckRepository presenter) {
    this.presenter = presenter;
  }

  @Override public final void run() {
    HttpApiClient.removeDisposed(presenter);
  }
}
