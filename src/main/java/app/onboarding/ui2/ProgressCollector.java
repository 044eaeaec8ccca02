/*
 * Collects flow values into the onboarding progress view. A kind of 0 takes ItemAction values and
 * adds or removes one progress bar, while any other kind takes ProgressUpdate values and animates
 * the progress. Each emit first checks that the collecting coroutine is still active, throwing if
 * it was cancelled. It returns Unit without suspending.
 */
package app.onboarding.ui2;

import android.widget.ProgressBar;
import app.binding.ActivityPlanOnboardingBinding;
import kotlinx.coroutines.JobKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import java.util.ArrayList;
import kotlin.Unit;
import onboarding.ItemAction;
import onboarding.ProgressUpdate;
import tech.torravel.fastingapp.ui.widgets.OnboardingProgressView;

// 클래스: 진행률 막대 변경 감지수신기
public final class ProgressCollector implements FlowCollector {

	/**
	 * Fixed at construction; it decides which value type each emit casts to.
	 */
	public final int kind;
	public final ActivityPlanOnboardingBinding viewBinding;

	public ProgressCollector(ActivityPlanOnboardingBinding viewBinding, int kind) {
		this.kind = kind;
		this.viewBinding = viewBinding;
	}

	@Override
	public final Object emit(Object value, Continuation continuation) {
		switch (kind) {
			case 0:
				JobKt.ensureActive(continuation.getContext());
				ItemAction action = (ItemAction) value;
				ActivityPlanOnboardingBinding viewBinding = (ActivityPlanOnboardingBinding) this.viewBinding;

				switch (action) {
					case ADD:
						OnboardingProgressView progressView = viewBinding.viewOnboardingProgress;
						ProgressBar progressBar = progressView.createProgressBar();
						// The bar is added to the list and to the view together, so both grow by
						// one.
						progressView.progressBars.add(progressBar);
						progressView.addView(progressBar);
						break;
					case REMOVE:
						OnboardingProgressView progressView1 = viewBinding.viewOnboardingProgress;
						ArrayList barList = progressView1.progressBars;
						// With 3 bars, index 2 is removed from the list, and the new size of 2 is
						// then used as the child index to remove. An empty list throws
						// IndexOutOfBoundsException.
						barList.remove(barList.size() - 1);
						progressView1.removeViewAt(barList.size());
						break;
					// Any other action leaves the view unchanged.
					default:
						break;
				}

				return Unit.INSTANCE;
			default:
				JobKt.ensureActive(continuation.getContext());
				ProgressUpdate progressUpdate = (ProgressUpdate) value;
				ActivityPlanOnboardingBinding viewBinding0 = (ActivityPlanOnboardingBinding) this.viewBinding;

				float f = progressUpdate.progress;
				OnboardingProgressView progressView2 = viewBinding0.viewOnboardingProgress;
				// The progress value is passed through to the view's animation as it is.
				progressView2.animateProgress(f);
				return Unit.INSTANCE;
		}
	}
}
