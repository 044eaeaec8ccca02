/*
 * Empty abstract class with no members that serves only as a type.
 */
package qq;

public abstract class q1_2 {
}
