/*
 * Wraps a PublishSubject serialized with toSerialized so several threads can emit into it;
 * subscribers receive only later events.
 */
package app.holder;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class SubjectHolder {
    public final Subject<Object> subject;

    public SubjectHolder() {
        this.subject = PublishSubject.create().toSerialized();
    }
}
