/*
 * Shows the user's profile screen: name, avatar, fasting statistics, and links to history,
 * settings and help screens. The avatar lives in one JPEG in the app's files directory. The camera
 * and gallery launchers registered in onCreate overwrite that file, and ChoosePhotoDialog's
 * answer, received through a fragment result listener, decides which launcher runs or whether the
 * file is deleted. After a new photo is written, hasPendingAvatarUpdate makes the next profile
 * emission reload the image. onViewCreated wires the click navigation and collects each
 * ProfileViewModel flow only while the view is STARTED, writing the values into the binding.
 */
package tech.torravel.fastingapp.ui.profile

import analytics.AnalyticsTracker
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.load
import coil.request.CachePolicy
import coil.transform.CircleCropTransformation
import app.util2.UiHelpers.Companion.createUnitSystem
import extensions.appendSizedText
import app.util.roundToScale
import fasteasy.dailyburn.fastingtracker.R
import app.debug.flags.TrustedSources
import app.flags.Availability
import java.io.File
import java.math.RoundingMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import units.UnitSystem
import app.binding.FragmentProfileBinding
import app.core2.WeightUnit
import units.formatDecimal
import android.content.Intent
import androidx.core.os.bundleOf
import app.media2.ImageSource
import app.profile.HiltViewBindingFragment
import app.profile.UserStatisticsLoader

class ProfileFragment : HiltViewBindingFragment<FragmentProfileBinding>() {

    val viewModel: ProfileViewModel by viewModels()
    /**
     * Set when a new photo has been written, and cleared by the profile collector once it reloads
     * the avatar. It also lets an unchanged profile pass the distinct filter.
     */
    private var hasPendingAvatarUpdate: Boolean = false

    /**
     * Recomputed on each read from the current context, so writing, deleting, checking and loading
     * all use the same path.
     */
    val avatarFilePath: String
        get() = "${context?.filesDir?.absolutePath}${File.separator}$AVATAR_FILE_NAME"

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var takePhotoLauncher: ActivityResultLauncher<Void?>
    lateinit var choosePhotoLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    companion object {
        private const val AVATAR_FILE_NAME: String = "img_avatar.jpg"
        private const val KEY_CHOOSE_PHOTO: String = "key_choose_photo"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // TakePicturePreview hands back a Bitmap rather than a file. A null result means the
        // capture was cancelled, and the stored avatar is left alone.
        takePhotoLauncher = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap == null) return@registerForActivityResult

            // Overwrites the single avatar file with a JPEG at quality 100. The image is not
            // reloaded here but on the next profile emission.
            File(avatarFilePath).outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            // Hides the setup hint right away, before the avatar itself is shown again.
            binding.ivSetupPhoto.isVisible = false
            hasPendingAvatarUpdate = true
        }
        choosePhotoLauncher =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri == null) return@registerForActivityResult

                // Copies the picked content into the avatar file. If the resolver returns no
                // stream, nothing is written, but the flag below is still set.
                requireContext().contentResolver.openInputStream(uri)?.use { input ->
                    File(avatarFilePath).outputStream().use { input.copyTo(it) }
                }
                binding.ivSetupPhoto.isVisible = false
                hasPendingAvatarUpdate = true
            }
    }

    // Inflates the binding reflectively, attaching it to the parent only when one is given.
    override fun createBinding(parent: ViewGroup?): FragmentProfileBinding {
        val inflater = this.layoutInflater
        // Always false, so the three-argument inflate uses the parent only for layout parameters
        // and does not add the view to it.
        val attachToParent = false
        return if (parent == null) {
            FragmentProfileBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, inflater) as FragmentProfileBinding
        } else {
            FragmentProfileBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, attachToParent) as FragmentProfileBinding
        }
    }

    override fun onStart() {
        super.onStart()
        // Re-registered on each start under the key that ChoosePhotoDialog answers on. Any answer
        // other than gallery or remove opens the camera.
        setFragmentResultListener(KEY_CHOOSE_PHOTO) { _, bundle ->
            // ChoosePhotoDialog answers with an ImageSource under "key_action"; remove deletes the photo.
            if (bundle.getSerializable("key_action") == ImageSource.REMOVE) {
                // delete returns false when there is no file. updateAvatarImage then falls back to
                // the placeholder either way.
                File(avatarFilePath).delete()
                updateAvatarImage()
                return@setFragmentResultListener
            }
            val shouldChoosePhoto = bundle.getSerializable("key_action") == ImageSource.GALLERY

            if (shouldChoosePhoto) {
                choosePhotoLauncher.launch(
                    PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                )
            } else {
                // TakePicturePreview takes no input, so null is passed.
                takePhotoLauncher.launch(null)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Drops any result stored under this key that arrived with no listener, so a stale answer
        // is not delivered when onStart registers the listener again.
        parentFragmentManager.clearFragmentResult(KEY_CHOOSE_PHOTO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsTracker.trackEvent("profile__screen__load")
        updateAvatarImage()
        binding.apply {
            // Tells the photo dialog whether an avatar file exists at the moment of the tap.
            ivAvatar.setOnClickListener { _ ->
                findNavController().navigate(
                    R.id.action_profile_to_choose_photo,
                    bundleOf("arg_avatar_exist" to File(avatarFilePath).exists())
                )
            }
            itemFastingHistory.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_fasting_history)
            }
            itemWeightHistory.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_weight_list)
            }
            itemHydrationHistory.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_hydration_history)
            }
            itemTrustedSources.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/trusted-sources.html")))
            }
            itemLegal.setOnClickListener {
                // Passes true only when a loaded profile has platform 3. Before the first user
                // arrives the value is null, and false is sent.
                findNavController().navigate(R.id.action_profile_to_legal, bundleOf("arg_is_web_user" to (viewModel.profileState.value?.platform == 3)))
            }
            itemContactUs.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_contact_us)
            }
            itemReminders.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_reminders)
            }
            itemPersonalDetails.setOnClickListener {
                findNavController().navigate(R.id.action_profile_to_personal)
            }
            collapsingToolbar.addActionButton(R.drawable.ic_settings) {
                findNavController().navigate(R.id.action_profile_to_account_settings)
            }
            // Does nothing while no URL has been fetched. The row is also hidden in that state by
            // the collector below.
            itemCancelSubscription.setOnClickListener { _ ->
                viewModel.cancelSubscriptionUrlState.value?.let { encodedUrl ->
                    startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(encodedUrl))
                    )
                }
            }
            itemFaq.setOnClickListener {
                // Runs in the view's lifecycle scope, so the URL lookup is cancelled if the view
                // is destroyed before it finishes.
                viewLifecycleOwner.lifecycleScope.launch {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.getFaqLinkInteractor.getFaqUrl())))
                }
            }

            // The row and its divider read the same flag, so they show and hide together.
            itemTrustedSources.isVisible = (TrustedSources.INSTANCE.findOption() as Availability).isAvailable()
            itemTrustedSourcesDivider.isVisible = (TrustedSources.INSTANCE.findOption() as Availability).isAvailable()
        }

        // Each flow is collected only while the view lifecycle is at least STARTED.
        val profileOwner = viewLifecycleOwner
        val profileFlow = viewModel.profileState
            .flowWithLifecycle(profileOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged { old, new -> old == new && !hasPendingAvatarUpdate }
        profileOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            profileFlow.collect { user ->
                binding.apply {
                    avatarNameTextView.text = user?.name
                }
                // Each profile emission loads the longest and total fast again.
                viewModel.launch { UserStatisticsLoader()(viewModel) }
                // The flag is cleared before reloading, so one photo triggers one reload.
                if (hasPendingAvatarUpdate) {
                    hasPendingAvatarUpdate = false
                    updateAvatarImage()
                }
            }
        }

        val cancelSubscriptionOwner = viewLifecycleOwner
        val cancelSubscriptionFlow = viewModel.cancelSubscriptionUrlState
            .flowWithLifecycle(cancelSubscriptionOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
        cancelSubscriptionOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            cancelSubscriptionFlow.collect {
                // The row shows only once a cancel URL exists, which matches the click handler
                // that ignores a null URL.
                binding.itemCancelSubscription.isVisible =
                    it != null
            }
        }

        val durationOwner = viewLifecycleOwner
        val durationFlow = viewModel.durationState
            .flowWithLifecycle(durationOwner.lifecycle, Lifecycle.State.STARTED)
        durationOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            durationFlow.collect { isPremium ->
                binding.title.isVisible = isPremium
            }
        }

        val fastingsCountOwner = viewLifecycleOwner
        val fastingsCountFlow = viewModel.fastingsCountState
            .flowWithLifecycle(fastingsCountOwner.lifecycle, Lifecycle.State.STARTED)
        fastingsCountOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            fastingsCountFlow.collect { fastingCount ->
                binding.autoRenewable.isVisible = fastingCount > 0
                binding.successfulFastingsCountTextView.text = fastingCount.toString()
            }
        }

        val maxDurationOwner = viewLifecycleOwner
        val maxDurationFlow = viewModel.maxDurationState
            .flowWithLifecycle(maxDurationOwner.lifecycle, Lifecycle.State.STARTED)
            .distinctUntilChanged()
        maxDurationOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            maxDurationFlow.collect { dailyGoal ->
                binding.dailyGoalTextView.text = dailyGoal?.let {
                    buildHoursLabel(it)
                } ?: "-"
            }
        }

        val faqButtonOwner = viewLifecycleOwner
        val faqButtonFlow = viewModel.hasFaqButtonState
            .flowWithLifecycle(faqButtonOwner.lifecycle, Lifecycle.State.STARTED)
        faqButtonOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            faqButtonFlow.collect {
                binding.itemFaq.isVisible = it
            }
        }

        val userFlowOwner = viewLifecycleOwner
        val userFlowFlow = viewModel.hasUserFlowState
            .flowWithLifecycle(userFlowOwner.lifecycle, Lifecycle.State.STARTED)
        userFlowOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            userFlowFlow.collect {
                // hasUserFlowState starts as true in the view model, so this text stays hidden
                // until the paid check emits false.
                binding.aboutYouTextView.isVisible = !it
            }
        }

        val totalDurationOwner = viewLifecycleOwner
        val totalDurationFlow = viewModel.totalDurationState
            .flowWithLifecycle(totalDurationOwner.lifecycle, Lifecycle.State.STARTED)
        totalDurationOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            totalDurationFlow.collect { fastingDurationMinutes ->
                binding.totalFastingTextView.text = fastingDurationMinutes?.let {
                    // toHours truncates, so 150 minutes shows as 2 and anything under 60 shows as
                    // 0.
                    val fastingDurationHours = TimeUnit.MINUTES.toHours(it)
                    buildHoursLabel(fastingDurationHours)
                } ?: "-"
            }
        }
    }

    /**
     * Reads the file's existence once and uses it for both the image and the setup hint, so the
     * two always agree.
     */
    fun updateAvatarImage() {
        val imageFile = File(avatarFilePath)
        val exists = imageFile.exists()
        if (exists) {
            binding.ivAvatar.load(Uri.fromFile(imageFile)) {
                // Both caches are off because every photo is written to the same path, so a cached
                // entry for this URI would show the previous picture.
                memoryCachePolicy(CachePolicy.DISABLED)
                diskCachePolicy(CachePolicy.DISABLED)
                transformations(CircleCropTransformation())
            }
        } else {
            // With no file, the placeholder drawable replaces any earlier photo.
            binding.ivAvatar.setImageResource(R.drawable.profile_image)
        }

        binding.ivSetupPhoto.isVisible = !exists
    }

    /**
     * Builds the number, a space and the hour word, then calls appendSizedText with that same
     * word. There is no plural handling, so 1 and 24 use the same string.
     */
    fun buildHoursLabel(value: Long): SpannableStringBuilder {
        val hour = getString(R.string.hour)

        return SpannableStringBuilder(value.toString())
            .append(" ")
            .append(hour)
            .apply { appendSizedText(requireContext(), hour) }
    }

    /**
     * Formats a weight for display. A null weight gives a dash, and a null unit system is treated
     * as metric.
     */
    fun buildWeightLabel(
        weight: Double?,
        unitSystemCode: UnitSystem?
    ): CharSequence {
        if (weight == null) {
            return "-"
        }
        val weightSystemCode = unitSystemCode ?: UnitSystem.METRIC
        // The weight is taken as kilograms and converted to pounds for any system other than
        // METRIC.
        val newWeight =
            if (weightSystemCode == UnitSystem.METRIC) weight else WeightUnit.KILOGRAM.toPound(
                weight
            )
        // The unit word comes from the string resource resolved for the chosen system.
        val weightUnitLabel =
            getString(createUnitSystem(weightSystemCode).resolveValue())
        // The number is rounded to one decimal place with HALF_UP before formatting, and the unit
        // word is added the same way as in buildHoursLabel.
        return SpannableStringBuilder(
            newWeight.roundToScale(
                1,
                RoundingMode.HALF_UP
            ).formatDecimal()
        )
            .append(" ")
            .append(weightUnitLabel)
            .apply { appendSizedText(requireContext(), weightUnitLabel) }
    }
}
