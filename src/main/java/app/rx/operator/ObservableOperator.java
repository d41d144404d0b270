package app.rx.operator;

import rx.Call;
import rx.UpstreamSource;

/**
 * 操作符转换抽象类
 */
public abstract class ObservableOperator<T,U> extends Call<U>{
    /**
     * The source this operator reads T values from. It is set once at construction and emitted as
     * U.
     */
    public final UpstreamSource<T> upstream;

    public ObservableOperator(UpstreamSource<T> upstream) {
        this.upstream = upstream;
    }
}
