/*
 * Three states of a load: None, Loading and Succeeded.
 */
package app.familiarity;

public enum LoadState {
    None,
    Loading,
    Succeeded

}
