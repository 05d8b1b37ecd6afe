package jp.co.jalmevel.emtgapp.utils;

import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.widget.ImageView;

import c.b.a.a_2;
import c.b.a.e_2;
import c.b.a.f_2;
import c.b.a.i;
import c.b.a.n.j.k;
import c.b.a.o.j;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class WrapGlide {
    public static final String TAG = "WrapGlide";

    /**
     * Registers a single OkHttp client for image fetching. The client is static, so only the first
     * call builds it and every later registration reuses that instance.
     */
    public static class OkHttp3GlideModule implements c.b.a.p.a_2 {

        public static OkHttpClient client = null;

        @Override
        public void a(final Context context, final f_2 builder) {
            //MEMO オプション設定する場合に記載
        }

        @Override
        public void b(final Context context, final e_2 registry) {
            synchronized (this) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The HTTP response cache lives in the app cache directory and holds at most
                    // 1024 * 1024 * 250 = 262,144,000 bytes.
                    builder.cache(new Cache(new File(context.getApplicationContext().getCacheDir().getAbsolutePath(),
                            "gride_wrap_http_cache"), 1024 * 1024 * 250));

                    // The connect timeout is longer than the read and write timeouts.
                    client = builder
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }

            // This registration runs on every call, but it always passes the one shared client.
            registry.e(c.b.a.n.j.c_2.class, InputStream.class,
                    new c.b.a.m.a.b_2.a_2(client));
        }
    }

    public interface Marker {
    }

    /**
     * This is static, so it applies to every WrapGlide instance. Null means no time-based key is
     * added.
     */
    public static CacheDuration cacheDuration = null;
    public final Context context;
    public a_2 requestBuilder = null;    // リクエストビルダー
    public String cacheKey = null;       // キャッシュキー
    public String url = null;            // 読み込むURL

    // ロード完了コールバック
    public interface LoadCallback {
        public void onReady();         // ロード完了時に呼ばれる
        public void onError(String e); // エラー時に呼ばれる
    }

    // キャッシュ期限
    public enum CacheDuration {
        /**
         * NONE is 1 ms, so the time bucket changes every millisecond and two loads almost never
         * share a key.
         */
        NONE(1),
        SEC_10(TimeUnit.SECONDS.toMillis(10)),
        MIN_1(TimeUnit.MINUTES.toMillis(1)),
        MIN_5(TimeUnit.MINUTES.toMillis(5)),
        MIN_10(TimeUnit.MINUTES.toMillis(10)),
        MIN_30(TimeUnit.MINUTES.toMillis(30)),
        HOUR_1(TimeUnit.HOURS.toMillis(1)),
        HOUR_6(TimeUnit.HOURS.toMillis(6)),
        HOUR_12(TimeUnit.HOURS.toMillis(12)),
        HOUR_24(TimeUnit.HOURS.toMillis(24));

        public final long millis;

        CacheDuration(final long millis) {
            this.millis = millis;
        }
    }

    public WrapGlide(Context context) {
        this.context = context;
    }

    /**
     * load() must run first. Before that, requestBuilder is null.
     */
    public c.b.a.r.g.a_2 loadInto(ImageView imageView) {
        // Clears the previous image so a reused ImageView does not show it while loading.
        imageView.setImageDrawable(null);

        // An instance cacheKey from setCacheDuration() takes priority over the static
        // cacheDuration.
        if (!TextUtils.isEmpty(this.cacheKey)) {
            String date = this.cacheKey;
            requestBuilder.i(new c.b.a.s.b_2(date));
        } else {
            String date = null;
            if (cacheDuration != null) {
                // The current time is divided into fixed buckets. With MIN_5 (300,000 ms) at
                // 1,000,000,000 ms, the key is "3333", and it stays the same for the whole
                // 5-minute window.
                date = String.valueOf(System.currentTimeMillis() / cacheDuration.millis);
            }
            if (!TextUtils.isEmpty(date)) {
                requestBuilder.i(new c.b.a.s.b_2(date));
            }
        }

        // OKHTTPが設定されていたら、ディスクキャッシュを利用しない
        if (OkHttp3GlideModule.client != null) {
            requestBuilder.r = c.b.a.n.i.b_2.NONE;
        }
        c.b.a.r.g.b_2 ret = new c.b.a.r.g.b_2(imageView);
        requestBuilder.c(ret);

        return ret;
    }

    /**
     * Stores the URL and prepares the request. Returns this, so loadInto() can be chained after
     * it.
     */
    public WrapGlide load(String url, final LoadCallback callback) {
        // load処理
        this.url = url;
        i loader = j.f.a(context);
        k streamModelLoader = e_2.b(String.class, InputStream.class, loader.a);
        k fileDescriptorModelLoader =
                e_2.b(String.class, ParcelFileDescriptor.class, loader.a);
        // Throws only when neither a stream loader nor a file-descriptor loader is registered for
        // String.
        if (streamModelLoader == null && fileDescriptorModelLoader == null) {
            throw new IllegalArgumentException("Unknown type " + String.class
                    + ". You must provide a Model of a type for which there is a registered ModelLoader, if you are using a custom model, you must first call Glide#register with"
                    + " a ModelLoaderFactory for your custom model class");
        }
        c.b.a.b_2 ret = new c.b.a.b_2<>(String.class, streamModelLoader, fileDescriptorModelLoader, loader.a,
                loader.d, loader.c_4, loader.b, loader.e);

        ret.h_2 = this.url;
        ret.j = true;

        // エラー・ロード完了ハンドラ
        ret.k = new c.b.a.r.c_2() {
            @Override
            public boolean a(Exception e, Object model, c.b.a.r.g.a_2 target, boolean isFirstResource) {
                final String urlStr = (String) model;
                if (callback != null) {
                    // The message looks like "model:<url> <exception text>".
                    callback.onError("model:" + urlStr + " " + e.toString());
                }
                return false;
            }

            @Override
            public boolean b(Object resource, Object model, c.b.a.r.g.a_2 target, boolean isFromMemoryCache, boolean isFirstResource) {
                final c.b.a.n.k.e.b_2 resourceCasted = (c.b.a.n.k.e.b_2) resource;
                final String urlStr = (String) model;
                if (callback != null) {
                    callback.onReady();
                }
                return false;
            }
        };

        ret.a(c.b.a.r.f.e_2.b);

        requestBuilder = ret;

        return this;
    }

    /**
     * The key is fixed when this is called, not when loadInto() runs. Example: HOUR_1 at 7,200,000
     * ms gives "2". A null duration throws.
     */
    public WrapGlide setCacheDuration(CacheDuration duration) {
        cacheKey = String.valueOf(System.currentTimeMillis() / duration.millis);
        return this;
    }
}
