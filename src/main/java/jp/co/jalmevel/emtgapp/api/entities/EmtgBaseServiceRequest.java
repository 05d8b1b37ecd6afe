/*
 * Adds a service_id value, defaulting to "216", to the app request, so subclasses carry both
 * identifiers.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.Getter;
import lombok.ToString;

/**
 * Request共通Data(Service)
 */
@ToString
@Getter
public class EmtgBaseServiceRequest extends EmtgBaseRequest {

    @Json(name="service_id")
    public String mServiceId = "216";

    public String getServiceId() {
        return mServiceId;
    }
}
