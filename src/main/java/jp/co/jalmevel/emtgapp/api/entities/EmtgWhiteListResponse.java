/*
 * Maps a nested JSON object of the shape app, then whitelist, then an item array onto four
 * classes, one per level, each holding a single field read from the key in its @Json annotation.
 * Reaching a url or type means walking getApp().getWhiteList().getItems(), and any level may be
 * null if its key is missing, so each step needs a null check. Unlike the other responses here, it
 * does not extend EmtgBaseResponse.
 */
package jp.co.jalmevel.emtgapp.api.entities;

import com.squareup.moshi.Json;

import java.util.List;

public class EmtgWhiteListResponse {

    /**
     * The key app also appears in RegistrationResponse and VersionResponse, but each maps it to
     * its own App type with different content.
     */
    @Json(name = "app")
    private App mApp;

    public EmtgWhiteListResponse() {}

    public EmtgWhiteListResponse(App mApp) {
        this.mApp = mApp;
    }

    public App getApp() {
        return mApp;
    }

    @Override
    public String toString() {
        return new StringBuilder("EmtgWhiteListResponse(mApp=").append(getApp()).append(")").toString();
    }

    public static class App {
        @Json(name = "whitelist")
        private WhiteList mWhiteList;

        public App() {}

        public App(WhiteList mWhiteList) {
            this.mWhiteList = mWhiteList;
        }

        public WhiteList getWhiteList() {
            return mWhiteList;
        }

        @Override
        public String toString() {
            return new StringBuilder("EmtgWhiteListResponse.App(mWhiteList=").append(getWhiteList()).append(")")
                    .toString();
        }

        public static class WhiteList {
            /**
             * The key is the singular item even though it holds a list; the JSON must carry an
             * array here, because a single object does not decode into this List field.
             */
            @Json(name = "item")
            private List<Item> mItems;

            public WhiteList() {}

            public WhiteList(List<Item> mItems) {
                this.mItems = mItems;
            }

            public List<Item> getItems() {
                return mItems;
            }

            @Override
            public String toString() {
                return new StringBuilder("EmtgWhiteListResponse.App.WhiteList(mItems=").append(getItems())
                        .append(")").toString();
            }

            public static class Item {
                /**
                 * url and type are both plain strings; nothing here checks URL syntax or restricts
                 * the type values.
                 */
                @Json(name = "url")
                private String mUrl;
                @Json(name = "type")
                private String mType;

                public Item() {}

                public Item(String mUrl, String mType) {
                    this.mUrl = mUrl;
                    this.mType = mType;
                }

                public String getType() {
                    return mType;
                }

                public String getUrl() {
                    return mUrl;
                }

                @Override
                public String toString() {
                    return new StringBuilder("EmtgWhiteListResponse.App.WhiteList.Item(mUrl=").append(getUrl())
                            .append(", mType=").append(getType()).append(")").toString();
                }
            }
        }
    }
}
