/*
 * A singleton predicate that is true only when the type's declaration descriptor is a class or a
 * type alias, and false otherwise.
 */
package app.metadata.filter

import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import runtime.LambdaBase
import types.UnwrappedType

object ClassOrAliasFilter : LambdaBase(1), Function1<UnwrappedType, Boolean> {
    override fun invoke(type: UnwrappedType): Boolean {
        return type.constructor.declarationDescriptor.let {
            it is ClassDescriptor || it is TypeAliasDescriptor
        }
    }
}
