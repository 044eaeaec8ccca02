/*
 * Keeps a focus requester, which onDetach passes to release on the owner that NodeUtils finds for
 * this node.
 */
package ui.modifier;

import node.NodeUtils;

import runtime.CaptureWindowContinuation;

public final class FocusRequesterModifierNode extends PageState {
    public CaptureWindowContinuation focusRequester;

    @Override
    public final void onDetach() {
        NodeUtils.ownerOf(this).release(this.focusRequester);
    }
}
