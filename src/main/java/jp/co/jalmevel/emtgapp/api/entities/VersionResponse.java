/*
 * Decodes a response whose app object holds a status string, and offers a factory for a default
 * instance whose status is "0".
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

/**
 * Version Response
 */
public class VersionResponse extends EmtgBaseResponse {
    
    @Json(name = "app")
    private AppVersion mAppVersion;

    public VersionResponse() {}

    public VersionResponse(AppVersion mAppVersion) {
        this.mAppVersion = mAppVersion;
    }

    /**
     * Returns a new object on every call, with a non-null AppVersion whose status is the string
     * "0", so getAppVersion().getStatus() on it never throws.
     */
    public static VersionResponse getDefaultVersionResponse() {
        return new VersionResponse(new AppVersion("0"));
    }

    public AppVersion getAppVersion() {
        return mAppVersion;
    }

    @Override
    public String toString() {
        return new StringBuilder("VersionResponse(mAppVersion=").append(getAppVersion()).append(")").toString();
    }

    public static class AppVersion {
        @Json(name = "status")
        private String mStatus;

        public AppVersion() {}

        public AppVersion(String mStatus) {
            this.mStatus = mStatus;
        }

        public String getStatus() {
            return mStatus;
        }

        @Override
        public String toString() {
            return new StringBuilder("VersionResponse.AppVersion(mStatus=").append(getStatus()).append(")")
                    .toString();
        }
    }
}
