/*
 * Serves two callbacks from one set of fields, filled by one of two constructors. The List
 * constructor stores a MediaControllerImplBase and a List for the controller-side
 * run(IMediaSession, int). The String constructor stores a String and LibraryParams for the
 * session-side run, which also expects a MediaLibrarySessionImpl. Calling the run that does not
 * match the constructor used fails at a cast.
 */
package androidx.media3.session;

import android.os.RemoteException;

import java.util.List;

public final class LibraryParamsSessionTask implements MediaControllerImplBase.RemoteSessionTask, MediaSessionStub.SessionTask {
    public final Object target;
    public final Object listOrParams;
    /**
     * Both constructors store start and limit unchanged, and both run methods forward them in the
     * same order.
     */
    public final int start;
    public final int limit;

    public LibraryParamsSessionTask(MediaControllerImplBase mediaControllerImplBase, List list, int start, int limit) {
        this.target = mediaControllerImplBase;
        this.listOrParams = list;
        this.start = start;
        this.limit = limit;
    }

    @Override // androidx.media3.session.MediaSessionStub.SessionTask
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        Object target = this.target;
        Object listOrParams = this.listOrParams;
        // mediaSessionImpl is cast to MediaLibrarySessionImpl, so this path needs a library
        // session.
        return MediaSessionStub.e1((String) target, this.start, this.limit, (MediaLibraryService.LibraryParams) listOrParams, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        MediaControllerImplBase.k1((MediaControllerImplBase) this.target, (List) this.listOrParams, this.start, this.limit, iMediaSession, i);
    }

    public LibraryParamsSessionTask(String str, int start, int limit, MediaLibraryService.LibraryParams libraryParams) {
        this.target = str;
        this.start = start;
        this.limit = limit;
        this.listOrParams = libraryParams;
    }
}
