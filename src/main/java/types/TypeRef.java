/*
 * Adds no members to TreeNode; TypeContext.expandedType takes it.
 */
package types;

public interface TypeRef extends TreeNode {}
