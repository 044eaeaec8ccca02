/*
 * Onboarding screen with two horizontal expert lists that scroll on their own, plus four
 * certificate cards. Each list gets its own ExpertsAnimatorHelper, built with 15 or 20, and its
 * own adapter holding the first four or the last four ExpertType.all() entries. setupRecycler
 * links list and helper, registers the helper on the fragment lifecycle and wires touch handling.
 * onDestroyView unlinks helpers and adapters, because the helpers follow the fragment lifecycle,
 * which outlives the view.
 */
package tech.torravel.fastingapp.ui.onboarding.zenleto.experts

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentExpertsBinding
import expertslist.ExpertAdapter
import expertslist.ExpertItemDecoration
import expertsui.BaseExpertsFragment
import expertsui.ExpertCertificateView
import expertsui.ExpertsScrollListener
import model.ExpertCertificate
import model.ExpertType

class ExpertsFragment : BaseExpertsFragment() {

    override val showsToolbar: Boolean = true

    /**
     * Bound to the fragment lifecycle, not the view lifecycle, so the same helper instance is
     * reused when the view is recreated.
     */
    val topHelperLazy = lazy { ExpertsAnimatorHelper(lifecycle, 15) }

    val bottomHelperLazy = lazy { ExpertsAnimatorHelper(lifecycle, 20) }

    /**
     * With fewer than eight expert types the lists overlap: with 6 types the top list gets indices
     * 0 to 3 and the bottom list 2 to 5, sharing 2 and 3.
     */
    val topAdapterLazy = lazy { ExpertAdapter(ExpertType.all().take(4)) }

    val bottomAdapterLazy = lazy { ExpertAdapter(ExpertType.all().takeLast(4)) }

    override fun inflateViewBinding(container: ViewGroup?): FragmentExpertsBinding {
        return container?.let {
            FragmentExpertsBinding.inflate(layoutInflater, it, false)
        } ?: FragmentExpertsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Настраиваем RecyclerView с экспертами.
        val topHelper = topHelperLazy.value
        setupRecycler(topHelper, binding.recycler1, topAdapterLazy.value, null)

        val bottomHelper = bottomHelperLazy.value
        // Only the lower list is given a start position, 1; the upper list keeps its default.
        setupRecycler(bottomHelper, binding.recycler2, bottomAdapterLazy.value, 1)

        // Добавляем карточки сертификатов экспертов.
        val certificates = listOf(
            ExpertCertificate.EXPERT_CERTIFICATE_1,
            ExpertCertificate.EXPERT_CERTIFICATE_2,
            ExpertCertificate.EXPERT_CERTIFICATE_3,
            ExpertCertificate.EXPERT_CERTIFICATE_4
        )
        certificates.forEachIndexed { index, expertCertificate ->
            val certificateView = ExpertCertificateView(context = requireContext())
            certificateView.setCertificate(expertCertificate)
            // Inserting at index places the cards in list order, ahead of any views already in the
            // container.
            binding.certificatesContainer.addView(certificateView, index)
        }
    }

    override fun onDestroyView() {
        // isInitialized avoids creating a helper only to clear it; nulling recyclerView keeps the
        // helpers, which live until the fragment is destroyed, from holding or scrolling a dead
        // view.
        if (topHelperLazy.isInitialized()) topHelperLazy.value.recyclerView = null
        if (bottomHelperLazy.isInitialized()) bottomHelperLazy.value.recyclerView = null
        binding.recycler1.adapter = null
        binding.recycler2.adapter = null
        super.onDestroyView()
    }

    fun setupRecycler(
        helper: ExpertsAnimatorHelper,
        list: RecyclerView,
        adapter: ExpertAdapter,
        startPosition: Int?
    ) {
        list.context
        list.layoutManager = LinearLayoutManager(list.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
        list.g(ExpertItemDecoration())
        startPosition?.let {
            list.g0(it)
        }
        helper.recyclerView = list
        // Returning true for MOVE and UP consumes those events before the RecyclerView's own touch
        // handling; other actions return false and fall through. A drag clears isResumed, and
        // lifting the finger sets it again and fires a click.
        list.setOnTouchListener { _, motionEvent ->
            val position = when (motionEvent.action) {
                MotionEvent.ACTION_UP -> {
                    helper.isResumed = true
                    helper.recyclerView?.performClick()
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    helper.isResumed = false
                    true
                }

                else -> false
            }
            position
        }
        list.h(ExpertsScrollListener(helper))
        // If the lifecycle is already past CREATED, addObserver replays the missed events at once,
        // so recyclerView must be set before this call.
        lifecycle.addObserver(helper)
    }

}
