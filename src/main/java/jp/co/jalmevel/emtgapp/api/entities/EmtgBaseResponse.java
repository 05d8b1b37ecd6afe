/*
 * Base for every response entity, holding a cache flag that defaults to false and changes only
 * through setMyCached.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Response共通Data
 */
@ToString
@Setter
@Getter
public class EmtgBaseResponse {
    private boolean mMyCached;

    public boolean isMyCached() {
        return mMyCached;
    }

    public void setMyCached(boolean isMyCached) {
        mMyCached = isMyCached;
    }
}
