/*
 * Wraps Glide image loading in a per-instance request chain. load builds a RequestBuilder for a
 * URL with a listener that forwards success or failure to a LoadCallback, and loadInto adds a
 * cache signature and starts the request into an ImageView. The nested GlideModule builds one
 * shared OkHttp client with its own disk cache and registers it for GlideUrl fetches; once that
 * client exists, loadInto turns off Glide's disk cache. Calls must go load, then optionally
 * setCacheDuration, then loadInto, because loadInto works on the requestBuilder and cacheKey those
 * calls leave behind.
 */
package jp.co.jalmevel.emtgapp.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public class WrapGlide {
    public static final String TAG = "WrapGlide";

    public static class OkHttp3GlideModule implements GlideModule {

        /**
         * Shared by every module instance and read by loadInto; it stays null until
         * registerComponents runs.
         */
        public static OkHttpClient client = null;

        @Override
        public void applyOptions(final Context context, final GlideBuilder builder) {
            //MEMO オプション設定する場合に記載
        }

        @Override
        public void registerComponents(final Context context, final Glide glide, final Registry registry) {
            // Locks on the module instance and builds the client only while the static field is
            // null, so later calls reuse the existing client.
            synchronized (this) {
                if (client == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // The HTTP cache lives under the app cache directory and is capped at
                    // 1024*1024*250 = 262,144,000 bytes.
                    builder.cache(new Cache(new File(context.getApplicationContext().getCacheDir().getAbsolutePath(),
                            "gride_wrap_http_cache"), 1024 * 1024 * 250));

                    client = builder
                            .connectTimeout(30, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }

            // Replaces Glide's default GlideUrl loader, so network fetches go through the shared
            // OkHttp client with its timeouts and its cache.
            registry.replace(GlideUrl.class, InputStream.class,
                    new OkHttpUrlLoader.Factory(client));
        }
    }

    public interface Marker {
    }

    /**
     * Static, so it applies to all instances; loadInto reads it only when no cacheKey has been
     * set.
     */
    public static CacheDuration cacheDuration = null;
    public final Context context;
    public RequestBuilder<Drawable> requestBuilder = null;    // リクエストビルダー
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
         * A period of 1 ms makes the time bucket change every millisecond, so nearly every load
         * gets a new signature.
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
     * load must be called first, since requestBuilder starts null.
     */
    public Target<Drawable> loadInto(ImageView imageView) {
        // Clears the previous picture so it isn't shown while the new one loads.
        imageView.setImageDrawable(null);

        // An explicit cacheKey wins over the static cacheDuration. The signature becomes part of
        // Glide's cache key, so a new value forces a fresh load instead of reusing a cached image.
        if (!TextUtils.isEmpty(this.cacheKey)) {
            String date = this.cacheKey;
            requestBuilder.signature(new ObjectKey(date));
        } else {
            String date = null;
            if (cacheDuration != null) {
                date = String.valueOf(System.currentTimeMillis() / cacheDuration.millis);
            }
            if (!TextUtils.isEmpty(date)) {
                requestBuilder.signature(new ObjectKey(date));
            }
        }

        // OKHTTPが設定されていたら、ディスクキャッシュを利用しない
        if (OkHttp3GlideModule.client != null) {
            // With OkHttp caching the responses, Glide keeps no disk copy of its own; its memory
            // cache is not affected by this setting.
            requestBuilder.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        DrawableImageViewTarget ret = new DrawableImageViewTarget(imageView);
        requestBuilder.into(ret);

        return ret;
    }

    public WrapGlide load(String url, final LoadCallback callback) {
        // load処理
        this.url = url;
        RequestBuilder<Drawable> ret = Glide.with(context).load(this.url);

        // エラー・ロード完了ハンドラ
        ret.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The model is the URL string passed to load, so the cast holds for requests built
                // here.
                final String urlStr = (String) model;
                if (callback != null) {
                    callback.onError("model:" + urlStr + " " + e);
                }
                // Returning false lets Glide carry on with its normal handling of the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) {
                    callback.onReady();
                }
                return false;
            }
        });

        ret.dontAnimate();

        // Kept so that loadInto can add the signature and start this request.
        requestBuilder = ret;

        return this;
    }

    public WrapGlide setCacheDuration(CacheDuration duration) {
        // Integer division gives a bucket number that stays the same for a whole period. For MIN_1
        // (60000 ms), every call within the same minute gives the same key, so cached images are
        // reused until the minute turns. duration must not be null.
        cacheKey = String.valueOf(System.currentTimeMillis() / duration.millis);
        return this;
    }
}
