/*
 * Empty marker type; HiltViewBindingFragment casts its generated component to it.
 */
package app.profile;

public interface ComponentEntryPoint {

}
