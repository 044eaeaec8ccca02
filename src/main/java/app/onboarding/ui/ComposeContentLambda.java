/*
 * Composable content bodies chosen by kind: 0 draws the close-dialog icon, 1 draws a full course
 * card, and any other value draws a compact course card. Both card branches are filled with a
 * fixed sample Course. invoke unpacks the composer and the changed-flags int, always calls render
 * and returns Unit. The shared Instance uses kind 0, and LambdaHolder wraps it as a composable
 * lambda.
 */
package app.onboarding.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.ComposerImpl;

import courses.CourseCards;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import app.model.Course;
import app.model.ReleaseStatus;
import app.model.Reviewer;

import androidx.compose.ui.res.PainterResources_androidKt;

import app.compose.ComposeBridges;

public final class ComposeContentLambda extends Lambda implements Function2 {
    public static final ComposeContentLambda Instance = new ComposeContentLambda(0);
    /**
     * Fixed at construction; render branches on it each time it runs.
     */
    public final int kind;

    public ComposeContentLambda(int i) {
        super(2);
        kind = i;
    }

    public final void render(Composer composer, int changed) {
        switch (kind) {
            // Masking changed with 11 keeps bits 0, 1 and 3, and only a result of 2 allows
            // skipping: changed 2 or 6 gives 2, while 3 gives 3 and always draws.
            case 0:
                // nothing to redraw
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // A matching mask is not enough on its own; the branch also skips only when
                    // the composer reports that it is skipping.
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The close-dialog drawable is loaded through painterResource with this same
                // composer, then drawn as an icon.
                ComposeBridges.Icon(PainterResources_androidKt.painterResource(fasteasy.dailyburn.fastingtracker.R.drawable.ic_close_dialog, composer, 0), null, null, 0L, composer, 56, 12);
                return;
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                // The reviewer with empty strings and the RELEASED status are built inline on
                // every render, so the card draws only from fixed values.
                Reviewer reviewer = new Reviewer("", "", "");
                ReleaseStatus status = ReleaseStatus.RELEASED;
                // EmptyLambda.First and Second fill the card's two callback slots and do nothing
                // when invoked.
                CourseCards.courseCard(new Course("", "Fasting 101", "Description",
                        "https://images.example/storage/uploads/menu/preview.jpg",
                        "#FFD0E2D0", "#FFD0E2D0", true, 5, 13, reviewer, status), EmptyLambda.First, EmptyLambda.Second, null, composer, 432, 8);
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                Reviewer reviewer = new Reviewer("", "", "");
                ReleaseStatus status = ReleaseStatus.RELEASED;
                // The compact card takes a single callback, EmptyLambda.Third, which also does
                // nothing.
                CourseCards.compactCourseCard(new Course("", "Fasting 101", "Description",
                        "https://images.example/storage/uploads/menu/preview.jpg",
                        "#FFD0E2D0", "#FFD0E2D0", true, 5, 13, reviewer, status), EmptyLambda.Third, null, composer, 48, 4);
                return;
            }
        }
    }

    /**
     * All three branches are the same: the second argument must be a Number or the cast throws,
     * and render then picks the content from kind.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
