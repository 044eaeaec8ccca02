/*
 * Wraps another TypeSubstitution and forwards every query to it, with two exceptions: looked-up
 * projections are passed through captureIfNeeded, and nullability comes from its own flag.
 */
package app.screen

import ao.TypeParameterDescriptor
import bo.Annotations
import pp.KotlinType
import pp.TypeProjection
import pp.TypeSubstitution
import pp.Variance
import tm.captureIfNeeded

public class ProjectionSubstitution(
    val substitution: TypeSubstitution,
    val nullable: Boolean,
) : TypeSubstitution() {

    override val isEmpty: Boolean get() = substitution.isEmpty


    override val isNullable: Boolean get() = this.nullable

    override fun filterAnnotations(
        annotations: Annotations,
    ): Annotations = substitution.filterAnnotations(annotations)

    /**
     * The cast gives null when the key's classifier is not a type parameter. A missing
     * substitution stays null and is not captured.
     */
    override fun get(key: KotlinType): TypeProjection? =
        substitution[key]?.captureIfNeeded(key.constructor.declarationDescriptor as? TypeParameterDescriptor)


    override fun hasCapturedTypes(): Boolean = substitution.hasCapturedTypes()


    override fun substituteWithVariance(
        topLevelType: KotlinType,
        position: Variance,
    ): KotlinType = substitution.substituteWithVariance(topLevelType, position)
}
