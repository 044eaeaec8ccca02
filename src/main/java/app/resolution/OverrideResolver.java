/*
 * Contract that takes two TypeSources and a ConstructorDescriptor and yields a ScreenEvent, plus a
 * getter for its context object.
 */
package app.resolution;

import app.descriptors.ConstructorDescriptor;
import app.descriptors.TypeSource;

public interface OverrideResolver {

    ScreenEvent resolve(
            TypeSource superClassDescriptor,
            TypeSource overrideClassDescriptor,
            ConstructorDescriptor typeResolutionContext);

    ChangeSelectedPortionInteractor getContext();

}
