package app.metadata.filter

import descriptors.ClassDescriptor
import descriptors.TypeAliasDescriptor
import runtime.LambdaBase
import types.UnwrappedType

object ClassTypeFilter : LambdaBase(1), Function1<UnwrappedType, Boolean> {
    // True only for a type alias whose expanded classifier is a class
    override fun invoke(type: UnwrappedType): Boolean {
        // A class reached directly, not through an alias, gives false, as does a null descriptor.
        return type.constructor.declarationDescriptor.let {
            it is TypeAliasDescriptor && it.expandedClassifier() is ClassDescriptor
        }
    }
}
