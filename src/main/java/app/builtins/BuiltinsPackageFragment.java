/*
 * A builtins package fragment that passes its five constructor arguments unchanged to
 * PackageFragmentBase. It adds only a readable toString.
 */
package app.builtins;

import extensions.BaseViewModel;

import fragments.PackageFragmentBase;

import modules.ComponentResolver;

import naming.ShowMessageContinuation;

import packages.PackageData;

import storage.ColorRole;

public final class BuiltinsPackageFragment extends PackageFragmentBase implements markers.BuiltinsMarker {

    public BuiltinsPackageFragment(ColorRole storageManager,
                                   ComponentResolver module,
                                   ShowMessageContinuation fqName,
                                   PackageData jPackage,
                                   BaseViewModel source) {
        super(storageManager, module, fqName, jPackage, source);
    }

    @Override
    public final String toString() {
        // Joins the inherited fqName with whatever DescriptorNames.sourceOf returns for this
        // instance.
        return "builtins package fragment for " + this.fqName + " from " + descriptors.DescriptorNames.sourceOf(this);
    }
}
