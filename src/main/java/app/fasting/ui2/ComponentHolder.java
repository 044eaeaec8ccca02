/*
 * Member-less interface; HiltBaseFragment casts its generated component to it.
 */
package app.fasting.ui2;

public interface ComponentHolder {
}
