/*
 * Entity for the point-add reply, carrying the retcode field as a string plus the cache flag
 * inherited from the base response.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * ポイント追加Data
 */
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class EmtgAddPointResponse extends EmtgBaseResponse {

    @Json(name="retcode")
    private String mReturnCode;

    public String getReturnCode() {
        return mReturnCode;
    }

}
