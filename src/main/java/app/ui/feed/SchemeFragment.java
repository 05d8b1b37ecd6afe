/*
 * Base for fragments that accept a scheme type, path and extra through handleScheme, keeping one
 * unhandled request in pendingScheme. onSaveInstanceState turns it into a Serializable SavedScheme
 * that holds the enum's int code. onCreate maps that code back to a SchemeType, falling back to
 * INVALID when no constant matches. Subclasses decide when the pending request is consumed.
 */
package app.ui.feed;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import java.io.Serializable;

/**
 * Keeps a pending scheme across saved instance states.
 */
public abstract class SchemeFragment extends NavigableFragment {
    public final String fragmentName = this.getClass().getSimpleName();

    public SchemeFragment() {
    }

    public static class SavedScheme implements Serializable {
        public int type;
        public String path;
        public String extra;

        /**
         * Reads pendingScheme.type.code, so a pending request with a null type throws
         * NullPointerException here.
         */
        public SavedScheme(PendingScheme pendingScheme) {
            this.type = pendingScheme.type.code;
            this.path = pendingScheme.path;
            this.extra = pendingScheme.extra;
        }
    }

    public static class PendingScheme {
        public SchemeType type;
        public String path;
        public String extra;

        public PendingScheme(SchemeType type, String path, String extra) {
            this.type = type;
            this.path = path;
            this.extra = extra;
        }
    }
    public enum SchemeType {
        NONE(0),
        INVALID(-1);

        /**
         * Codes must stay distinct, since onCreate takes the first constant whose code matches the
         * saved one.
         */
        public int code;
        SchemeType(int code) {
            this.code = code;
        }
    }

    /**
     * Null when nothing waits; set by subclasses or restored in onCreate.
     */
    public PendingScheme pendingScheme;

    public abstract void handleScheme(SchemeType scheme, String path, String extra);

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            Serializable serializable = savedInstanceState.getSerializable("save_instance_pending_scheme_param");
            if (serializable instanceof SavedScheme) {
                SavedScheme savedScheme = (SavedScheme) serializable;
                SchemeType schemeType = SchemeType.INVALID;
                int type = savedScheme.type;
                SchemeType[] typeArr = SchemeType.values();
                int length = typeArr.length;
                int index = 0;
                // Linear search over the constants. Example: saved code 0 gives NONE, while a code
                // such as 7 matches nothing and leaves INVALID.
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (typeArr[index].code == type) {
                        schemeType = typeArr[index];
                        break;
                    } else {
                        ++index;
                    }
                }
                // schemeTypeがnullというケースはない。
                String path = savedScheme.path;
                String extra = savedScheme.extra;
                this.pendingScheme = new PendingScheme(schemeType, path, extra);
            }
        }
    }

    @CallSuper
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written when null, so onCreate finds no entry and pendingScheme stays null
        // after recreation.
        if (this.pendingScheme != null) {
            outState.putSerializable("save_instance_pending_scheme_param", this.pendingScheme == null ? null : new SavedScheme(this.pendingScheme));
        }
    }

}
