/*
 * Starts the menu list request and sends its results to four callback objects, each holding this
 * presenter. The request runs on the RxJava io scheduler, and its results are delivered on the
 * Android main thread.
 */
package app.content;

import io.reactivex.schedulers.Schedulers;

import app.api.SignatureConfig;
import app.crypto.BlogRepository;
import app.ui.callback.SelectableExpandable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class MenuListPresenter {
    public static final String TAG = "z0";
    public final BlogRepository api;
    public SelectableExpandable view;

    public MenuListPresenter(BlogRepository blogRepository) {
        this.api = blogRepository;
    }

    public void fetchMenuList() {
        SignatureConfig signatureConfig = SignatureConfig.instance;
        // The two hash arguments are read from the shared SignatureConfig singleton at call time,
        // so the request sends whatever values it holds at that moment.
        this.api.api.getMenuList("3.1.3", signatureConfig.appHash, signatureConfig.baseHash, "162", "216", "1", "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MenuNextAction(this), new MenuErrorAction(this), new MenuCompleteAction(this), new MenuOnSubscribeAction(this));
    }
}
