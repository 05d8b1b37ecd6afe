/*
 * Request base that carries app_id, serialized under that JSON name and defaulting to "162".
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.ToString;

/**
 * Request共通Data
 */
@ToString
public class EmtgBaseRequest {
    @Json(name="app_id")
    public String mAppId = "162";

    public String getAppId() {
        return mAppId;
    }

}
