/*
 * Empty abstract base with no members; NoOpResult extends it.
 */
package app.settings;

public abstract class BaseResult {
}
