/*
 * A singleton callable reference to FunctionLoader.loadFunction. Invoking it with a loader and a
 * proto function forwards the call to that loader. getOwner, getName and getSignature describe the
 * target for reflection.
 */
package app.metadata.function

import deserialization.FunctionLoader
import proto.ProtoFunction
import reflection.KDeclarationContainer
import runtime.FunctionReferenceBase
import runtime.ReflectionFactory

object LoadFunctionReference : FunctionReferenceBase(2), Function2<FunctionLoader, ProtoFunction, Any?> {
    override fun getOwner(): KDeclarationContainer {
        return ReflectionFactory.factory.getOrCreateKotlinClass(FunctionLoader::class.java)
    }

    override fun getName(): String {
        return "loadFunction"
    }

    override fun invoke(loader: FunctionLoader, function: ProtoFunction): Any? {
        return loader.loadFunction(function)
    }

    override fun getSignature(): String {
        // The JVM descriptor takes a ProtoBuf$Function and returns a SimpleFunctionDescriptor.
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"
    }
}
