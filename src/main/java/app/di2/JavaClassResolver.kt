/*
 * Maps a runtime Java class to its class descriptor. A nested class is resolved through the
 * descriptor of its declaring class, found recursively. A top-level class is resolved through the
 * package fragment that source provides for its package.
 */
package app.di2

import common.PackageFragmentProvider
import descriptors.ClassDescriptor
import javaresolve.JavaResolverCache
import javastructure.ClassOriginKind
import javastructure.JavaClass
import lookup.LookupLocation
import packagefragment.JavaPackageFragment
import resolvercache.EmptyJavaResolverCache
import runtimeclass.RuntimeJavaClass

class JavaClassResolver {
    val source: Any
    /**
     * Only the provider constructor sets this, to the empty cache; with the module-data
     * constructor it stays null.
     */
    var javaResolverCache: JavaResolverCache? = null

    constructor(moduleData: RuntimeModuleData) {
        source = moduleData
    }

    constructor(packageFragmentProvider: PackageFragmentProvider) {
        val cache = JavaResolverCache.EMPTY
        source = packageFragmentProvider
        javaResolverCache = cache
    }

    fun resolveClassDescriptor(javaClass: JavaClass): ClassDescriptor? {
        // Any JavaClass other than RuntimeJavaClass fails this cast.
        val runtimeClass = javaClass as RuntimeJavaClass
        val fqName = runtimeClass.fqName()

        if (fqName != null && ClassOriginKind.SOURCE == null) {
            // The empty cache never holds classes resolved from source.
            javaResolverCache as EmptyJavaResolverCache
            return null
        }

        val lightClass = runtimeClass.klass.declaringClass?.let { RuntimeJavaClass(it) }
        if (lightClass != null) {
            // For A.B.C this recurses from C to B to A. A resolves through its package, then B and
            // C by name in each outer scope. A null at any step returns null with no package
            // lookup.
            val outerClass = resolveClassDescriptor(lightClass)
            val innerClassScope = outerClass?.innerClassesScope()
            val innerClass =
                innerClassScope?.findClassifier(runtimeClass.name(), LookupLocation.FROM_JAVA_LOADER) as? ClassDescriptor
            return innerClass
        }

        if (fqName == null) return null

        val parent = fqName.parent()
        val packageFragment =
            (source as PackageFragmentProvider).getPackageFragments(parent).firstOrNull() as JavaPackageFragment?
        var result: ClassDescriptor? = null
        if (packageFragment != null) {
            result = packageFragment.scope.javaScope.findClassifier(runtimeClass.name(), runtimeClass)
        }

        return result
    }
}
