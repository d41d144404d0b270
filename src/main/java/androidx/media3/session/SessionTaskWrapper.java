/*
 * Wraps another session task so that it runs through one of two MediaSessionStub helpers chosen by
 * kind, with the inner task passed along.
 */
package androidx.media3.session;

public final class SessionTaskWrapper implements MediaSessionStub.SessionTask {

  public final int kind;

  public final MediaSessionStub.SessionTask task;

  @Override
  public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
    MediaSessionStub.SessionTask sessionTask = this.task;
    // Any kind other than 0 casts the session to MediaLibrarySessionImpl, so such wrappers must
    // only run against library sessions.
    switch (this.kind) {
      case 0:
        return MediaSessionStub.J0(sessionTask, mediaSessionImpl, controllerInfo, i);
      default:
        return MediaSessionStub.Q0(sessionTask, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }
  }

  public SessionTaskWrapper(MediaSessionStub.SessionTask sessionTask, int i) {
    this.kind = i;
    this.task = sessionTask;
  }
}
