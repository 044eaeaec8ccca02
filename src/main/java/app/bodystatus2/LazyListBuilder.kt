/*
 * Adds four entries to the list scope in a fixed order: a ListItemLambda wrapped with key
 * 1175768026, the shared secondItem, an ItemContentLambda over footerState and contentHeight
 * wrapped with key 455185170, and the shared fourthItem.
 */
package app.bodystatus2

import app.components.ItemContentLambda
import app.content.ListItemLambda
import app.dispatch2.a0_2
import app.dispatch2.i0_2
import i0.j0_2
import kotlin.jvm.internal.Lambda
import w0.f1_2
import w0.h1_2

class LazyListBuilder(
  private val pagerListState: i0_2,
  private val state: h1_2,
  private val onEvent: Function1<Any?, Unit>,
  private val dirty: Int,
  private val selectedState: h1_2,
  private val footerState: j0_2,
  private val contentHeight: f1_2,
) : Lambda<Unit>(1), (a0_2) -> Unit {
  override fun invoke(scope: a0_2) {
    val firstItem = ListItemLambda(dirty, 1, pagerListState, state, onEvent, selectedState)
    // The order of these four calls sets the order of the items in the list.
    a0_2.b(scope, null, null, e1.c_2(firstItem, true, 1175768026), 3)
    a0_2.b(scope, null, null, ComposeLambdas.secondItem, 3)
    val thirdItem = ItemContentLambda(footerState, dirty, contentHeight, 7)
    a0_2.b(scope, null, null, e1.c_2(thirdItem, true, 455185170), 3)
    a0_2.b(scope, null, null, ComposeLambdas.fourthItem, 3)
  }
}
