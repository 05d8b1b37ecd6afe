package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

import lombok.Getter;
import lombok.ToString;

/**
 * Request共通Data(Service)
 */
@ToString
@Getter
public class EmtgBaseServiceRequest extends EmtgBaseRequest {

    /**
     * Adds a preset service id. This class's toString omits the inherited app id.
     */
    @k(name="service_id")
    public String mServiceId = "216";

    public String getServiceId() {
        return mServiceId;
    }
}
