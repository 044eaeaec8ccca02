/*
 * Interface extending d_2 that adds constant b, referencing the shared l_2.a instance.
 */
package app.typing;

public interface m_2 extends d_2 {
    l_2 b = l_2.a;
}
