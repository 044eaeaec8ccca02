package app.bodystatus2

import app.components.ItemContentLambda
import app.content.ListItemLambda
import app.dispatch2.a0_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

class LazyListBuilder(
  private val pagerListState: LazyListState,
  private val state: MutableState,
  private val onEvent: Function1<Any?, Unit>,
  private val dirty: Int,
  private val selectedState: MutableState,
  private val footerState: PagerState,
  private val contentHeight: MutableIntState,
) : Lambda<Unit>(1), (a0_2) -> Unit {
  override fun invoke(scope: a0_2) {
    // Four items are added in this fixed order. The first and third capture the current state, and
    // the second and fourth are shared constants.
    val firstItem = ListItemLambda(dirty, 1, pagerListState, state, onEvent, selectedState)
    a0_2.b(scope, null, null, androidx.compose.runtime.internal.composableLambdaInstance(1175768026, true, firstItem), 3)
    a0_2.b(scope, null, null, ComposeLambdas.secondItem, 3)
    val thirdItem = ItemContentLambda(footerState, dirty, contentHeight, 7)
    a0_2.b(scope, null, null, androidx.compose.runtime.internal.composableLambdaInstance(455185170, true, thirdItem), 3)
    a0_2.b(scope, null, null, ComposeLambdas.fourthItem, 3)
  }
}
