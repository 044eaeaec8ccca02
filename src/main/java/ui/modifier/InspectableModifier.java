/*
 * Modifier element whose constructor passes its inspectorInfo function to InspectorInfoBase and
 * keeps the wrapped Action in the field named inspectorInfo. NonInspectableFilter matches every
 * element except these.
 */
package ui.modifier;

import app.ui.collectors.InspectorInfoBase;

import actions.Action;

import kotlin.jvm.functions.Function1;

public final class InspectableModifier extends InspectorInfoBase implements ModifierElement {
    public final Action inspectorInfo;

    public InspectableModifier(Function1 inspectorInfo, Action wrapped) {
        super(inspectorInfo);
        this.inspectorInfo = wrapped;
    }
}
