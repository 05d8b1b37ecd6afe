package jp.co.jalmevel.emtgapp.api.entities;

import c.f.a.k;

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

    /**
     * The all-args constructor takes only this code, so the inherited cached flag stays false.
     */
    @k(name="retcode")
    private String mReturnCode;

    public String getReturnCode() {
        return mReturnCode;
    }

}
