/*
 * Wraps a dialog button listener so that each positive-button click first publishes IntBox(1) on
 * the shared subject and then calls the wrapped listener, if there is one.
 */
package app.api;

import android.content.DialogInterface;

import app.holder.IntBox;
import app.holder.SharedHolder;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener delegate;

    public PositiveClickListener(DialogInterface.OnClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedHolder.subjectHolder.subject.onNext(new IntBox(1));
        if (delegate != null) {
            delegate.onClick(dialog, which);
        }
    }
}
