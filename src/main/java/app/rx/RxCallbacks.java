package app.rx;

import java.util.List;

import app.log.Logger;
import app.permission.Permission;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * The app's RxJava error handler (errors no subscriber takes are logged, not thrown), and the
 * step that folds one batch of permission results into a single granted flag.
 */
public final class RxCallbacks implements Consumer<Throwable>, Function<List<Permission>, ObservableSource<Boolean>> {

    @Override
    public void accept(Throwable throwable) {
        Logger.error("rx error: " + throwable);
    }

    /** An empty batch emits nothing; otherwise true only when every permission was granted. */
    @Override
    public ObservableSource<Boolean> apply(List<Permission> permissions) {
        if (permissions.isEmpty()) {
            return Observable.empty();
        }
        for (Permission permission : permissions) {
            if (!permission.granted) {
                return Observable.just(false);
            }
        }
        return Observable.just(true);
    }
}
