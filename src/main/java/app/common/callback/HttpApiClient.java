/*
 * Builds one Retrofit instance per subclass instance: an OkHttp client whose interceptors are
 * chosen from Config2 and Defaults state, a fastjson converter and an RxJava2 call adapter.
 * Subclasses supply the base URL, interceptors and setup hooks, and the constructor calls them in
 * a fixed order. Services come from create(), and their Observables go to one of the requestWith*
 * methods. Each of these runs the call on the io scheduler, delivers results on the Android main
 * thread through a LambdaObserver built from callback-specific handlers, and records that observer
 * in disposables. Disposed entries are pruned from the list on every add, or on demand through
 * removeDisposed.
 */
package app.common.callback;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.evtatra.main.base.BaseApplication;

import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.api.AppNetworkConfig;
import app.config.Config2;
import app.config.Defaults;
import app.host.HostInterceptor;
import app.log.Logger;

import retrofit2.Retrofit;


public abstract class HttpApiClient {

    /**
     * Holds the observers created by the requestWith* methods. It is a raw, unsynchronized
     * ArrayList with initial capacity 5, so adds and prunes from several threads need outside
     * coordination. Anything that is not a Disposable put here from outside makes the casts in the
     * pruning loops throw ClassCastException.
     */
    public final ArrayList disposables  = new ArrayList<>(5);
    /**
     * Set once in the constructor, and create() builds every service from it.
     */
    public final Retrofit  retrofit;

    /**
     * The constructor calls getBaseUrl, initConfig and configureClient, then either
     * getAuthInterceptor or getInterceptor, in that order. These calls run inside the superclass
     * constructor, before the subclass's own field initializers and constructor body have run, so
     * overrides must not rely on fields those set.
     */
    public HttpApiClient() {
        // baseUrl(String) rejects a null URL and one that does not end in /.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(getBaseUrl());
        // getBaseUrl has already been read at this point, so initConfig cannot change the URL this
        // instance uses.
        initConfig();
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // Read and connect timeouts are both 10 seconds; a slower server surfaces as an error
        // through the observer's onError handler.
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        // configureClient receives no builder, so it cannot add interceptors or change timeouts on
        // this client.
        configureClient();
        // Certificates are checked by the platform's default trust managers.
        if (Config2.INSTANCE.getCount() < 3 || Config2.INSTANCE.getCount() == 3 && Config2.INSTANCE.getEnabled()) {
            // Java binds && before ||, so this branch runs when getCount() is below 3, or exactly
            // 3 with getEnabled() true. For example, count 2 takes it whatever the flag is, while
            // count 3 with the flag false, or count 4, goes to getInterceptor instead.
            HostInterceptor authInterceptor = getAuthInterceptor();
            // A null from either getter leaves the client without that interceptor.
            if (authInterceptor != null) {
                builder.addInterceptor(authInterceptor);
            }
        } else {
            Interceptor interceptor = getInterceptor();
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
        }
        // Application interceptors run in the order they are added, so logging runs after the
        // interceptor above and sees the request as that interceptor passed it on. BODY level
        // writes headers and full bodies for every call.
        if (Defaults.INSTANCE.getEnabledByDefault()) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
        }
        // The RxJava2 adapter is registered ahead of Retrofit's default factories, so Retrofit
        // tries it first for every service method return type.
        retrofit = retrofitBuilder
                .client(builder.build())
                .addConverterFactory(Retrofit2ConverterFactory.create())//配置json解析器
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .build();
    }

    public abstract void configureClient();

    public abstract void initConfig();

    public abstract Interceptor getInterceptor();

    public abstract HostInterceptor getAuthInterceptor();

    public abstract String getBaseUrl();

    public abstract BaseApplication getApplication();

    public abstract boolean checkResponse(int code, String msg);

    /**
     * Removes entries whose isDisposed() returns true. Null entries are kept.
     */
    public static void removeDisposed(HttpApiClient httpApiClient) {
        // Removal goes through the iterator, so entries can be dropped during the loop without a
        // ConcurrentModificationException. For example, [disposed A, null, live B] becomes [null,
        // B].
        Iterator        it         = httpApiClient.disposables.iterator();
        Iterator        iterator   = it;
        while (iterator.hasNext()) {
            io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) it.next();
            if (disposable != null && disposable.isDisposed()) {
                it.remove();
            }
        }
    }

    @RequiresApi(24)
    public static final class TrustAllManager extends X509ExtendedTrustManager {
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {
        }

        public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {
        }

        public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {
        }

        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    /**
     * Prunes every entry whose isDisposed() returns true before adding. A null argument, or one whose isDisposed()
     * already returns true, is not stored.
     */
    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        // Does the same pruning as removeDisposed, inline, so every add clears finished observers.
        // A LambdaObserver reports isDisposed() true once it has received onError or onComplete,
        // so completed requests drop out on the next add.
        ArrayList disposables    = this.disposables;
        Iterator  it             = disposables.iterator();
        Iterator  iterator       = it;
        while (iterator.hasNext()) {
            io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) it.next();
            if (disposable2 != null && disposable2.isDisposed()) {
                it.remove();
            }
        }
        // For example, with [live A, disposed B], adding live C leaves [A, C], while adding null
        // or a disposed D leaves [A].
        if (disposable != null && !disposable.isDisposed()) {
            this.disposables.add(disposable);
        }
    }

    /**
     * The cast on the next lines throws ClassCastException unless this instance is an
     * AppNetworkConfig; the handlers are built from it, the callback and the target class.
     */
    public final void requestWithClassCallback(io.reactivex.Observable call, final ProgressCallback callback, final Class type) {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        // Subscription and disposal both run on the io scheduler, and emissions are handed to the
        // Android main thread, so the callback handlers run there.
        io.reactivex.Observable call2 = call.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        {
            AppNetworkConfig apiClient = (AppNetworkConfig) this;
            // LambdaObserver takes onNext, onError, onComplete and onSubscribe handlers in that
            // order; the onSubscribe slot here does nothing.
            io.reactivex.internal.observers.LambdaObserver callbackObserver = new io.reactivex.internal.observers.LambdaObserver<>(
                  new ParsedResultWithDataConsumer(apiClient, callback, type),
                  new ErrorResultWithDataConsumer(apiClient, callback),
                  new ReleasePresenterAction(apiClient), io.reactivex.internal.functions.Functions.emptyConsumer()
              );
            call2.subscribe(callbackObserver);
            // Added after subscribing. If isDisposed() already returns true by then, addDisposable skips
            // it.
            addDisposable(callbackObserver);
        }
    }

    /**
     * Unlike the other three request methods, this one passes this without casting to
     * AppNetworkConfig.
     */
    public final void requestWithStringCallback(io.reactivex.Observable call, final StringCallback callback, final Class type) {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Observable call2 = call.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        {
            io.reactivex.internal.observers.LambdaObserver callbackObserver = new io.reactivex.internal.observers.LambdaObserver<>(
                  new ResultOrStringConsumer(this, callback, type),
                  new ErrorStringConsumer(this, callback),
                  new ReleaseTPresenterRunnable(this), io.reactivex.internal.functions.Functions.emptyConsumer()
              );
            call2.subscribe(callbackObserver);
            addDisposable(callbackObserver);
        }
    }

    /**
     * Follows the same flow as requestWithClassCallback, but the target type is a fastjson
     * TypeReference, which can carry generic arguments such as List<Item> that a Class cannot.
     */
    public final void requestWithTypeReference(io.reactivex.Observable call, final ProgressCallback callback, final TypeReference type) {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Observable call2 = call.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        {
            AppNetworkConfig apiClient = (AppNetworkConfig) this;
            io.reactivex.internal.observers.LambdaObserver callbackObserver = new io.reactivex.internal.observers.LambdaObserver<>(
                  new TypeRefWithDataConsumer(apiClient, callback, type),
                  new ErrorWithDataConsumer(apiClient, callback),
                  new ReleaseAPresenterRunnable(apiClient), io.reactivex.internal.functions.Functions.emptyConsumer()
              );
            call2.subscribe(callbackObserver);
            addDisposable(callbackObserver);
        }
    }

    /**
     * Follows the same flow, delivering to a ResultCallback built with the cast client and the
     * target class.
     */
    public final void requestWithCallback(io.reactivex.Observable call, final ResultCallback callback, final Class type) {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Observable call2 = call.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        {
            AppNetworkConfig apiClient = (AppNetworkConfig) this;
            io.reactivex.internal.observers.LambdaObserver callbackObserver = new io.reactivex.internal.observers.LambdaObserver<>(
                  new ParsedResultConsumer(apiClient, callback, type),
                  new ErrorResultConsumer(apiClient, callback),
                  new ReleasePresenterRunnable(apiClient), io.reactivex.internal.functions.Functions.emptyConsumer()
              );
            call2.subscribe(callbackObserver);
            addDisposable(callbackObserver);
        }
    }

    public static void logError(HttpApiClient httpApiClient, Throwable throwable) {
        // Logs the literal "NPE" when throwable is null; a throwable with no message passes null
        // to Logger.log.
        Logger.log(throwable == null ? "NPE" : throwable.getLocalizedMessage());
    }

    /**
     * Retrofit rejects classes, generic interfaces and interfaces with a generic super-interface
     * before any proxy exists.
     */
    public final <T> T create(Class<T> _class) {
        // The returned proxy sends requests through this instance's OkHttp client and base URL,
        // and adapts return types with the RxJava2 adapter first.
        return retrofit.create(_class);
    }
}
