/*
 * Composes the lesson pager screen inside a ConstraintLayout scope, placing each part through a
 * constrained reference. The parts are a header passed to cf.a_2.d, a 44-high $topIndicator slot,
 * the pages drawn through cf.a_2.h with LessonPagerItem, and previous and next buttons. While
 * lessons.a is non-empty, launched effects keep the pager and lessons in step and report page
 * changes through $onPageChanged. Button visibility depends on lessons.c compared with the last
 * page index. scrollState.b is saved at the start and compared at the end to decide whether
 * $onStart runs.
 */
package app.pager;

import app.compose.ComposeBridges;
import androidx.compose.ui.ZIndexElement;

import androidx.compose.foundation.pager.PagerState;
import i0.m0_2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.hydration2.b0_2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import animation2.e1_2;
import animation2.f1_2;

public final class LessonPagerContent extends kotlin.jvm.internal.Lambda implements Function2 {
    public final fx.j_2 $lessons;
    public final Function1 $onPageChanged;
    public final Function0 $onPrevious;
    public final Function0 $onNext;
    public final Function0 $onStart;
    public final androidx.constraintlayout.compose.ConstraintLayoutScope $scrollState;
    public final kotlin.jvm.functions.Function3 $topIndicator;
    public final PagerState $videoPagerState;
    public final int $videoSource;
    public final Function2 $pageContent;

    /**
     * Parameter order differs from field order: the second Function0 becomes $onPrevious and the
     * third $onNext. The pager argument is stored as $videoPagerState. $videoSource is the
     * caller's flags int, later shifted into flags for $topIndicator, the buttons and
     * LessonPagerItem.
     */
    public LessonPagerContent(androidx.constraintlayout.compose.ConstraintLayoutScope scrollState, Function0 function0, fx.j_2 lessons, m0_2 pagerState, Function1 function1, int i2, kotlin.jvm.functions.Function3 topIndicator, Function0 function02, Function0 function03, Function2 function2) {
        super(2);
        this.$scrollState = scrollState;
        this.$onStart = function0;
        this.$lessons = lessons;
        this.$videoPagerState = pagerState;
        this.$onPageChanged = function1;
        this.$videoSource = i2;
        this.$topIndicator = topIndicator;
        this.$onPrevious = function02;
        this.$onNext = function03;
        this.$pageContent = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // The body is skipped only when the flags masked by 11 equal 2 and the composer reports it
        // may skip. For example 2 and 6 (6 & 11 = 2) can skip, while 3 always composes.
        if ((((Number) obj2).intValue() & 11) == 2) {
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        androidx.constraintlayout.compose.ConstraintLayoutScope scrollState = this.$scrollState;
        // Captured before anything is composed, so the check at the end can see whether
        // scrollState.b changed meanwhile.
        int i2 = scrollState.b;
        scrollState.g();
        b0_2 refs = scrollState.f();
        androidx.constraintlayout.compose.ConstrainedLayoutReference startRef = refs.h();
        androidx.constraintlayout.compose.ConstrainedLayoutReference topRef = refs.k();
        androidx.constraintlayout.compose.ConstrainedLayoutReference endRef = refs.l();
        androidx.constraintlayout.compose.ConstrainedLayoutReference bottomRef = refs.q();
        androidx.constraintlayout.compose.ConstrainedLayoutReference barrierRef = refs.r();
        androidx.compose.runtime.ComposerImpl composerImpl2 = (androidx.compose.runtime.ComposerImpl) composer;
        // Every group start has a matching end on each path, including when the lesson list is
        // empty. Moving a start or end out of its if block would unbalance the composer.
        composerImpl2.startReplaceableGroup(-705894587);
        fx.j_2 lessons = this.$lessons;
        // The two effects below run only while lessons.a is non-empty; with an empty list this
        // group is still opened and closed.
        boolean z = !((Collection) lessons.a).isEmpty();
        androidx.compose.runtime.Composer.Companion emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
        int i5 = lessons.c;
        PagerState pagerState = this.$videoPagerState;
        if (z) {
            // Keyed on lessons.c and a value read from pagerState.k; when either changes, a new
            // PageSyncEffect is launched with the current pager and lessons.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(i5, pagerState.k.d(), new PageSyncEffect(pagerState, lessons, null), composerImpl2);
            Integer valueOf = pagerState.e.b.g();
            composerImpl2.startReplaceableGroup(511388516);
            Function1 function12 = this.$onPageChanged;
            // The CurrentIndexEmitter is rebuilt only when the callback or the pager state
            // changes, or when nothing has been remembered yet. Recompositions with the same
            // inputs reuse one instance.
            boolean changed = composerImpl2.changed(function12) | composerImpl2.changed(pagerState);
            Object rememberedValue = composerImpl2.rememberedValue();
            if (changed || rememberedValue == emptyMarker) {
                rememberedValue = new CurrentIndexEmitter(pagerState, null, function12);
                composerImpl2.updateRememberedValue(rememberedValue);
            }
            composerImpl2.endReplaceableGroup();
            // Keyed on valueOf, read from pagerState, so each change to it relaunches the emitter
            // and the current page is reported again.
            androidx.compose.runtime.EffectsKt.LaunchedEffect(valueOf, (Function2) rememberedValue, composerImpl2);
        }
        composerImpl2.endReplaceableGroup();
        // z2 is true only when lessons.d is positive, so 0 gives false and 3 gives true. It is
        // passed first to cf.a_2.d together with the header content.
        boolean z2 = lessons.d > 0;
        e1_2 enterTransition = androidx.compose.animation.b_2.d(null, 3);
        f1_2 exitTransition = androidx.compose.animation.b_2.e(null, 3);
        androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier headerModifier = e3.x_2.d(new ZIndexElement(), startRef, LessonConstraints.headerConstraint);
        androidx.compose.runtime.internal.ComposableLambdaImpl headerContent = ComposableLambdaKt.composableLambda(composerImpl2, -1260099494, true, new y.h_2(10, lessons));
        e3.t_2 scopeState = scrollState;
        cf.a_2.d(z2, headerModifier, enterTransition, exitTransition, null, headerContent, composerImpl2, 200064, 16);
        // The top indicator slot gets a fixed height of 44 and a ZIndexElement, and is constrained
        // to topRef.
        androidx.compose.ui.Modifier topBarModifier = ComposeBridges.height(e3.x_2.d(new ZIndexElement(), topRef, LessonConstraints.topBarConstraint), 44);
        int changedFlags = this.$videoSource;
        // Moves source bits 13 to 15 of $videoSource into bits 4 to 6; for example 0x6000 gives
        // 0x30.
        Integer topIndicatorFlags = changedFlags >> 9 & 0x70;
        this.$topIndicator.h(topBarModifier, composerImpl2, topIndicatorFlags);
        composerImpl2.startReplaceableGroup(-1213748736);
        List pages = lessons.a;
        if (!((Collection) pages).isEmpty()) {
            Boolean startKey = Boolean.TRUE;
            composerImpl2.startReplaceableGroup(1157296644);
            boolean pagerChanged = composerImpl2.changed(pagerState);
            Object startEffect = composerImpl2.rememberedValue();
            // PagerInitEffect is remembered per pager state and launched with the constant key
            // TRUE. It runs once while this group stays composed; a new pagerState builds a new
            // instance, but the same key does not restart the effect.
            if (pagerChanged || startEffect == emptyMarker) {
                startEffect = new PagerInitEffect(pagerState, null);
                composerImpl2.updateRememberedValue(startEffect);
            }
            composerImpl2.endReplaceableGroup();
            androidx.compose.runtime.EffectsKt.LaunchedEffect(startKey, (Function2) startEffect, composerImpl2);
            int size = pages.size();
            composerImpl2.startReplaceableGroup(1157296644);
            boolean changed2 = composerImpl2.changed(topRef);
            Object rememberedValue2 = composerImpl2.rememberedValue();
            // The constraint lambda from sw.j_2.f is computed again only when topRef changes;
            // otherwise the remembered one is reused.
            Object obj3 = changed2 || rememberedValue2 == emptyMarker ? sw.j_2.f(topRef, 0, composerImpl2) : rememberedValue2;
            composerImpl2.endReplaceableGroup();
            androidx.compose.ui.Modifier pagerModifier = androidx.compose.foundation.layout.SizeKt.fillMaxSize(e3.x_2.d(baseModifier, endRef, (Function1) obj3), 1.0f);
            // The page count passed is lessons.a.size(), and every page is composed through
            // LessonPagerItem with the same lessons, $pageContent and flags.
            cf.a_2.h(this.$videoPagerState, pagerModifier, null, null, size, 0.0f, null, null, false, false, null, null, ComposableLambdaKt.composableLambda(composerImpl2, -1336378601, true, new LessonPagerItem(lessons, this.$pageContent, changedFlags, 0)), composerImpl2, 0, 384, 4076);
            // With five pages the last index is 4: index 0 shows only Next, indexes 1 to 3 show
            // both buttons, and index 4 shows neither.
            composerImpl2.startReplaceableGroup(-705891861);
            // Previous button: shown after the first page, but not on the last one.
            if (i5 > 0 && i5 != CollectionsKt.getLastIndex(pages)) {
                androidx.compose.ui.Modifier previousPosition = androidx.compose.foundation.layout.a_2.o(e3.x_2.d(baseModifier, bottomRef, LessonConstraints.previousButtonConstraint));
                androidx.compose.foundation.shape.RoundedCornerShape shape = l0.f_2.a;
                // The previous button is sized 50 with shape l0.f_2.a and the theme's surface
                // colour; the next button below uses the primary colour instead.
                androidx.compose.ui.Modifier previousModifier = androidx.compose.foundation.a_2.e(ComposeBridges.size(oc.i_2.Q0(previousPosition, 0.0f, shape, composerImpl2, 5), 50), ComposeBridges.getSurface(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerImpl2, androidx.compose.material3.MaterialTheme.$stable)), shape);
                // Button flags take source bits 7 to 9 through >> 6 & 0xe and add 0x30000; for
                // example $videoSource 0x1C0 gives 0x30006.
                ok.q_2.p(this.$onPrevious, previousModifier, false, null, null, NavButtonComposables.previousContent, composerImpl2, changedFlags >> 6 & 0xe | 0x30000, 28);
            }
            composerImpl2.endReplaceableGroup();
            // Next button: shown on every page but the last one.
            if (i5 != CollectionsKt.getLastIndex(pages)) {
                androidx.compose.ui.Modifier nextPosition = androidx.compose.foundation.layout.a_2.o(e3.x_2.d(baseModifier, barrierRef, LessonConstraints.nextButtonConstraint));
                androidx.compose.foundation.shape.RoundedCornerShape shape2 = l0.f_2.a;
                androidx.compose.ui.Modifier nextModifier = androidx.compose.foundation.a_2.e(ComposeBridges.size(oc.i_2.Q0(nextPosition, 0.0f, shape2, composerImpl2, 5), 50), ComposeBridges.getPrimary(androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composerImpl2, androidx.compose.material3.MaterialTheme.$stable)), shape2);
                // Same flag scheme using >> 3; for example $videoSource 0x38 gives 0x30006.
                ok.q_2.p(this.$onNext, nextModifier, false, null, null, NavButtonComposables.nextContent, composerImpl2, changedFlags >> 3 & 0xe | 0x30000, 28);
            }
        }
        composerImpl2.endReplaceableGroup();
        // scopeState is the same scrollState object, so this compares scrollState.b after
        // composing with the value saved at the start.
        if (scopeState.b != i2) {
            this.$onStart.invoke();
        }
        return Unit.INSTANCE;
    }
}
