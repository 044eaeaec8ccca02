package app.bodystatus2

import app.actions.OnClickLambda
import app.bodystatus3.BodyStatus
import app.fasting.typography.FastingExtraTypography
import app.ui.compose.ComposableSingletons
import app.ui.compose.LocalExtendedTypography
import app.util.resolveString
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding

class ContentLambda(
  private val state: MutableState,
  private val classId: Int,
) : Lambda<Unit>(3), (Any?, Composer, Int) -> Unit {
  override fun invoke(scope: Any?, composer: Composer, changed: Int) {
    when (classId) {
      0 -> {
        val title = resolveString((state.value as BodyStatus).title, composer)
        MaterialTheme.typography
        val local: ProvidableCompositionLocal = LocalExtendedTypography
        val composerImpl = composer as Composer
        val current = composerImpl.consume(local)
        // The cast fails when no FastingExtraTypography is provided through
        // LocalExtendedTypography, which ends in this exception.
        val typography = current as? FastingExtraTypography
          ?: throw IllegalStateException(
            "No instance of ${FastingExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
          )
        val style = typography.textStyle
        Text(title, null, MaterialTheme.colorScheme.primary, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
          composerImpl, 0, 3120, 55290)
      }
      else -> {
        // Skip when the inputs are unchanged
        if ((changed and 0x51) == 16 && (composer as Composer).skipping) {
          (composer as Composer).skipToGroupEnd()
        } else {
          val composerImpl = composer as Composer
          // V(1157296644) and t(false) bracket the cached onClick lookup and must stay paired.
          composerImpl.startReplaceableGroup(1157296644)
          val stateChanged = composerImpl.changed(state)
          var onClick = composerImpl.rememberedValue()
          // A new OnClickLambda is stored only when state changed or the slot still holds the
          // androidx.compose.runtime.Composer.Empty marker, so clicks keep one instance across recompositions.
          if (stateChanged || onClick === androidx.compose.runtime.Composer.Empty) {
            onClick = OnClickLambda(state, 2)
            composerImpl.updateRememberedValue(onClick)
          }
          composerImpl.endReplaceableGroup()
          Button(
            onClick as () -> Unit,
            androidx.compose.ui.Modifier.padding(Dp(16)).height(Dp(56)),
            false, null, null, null, null, null, null, ComposableSingletons.buttonContent, composerImpl, 805306416, 508,
          )
        }
      }
    }
  }
}
