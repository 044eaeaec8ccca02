/*
 * Type constructor for a captured projection. It has no parameters, no declaration descriptor and
 * is not denotable, and it derives its single supertype and its built-ins from the wrapped
 * projection.
 */
package app.screen

import ao.ClassifierDescriptor
import ao.TypeParameterDescriptor
import pp.KotlinType
import pp.TypeProjection
import pp.Variance
import app.typing.TypeParameterHolder
import xn.KotlinBuiltIns

public class CapturedTypeConstructor(
    public val projection: TypeProjection,
) : ScreenModel {

    /**
     * Starts null and is not assigned anywhere in this class.
     */
    var typeParameter: TypeParameterHolder? = null

    init {
        // The projection kind is read here but not used
        projection.getProjectionKind()
    }


    override val parameters: List<TypeParameterDescriptor>
        get() = emptyList()


    /**
     * There is one supertype. For out String it is String; for any other projection kind it falls
     * back to nullable Any.
     */
    override val supertypes: Collection<KotlinType>
        get() = listOf(
            if (projection.getProjectionKind() == Variance.OUT_VARIANCE) projection.getType() else builtIns.nullableAnyType
        )


    override val isDenotable: Boolean
        get() = false


    override val declarationDescriptor: ClassifierDescriptor?
        get() = null


    override val builtIns: KotlinBuiltIns
        get() = projection.getType().constructor.builtIns


    public override val state: TypeProjection
        get() = projection


    override fun toString(): String = "CapturedTypeConstructor($projection)"
}
