package app.lordetec

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Stateless singleton: every call sets testTagsAsResourceId to true on its receiver.
 */
public object SemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
  @OptIn(ExperimentalComposeUiApi::class)
  public override fun invoke(p1: SemanticsPropertyReceiver) {
    p1.testTagsAsResourceId = true
  }
}
