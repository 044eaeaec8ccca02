/*
 * Scans the layout's labelCache, measures each label with the layout's textPaint, and raises three
 * integer references to the widest width, the tallest height and the largest bottom edge found.
 * The caller supplies these references, so it sees the maxima once the body has run. The body
 * never suspends, so invoke runs the whole scan in one call on a fresh copy made by create.
 */
package app.picker.text;

import android.graphics.Rect;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class MaxSizeCollector extends SuspendLambda implements Function2 {
    public final Ref.IntRef bottomCounter;
    public final Ref.IntRef heightCounter;
    public final PickerLayout layout;
    public final Ref.IntRef widthCounter;

    public MaxSizeCollector(PickerLayout pickerLayout, Ref.IntRef indexCounter, Ref.IntRef indexCounter2, Ref.IntRef indexCounter3, Continuation continuation) {
        super(2, continuation);
        this.layout = pickerLayout;
        this.widthCounter = indexCounter;
        this.heightCounter = indexCounter2;
        this.bottomCounter = indexCounter3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MaxSizeCollector(this.layout, this.widthCounter, this.heightCounter, this.bottomCounter, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MaxSizeCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        for (String str : this.layout.labelCache) {
            // Null entries are skipped, and an empty cache leaves all three references untouched.
            if (str != null) {
                Rect rectMeasureText = PickerLayout.measureText(this.layout.textPaint, str);
                // Each reference only grows, being replaced only by a larger value, so its
                // starting value acts as a floor. For example, a width starting at 50 stays 50 if
                // every label measures narrower.
                if (rectMeasureText.width() > this.widthCounter.element) {
                    this.widthCounter.element = rectMeasureText.width();
                }
                if (rectMeasureText.height() > this.heightCounter.element) {
                    this.heightCounter.element = rectMeasureText.height();
                }
                int i = rectMeasureText.bottom;
                Ref.IntRef indexCounter = this.bottomCounter;
                if (i > indexCounter.element) {
                    indexCounter.element = i;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
