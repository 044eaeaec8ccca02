package app.course;

/**
 * Injector the fragment component implements; the Hilt base casts its generated component to it.
 */
public interface CoursesListFragmentInjector {
}
