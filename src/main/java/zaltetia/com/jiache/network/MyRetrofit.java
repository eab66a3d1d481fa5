/*
 * Each createService call builds its own OkHttp client and Retrofit instance, with Gson converting
 * bodies and RxJava 2 adapting calls to Observables.
 */
package zaltetia.com.jiache.network;

import zaltetia.com.jiache.base.BaseApplication;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. Every request carries the stored login token in header "token",
 * and SealAccountInterceptor checks every response.
 */
public class MyRetrofit {
    private static final String BASE_URL = "http://app-host.example/";

    public static <S> S createService(Class<S> service) {
        // Interceptors run in the order added, so the token header is set before
        // SealAccountInterceptor sees the request. The token is read from preferences on each
        // request, so a later login takes effect without rebuilding the service.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", BaseApplication.get("token", ""))
                        .build()))
                .addInterceptor(new SealAccountInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
