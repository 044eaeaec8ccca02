package app.ui.webpage

import app.state4.Effect

/**
 * One-shot effects the legal policies popup sends to its web page.
 */
internal sealed class LegalPopupPoliciesEffect : Effect
