package app.common.callback;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.TypeReference;
import com.evtatra.main.base.BaseApplication;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.Socket;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedTrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.api.AppNetworkConfig;
import app.config.Config2;
import app.config.Defaults;
import app.converter.JsonConverterFactory;
import app.host.HostInterceptor;
import app.log.Logger;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Retrofit;


/**
 * Base for API clients. The constructor builds the OkHttp client and the Retrofit instance from
 * the abstract hooks below, so subclasses supply settings rather than a builder.
 */
public abstract class HttpApiClient {

    public final ArrayList disposables  = new ArrayList<>(5);
    public final Retrofit  retrofit;

    /**
     * getBaseUrl, initConfig, configureClient and the interceptor getters all run inside this
     * constructor, before any subclass field initializers. Overrides must not rely on subclass
     * fields.
     */
    public HttpApiClient() {
        Platform           platform  = Platform.PLATFORM;
        ArrayList          factories = new ArrayList();
        ArrayList          adapters  = new ArrayList();
        OkHttpClient.Builder builder;
        {
            String baseUrl = getBaseUrl();
            Objects.requireNonNull(baseUrl, "baseUrl == null");
            HttpUrl url = HttpUrl.get(baseUrl);
            Objects.requireNonNull(url, "baseUrl == null");
            boolean    endsWithSlash = "".equals(url.pathSegments().get(url.pathSegments().size() - 1));
            if ( !endsWithSlash) {
                throw new IllegalArgumentException("baseUrl must end in /: " + url);
            } else {
                // Runs only after the URL check passes and before any interceptor is requested, so
                // the getters below can depend on what it sets.
                initConfig();
                factories.add(new JsonConverterFactory());//配置json解析器
                builder = new OkHttpClient().newBuilder();
                builder.readTimeout(10L, TimeUnit.SECONDS);
                builder.connectTimeout(10L, TimeUnit.SECONDS);
                // Called after the timeouts are set, but it receives no builder, so it cannot
                // change this client's builder directly.
                configureClient();
                // Certificates are checked by the platform's default trust managers.
                if (Config2.count < 3 || Config2.count == 3 && Config2.enabled) {
                    HostInterceptor authInterceptor = getAuthInterceptor();
                    if (authInterceptor != null) {
                        builder.addInterceptor(authInterceptor);
                    }
                } else {
                    Interceptor interceptor = getInterceptor();
                    if (interceptor != null) {
                        builder.addInterceptor(interceptor);
                    }
                }
                // Added after the auth or plain interceptor, so it sees requests as those
                // interceptors left them.
                if (Defaults.enabledByDefault) {
                    LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
                    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                    if (level == null) {
                        throw new NullPointerException("level == null. Use Level.NONE instead.");
                    }
                    loggingInterceptor.level = level;
                    builder.addInterceptor(loggingInterceptor);
                }
                OkHttpClient client = builder.build();
                Objects.requireNonNull(client, "client == null");

                // Registered ahead of the default factories, so Retrofit tries it first for every
                // service method return type.
                adapters.add(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());
                Executor callbackExecutor = platform.defaultCallbackExecutor();
                ArrayList callAdapterFactories;
                {
                    callAdapterFactories = new ArrayList(adapters);
                    // Add the default adapter factories.
                    DefaultCallAdapterFactory executorFactory = new DefaultCallAdapterFactory(callbackExecutor);
                    boolean                defaultMethods  = platform.hasJava8Types;
                    // On Java 8 platforms the CompletableFuture factory goes ahead of the
                    // executor-backed default.
                    Collection             defaultFactories = defaultMethods ? (Collection) Arrays.asList((CallAdapter.Factory) CompletableFutureCallAdapterFactory.INSTANCE, (CallAdapter.Factory) executorFactory) : (Collection) Collections.singletonList((CallAdapter.Factory) executorFactory);
                    callAdapterFactories.addAll(defaultFactories);
                }
                // Sized exactly for the built-ins, one JSON factory and, on Java 8 platforms,
                // Optional: 3 entries there, otherwise 2.
                ArrayList converterFactories = new ArrayList<>(
                        1 + factories.size() + (platform.hasJava8Types ? 1 : 0)
                );
                // Add the default converter factories.
                converterFactories.add(new BuiltInConverters());
                // Add the user-supplied converter factories next.
                converterFactories.addAll(factories);
                // Appended after the JSON factory, so Optional types reach it only when the
                // earlier factories return no converter.
                if (platform.hasJava8Types) {
                    Collection platformConverters = Collections.singletonList(OptionalConverterFactory.INSTANCE);
                    converterFactories.addAll(platformConverters);
                }
                // Both lists are wrapped unmodifiable, so no factory can be added after
                // construction.
                retrofit = new Retrofit(
                        client,
                        url,
                        Collections.unmodifiableList(converterFactories),
                        Collections.unmodifiableList(callAdapterFactories),
                        callbackExecutor
                );

            }
        }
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
        ArrayList disposables    = this.disposables;
        Iterator  it             = disposables.iterator();
        Iterator  iterator       = it;
        while (iterator.hasNext()) {
            io.reactivex.disposables.Disposable disposable2 = (io.reactivex.disposables.Disposable) it.next();
            if (disposable2 != null && disposable2.isDisposed()) {
                it.remove();
            }
        }
        if (disposable != null && !disposable.isDisposed()) {
            this.disposables.add(disposable);
        }
    }

    /**
     * Casts this to AppNetworkConfig, so a subclass that is not one fails here with
     * ClassCastException. The same holds for requestWithTypeReference and requestWithCallback.
     */
    public final void requestWithClassCallback(io.reactivex.Observable call, final ProgressCallback callback, final Class type) {
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
        io.reactivex.Observable call2 = call.subscribeOn(scheduler)
                .unsubscribeOn(scheduler)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        {
            AppNetworkConfig apiClient = (AppNetworkConfig) this;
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
     * Unlike the other request methods, this passes this without the AppNetworkConfig cast, so it
     * works for any subclass.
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

    /**
     * A null throwable logs "NPE". Otherwise it logs the localized message, which may itself be
     * null.
     */
    public static void logError(HttpApiClient httpApiClient, Throwable throwable) {
        Logger.log(throwable == null ? "NPE" : throwable.getLocalizedMessage());
    }

    /**
     * Rejects classes, generic interfaces and interfaces with a generic super-interface before any
     * proxy exists.
     */
    public final <T> T create(Class<T> _class) {
        Retrofit retrofit = this.retrofit;
        {
            if ( !_class.isInterface()) {
                throw new IllegalArgumentException("API declarations must be interfaces.");
            } else {
                // Breadth-first walk over the hierarchy. An interface reached by two paths is
                // checked twice, which only repeats the same test.
                ArrayDeque  classQueue = new ArrayDeque(1);
                Collection  classList  = (Collection) classQueue;
                classList.add(_class);

                // Walk the interface and all its super-interfaces; generic declarations are rejected.
                while ( !classQueue.isEmpty()) {
                    Class current = (Class) classQueue.removeFirst();
                    if (current.getTypeParameters().length != 0) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Type parameters are unsupported on ");
                        builder.append(current.getName());
                        // When the type parameters sit on a super-interface, the message names the
                        // requested interface as well.
                        if (current != _class) {
                            builder.append(" which is an interface of ").append(_class.getName());
                        }

                        throw new IllegalArgumentException(builder.toString());
                    }

                    Collections.addAll(classQueue, (Object[]) current.getInterfaces());
                }

                // Only methods declared on _class are validated, not inherited ones. Static
                // methods are skipped, and so are default methods when the platform has Java 8
                // types.
                if (retrofit.validateEagerly) {
                    Platform platform = Platform.PLATFORM;
                    for (Method method : _class.getDeclaredMethods()) {
                        if ( !(platform.hasJava8Types && method.isDefault())) {
                            boolean isStatic = Modifier.isStatic(method.getModifiers());
                            if ( !isStatic) {
                                retrofit.loadServiceMethod(method);
                            }
                        }
                    }
                }
                Class[] interfaces = new Class[]{_class};
                // The proxy uses the interface's own class loader, so it resolves the same types
                // the interface refers to.
                T      proxyInstance = retrofit.create(_class);
                return proxyInstance;
            }
        }
    }
}
