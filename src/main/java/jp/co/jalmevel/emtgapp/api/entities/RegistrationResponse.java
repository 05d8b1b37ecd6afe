/*
 * Decodes a response whose app object carries a single retcode string; callers reach it through
 * getApp().getReturnCode(), and app is null when its key is absent.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/**
 * registration Response
 */
public class RegistrationResponse extends EmtgBaseResponse {
    
    @Json(name = "app")
    private App mApp;

    public RegistrationResponse() {}

    public RegistrationResponse(App mApp) {
        this.mApp = mApp;
    }

    public App getApp() {
        return mApp;
    }

    @Override
    public String toString() {
        return new StringBuilder("RegistrationResponse(mApp=").append(getApp()).append(")").toString();
    }
    
    public static class App {
        
        /**
         * The field name differs from the key retcode; the value is kept as text and not converted
         * to a number here.
         */
        @Json(name = "retcode")
        private String mReturnCode;

        public App() {}

        public App(String mReturnCode) {
            this.mReturnCode = mReturnCode;
        }

        public String getReturnCode() {
            return mReturnCode;
        }

        @Override
        public String toString() {
            return new StringBuilder("RegistrationResponse.App(mReturnCode=").append(getReturnCode()).append(")")
                    .toString();
        }
    }
}
