/*
 * Exposes one process-wide SubjectHolder, created when this class is first loaded.
 */
package app.holder;

public class SharedHolder {

    public static final SubjectHolder subjectHolder = new SubjectHolder();

}
