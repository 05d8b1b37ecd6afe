/*
 * Supplies ApiServices with an OkHttpClient that has a 20-second connect timeout and 15-second
 * read and write timeouts.
 */
package app.network;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DefaultApiServices extends ApiServices {

    public DefaultApiServices(Context context) {
    }

    @Override
    public OkHttpClient createClient() {
        // The client field's own initializer calls this while client is still null, so a new
        // client is built; the later Retrofit initializers then get that same instance.
        if (client != null){
            return client;
        }
        return new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build();
    }
}
