/*
 * Represents a captured type projection as an immutable simple type whose constructor is a
 * ScreenModel and which takes no type arguments. Every transform builds a new instance that copies
 * the untouched fields. Refinement refines only the projection, the nullability methods swap the
 * flag, and replaceAttributes swaps the attributes. The nullability methods return this when the
 * requested flag already matches.
 */
package app.screen

import ip.MemberScope
import pp.KotlinType
import pp.SimpleType
import pp.TypeAttributes
import pp.TypeProjection
import pp.UnwrappedType
import app.typing.TypeRefinerBase
import rp.ScopeFactory
import rp.ScopeKind
import types.CapturedMarker

public class CapturedType(
    val typeProjection: TypeProjection,
    constructor: ScreenModel,
    isMarkedNullable: Boolean,
    attributes: TypeAttributes,
) : SimpleType(), CapturedMarker {

    override val constructor: ScreenModel = constructor
    /**
     * This is a getter, so a fresh scope is built from the factory on every access.
     */
    override val memberScope: MemberScope
        get() = ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true)
    override val arguments: List<TypeProjection> = emptyList()
    override val isMarkedNullable = isMarkedNullable
    override val attributes: TypeAttributes = attributes

    /**
     * refineType and refineSimple build the same refined copy; only the declared return type
     * differs.
     */
    override fun refineType(kotlinTypeRefiner: TypeRefinerBase): KotlinType =
        CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, isMarkedNullable, attributes)


    override fun withNullability(
        newNullability: Boolean,
    ): UnwrappedType =
        if (newNullability == isMarkedNullable) this else CapturedType(typeProjection, constructor, newNullability, attributes)

    override fun refineSimple(kotlinTypeRefiner: TypeRefinerBase): UnwrappedType =
        CapturedType(typeProjection.refine(kotlinTypeRefiner), constructor, isMarkedNullable, attributes)


    override fun withNullabilityAsSimple(
        newNullability: Boolean,
    ): SimpleType =
        if (newNullability == isMarkedNullable) this else CapturedType(typeProjection, constructor, newNullability, attributes)


    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        CapturedType(typeProjection, constructor, isMarkedNullable, newAttributes)

    /**
     * Prints Captured(...) around the projection's own text, with a trailing ? only when nullable.
     */
    override fun toString(): String = "Captured($typeProjection)${if (isMarkedNullable) "?" else ""}"
}
