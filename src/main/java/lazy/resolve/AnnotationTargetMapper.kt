/*
 * Looks up a named parameter on a built-in class of the given module and returns that parameter's
 * type, or an error type when it cannot be resolved.
 */
package lazy.resolve

import builtins.BuiltinNames
import descriptors.ModuleDescriptor
import descriptors.ValueParameter
import errors.ErrorTypeKind
import errors.ErrorUtils
import impl.ParameterImpl
import types.KotlinTypeLike
import utils.DbUtil

import kotlin.jvm.internal.Lambda

class AnnotationTargetMapper(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(argument: Any?): Any? {
        val module = argument as ModuleDescriptor
        val parameter: ValueParameter? = DbUtil.findParameter(AnnotationNames.targetName, module.builtIns.getBuiltInClassByFqName(BuiltinNames.target))
        val type: KotlinTypeLike? = if (parameter != null) (parameter as ParameterImpl).type else null
        // A missing parameter and a parameter whose type is null both end in the same error type
        // kind.
        return type ?: ErrorUtils.createErrorType(ErrorTypeKind.UNMAPPED_ANNOTATION_TARGET_TYPE)
    }

    companion object {
        @JvmField
        val INSTANCE = AnnotationTargetMapper(1)
    }
}
