/*
 * Publishes measured label maxima: it reads three integer references for width, height and bottom
 * and stores them as a MaxItemInfo in the layout's layoutState. The references are read when the
 * body runs, not when the object is built. Any values written into them before then, for example
 * by a scan such as MaxSizeCollector holding the same references, are therefore included.
 */
package app.picker.text;

import android.util.Size;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class SizeUpdater extends SuspendLambda implements Function2 {
    public final Ref.IntRef bottomCounter;
    public final Ref.IntRef heightCounter;
    public final PickerLayout layout;
    public final Ref.IntRef widthCounter;

    public SizeUpdater(PickerLayout pickerLayout, Ref.IntRef indexCounter, Ref.IntRef indexCounter2, Ref.IntRef indexCounter3, Continuation continuation) {
        super(2, continuation);
        this.layout = pickerLayout;
        this.widthCounter = indexCounter;
        this.heightCounter = indexCounter2;
        this.bottomCounter = indexCounter3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SizeUpdater(this.layout, this.widthCounter, this.heightCounter, this.bottomCounter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SizeUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Width and height form the Size, so 120 and 48 give a Size of 120x48, while the bottom
        // value is passed separately.
        MaxItemInfo maxItemInfo = new MaxItemInfo(new Size(this.widthCounter.element, this.heightCounter.element), this.bottomCounter.element);
        this.layout.layoutState.setValue(maxItemInfo);
        return Unit.INSTANCE;
    }
}
