/*
 * Base for RxJava operators: an Observable of U that keeps the upstream source of T it reads from.
 */
package app.rx.operator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

/**
 * 操作符转换抽象类
 */
public abstract class ObservableOperator<T,U> extends Observable<U>{
    public final ObservableSource<T> upstream;

    public ObservableOperator(ObservableSource<T> upstream) {
        this.upstream = upstream;
    }
}
