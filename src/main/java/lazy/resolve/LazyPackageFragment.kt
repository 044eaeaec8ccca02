/*
 * Describes a package fragment whose source and annotation both come from an optional Java-side
 * holder. Both are read once at construction: without a holder, the source is SourceLike.NO_SOURCE
 * and the annotation is null. The type is produced by a ResolveLambda of kind 0 through the
 * context's locking storage. The annotation map is always empty.
 */
package lazy.resolve

import annotated.AnnotatedLike
import annotations.PackageFragmentLike
import components.ModuleCache
import app.common2.TaggedHolder
import delegates.getValue
import descriptors.SourceLike
import javamodel.AnnotationLike
import javamodel.SourceHolder
import names.FqName
import runtime.SourceFactory
import storage.LazyValue
import storage.LockingStorage
import structure.SourceWithBinary
import types.KotlinTypeLike
import types.SimpleType

open class LazyPackageFragment(c: TaggedHolder, javaAnnotation: SourceHolder?, @JvmField val fqName: FqName) : PackageFragmentLike, AnnotatedLike {
    @JvmField
    val source: SourceLike = if (javaAnnotation != null) {
        ((c.components as ModuleCache).sourceFactory as SourceFactory).source(javaAnnotation)
    } else {
        SourceLike.NO_SOURCE
    }

    // Default type of the built-in class named by fqName, computed on first access.
    private val type: SimpleType by LazyValue(c.storageManager as LockingStorage, ResolveLambda(c, 0, this))

    @JvmField
    val annotation: AnnotationLike? = if (javaAnnotation != null) (javaAnnotation as SourceWithBinary).arguments().H() as AnnotationLike? else null

    final override fun getType2(): KotlinTypeLike = type

    final override fun getFqName(): FqName = fqName

    override fun getAnnotations(): Map<String, Any> = emptyMap()

    final override fun forceResolve() {}

    final override fun getSource(): SourceLike = source
}
