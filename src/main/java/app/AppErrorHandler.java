/*
 * Routes each throwable handed to the single shared INSTANCE straight to Logger.e; the private
 * constructor keeps INSTANCE the only one.
 */
package app;

import io.reactivex.functions.Consumer;

import util.log.Logger;

/**
 * Global RxJava error handler: errors no subscriber takes are logged instead of crashing the app.
 */
public final class AppErrorHandler implements Consumer<Throwable> {

    public static final AppErrorHandler INSTANCE = new AppErrorHandler();

    private AppErrorHandler() {}

    @Override
    public void accept(Throwable error) {
        Logger.e(error);
    }
}
