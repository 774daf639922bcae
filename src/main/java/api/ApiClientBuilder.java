/*
 * Builds a Retrofit implementation of a service interface against a base URL, which is ApiConfig's
 * server URL unless setBaseUrl replaces it. The setters chain and only matter if they are called
 * before build, and each build makes a new OkHttp client. Under the default NoCache policy the
 * client has no cache at all. Under FromCache it shares one disk cache for the whole process,
 * rewrites every network reply to be storable for the chosen age, and falls back to a stored reply
 * only when the network call throws. Retrofit callbacks are posted to the main looper.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import utils.ApiConfig;

/**
 * Builds a Retrofit service on the server URL of ApiConfig. Callbacks run on the main thread.
 */
public class ApiClientBuilder<T> {

    /**
     * Shared by every builder and every FromCache client; created lazily by getCache under the
     * class lock.
     */
    private static Cache cache;

    private final Context context;
    private final Class<T> service;
    /**
     * With these defaults a plain builder never touches disk, and the age is read only under
     * FromCache.
     */
    private CacheAge cacheAge = CacheAge.RealConnection;
    private CachePolicy cachePolicy = CachePolicy.NoCache;
    private String baseUrl;

    public ApiClientBuilder(Context context, Class<T> service) {
        this.context = context;
        this.service = service;
        // The URL is read once here; a later setBaseUrl overrides it for this builder only.
        this.baseUrl = new ApiConfig(context).getServerUrl();
    }

    public ApiClientBuilder<T> setCacheAge(CacheAge cacheAge) {
        this.cacheAge = cacheAge;
        return this;
    }

    public ApiClientBuilder<T> setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
        return this;
    }

    /**
     * For callers that are handed the server URL instead of reading it from ApiConfig.
     */
    public ApiClientBuilder<T> setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * The replies that FromCache stores; one cache per process, in the app's cache folder.
     */
    public static synchronized Cache getCache(Context context) throws IOException {
        // Only the first call creates the cache, so the context of later calls is ignored; the
        // size limit below is 10,485,760 bytes.
        if (cache == null) {
            File folder = new File(context.getCacheDir(), "api");
            // If the folder can't be made, the field stays null, so the next call tries again.
            if (!folder.isDirectory() && !folder.mkdirs())
                throw new IOException("cannot create " + folder);
            cache = new Cache(folder, 10 * 1024 * 1024);
        }
        return cache;
    }

    public T build() throws IOException {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        if (cachePolicy == CachePolicy.FromCache) {
            // Copied into a local so both lambdas capture the number; VeryLongAge gives
            // 30*24*60*60 = 2,592,000 seconds.
            int maxAge = cacheAge.seconds;
            client.cache(getCache(context))
                    // the server sends no cache headers: each reply is kept for the age asked for
                    .addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                            .removeHeader("Pragma")
                            .header("Cache-Control", "max-age=" + maxAge)
                            .build())
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        try {
                            // FORCE_NETWORK skips reading the cache on the first try, while the
                            // network interceptor above still stores the fresh reply.
                            return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build());
                        } catch (IOException noConnection) {
                            // onlyIfCached never touches the network; when no stored reply is
                            // young enough, OkHttp answers with an unsuccessful 504 instead of
                            // throwing.
                            Response stored = chain.proceed(request.newBuilder()
                                    .cacheControl(new CacheControl.Builder().onlyIfCached()
                                            .maxAge(maxAge, TimeUnit.SECONDS).build())
                                    .build());
                            if (stored.isSuccessful())
                                return stored;
                            // The unused fallback is closed to release its body, and the original
                            // network error is rethrown so the caller's onFailure sees it.
                            stored.close();
                            throw noConnection;
                        }
                    });
        }
        // Retrofit runs its callbacks through this executor, so UI code in onResponse and
        // onFailure can touch views directly.
        Handler mainThread = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainThread::post)
                .build()
                .create(service);
    }
}
