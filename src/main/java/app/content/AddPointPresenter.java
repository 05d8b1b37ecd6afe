/*
 * Keeps a BlogRepository, fixed once by the constructor, beside a public ScreenNavigator view that
 * outside code sets; neither field is read here.
 */
package app.content;

import app.crypto.BlogRepository;
import app.ui.callback.ScreenNavigator;

/**
 * Holds the repository and the attached view. The view is null until assigned.
 */
public class AddPointPresenter {
    public static final String TAG = "y0";
    public final BlogRepository cacheManager;
    public ScreenNavigator view;

    public AddPointPresenter(BlogRepository blogRepository) {
        this.cacheManager = blogRepository;
    }
}
