package app.holder;

/**
 * Each instance builds its own subject, fixed once the constructor assigns it.
 */
public class SubjectHolder {
    public final d.a.f0.c_2<Object> subject;

    public SubjectHolder() {
        this.subject = new d.a.f0.a_2<>().b();
    }
}
