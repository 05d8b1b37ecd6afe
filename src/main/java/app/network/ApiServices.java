package app.network;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IVersionApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Fields initialize in declaration order, so createClient() runs before any subclass field or
 * constructor body has run.
 */
public abstract class ApiServices {

    public final OkHttpClient client = createClient();
    /**
     * Retrofit rejects a base URL whose path lacks a trailing "/", so keep it when editing either
     * URL. The system property "emtg.api.url", when set, replaces the given base URL.
     */
    public final IEmtgApi emtgApi = new Retrofit.Builder()
            .client(createClient())
            .baseUrl(System.getProperty("emtg.api.url", "https://app-api.example/"))   // 末尾スラッシュを含む
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(IEmtgApi.class);

    public final IVersionApi versionApi = new Retrofit.Builder()
            .client(createClient())
            .baseUrl(System.getProperty("emtg.api.url", "https://app-api.example/"))   // 末尾スラッシュを含む
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(IVersionApi.class);


    /**
     * Called during base-class construction, so implementations must not rely on their own
     * instance fields.
     */
    public abstract OkHttpClient createClient();
}
