/*
 * Runs the profile feature screen. It reads the target destination from the launching intent and
 * builds a Dagger component from it and the app component. It takes the activity's view model from
 * that component and turns the view model's confirmation state into a progress dialog and error
 * alerts. Fragments reach the component through the FragmentActivity extensions below, which cast
 * the activity, so they work only inside this activity and only after onCreate has assigned the
 * component. The destination check runs on every onStart, which comes after the observers are
 * attached in onCreate.
 */
package ru.bravania.app.feature.profile

import android.os.Build
import android.os.Bundle
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import kotlin.NoWhenBranchMatchedException
import ru.bravania.app.getAppComponent
import ru.bravania.app.dialog.ConfirmationProgressDialogFragment
import ru.bravania.app.feature.profile.databinding.ActivityProfileBinding
import ru.bravania.app.feature.profile.models.ConfirmationError
import ru.bravania.app.navigation.FeatureDestination
import ru.bravania.lib.std.android.dpToPx
import ru.bravania.lib.std.lifecycle.android.BaseActivity
import ru.bravania.lib.std.lifecycle.android.FeatureActivity
import ru.bravania.lib.std.mvvm.of

/**
 * Padding in dp on every side of the custom error dialog title; it is converted to whole pixels in
 * showErrorMessage.
 */
private const val DIALOG_TITLE_MARGIN_DP = 24f

/**
 * The cast throws ClassCastException for any other activity, and reading the lateinit before
 * onCreate throws UninitializedPropertyAccessException.
 */
val FragmentActivity.profileFeatureComponent: ProfileFeatureComponent
    get() = (this as ProfileFeatureActivity).profileFeatureComponent

/**
 * The same component for callers that use the getter form: activity.getProfileFeatureComponent() and getProfileFeatureComponent(activity).
 */
@JvmName("getProfileFeatureComponentOf")
fun FragmentActivity.getProfileFeatureComponent(): ProfileFeatureComponent = profileFeatureComponent

/**
 * Both functions compile to a static method with the same single FragmentActivity parameter as the
 * property getter above, so each needs its own JVM name to avoid a clash.
 */
@JvmName("getProfileFeatureComponentFor")
fun getProfileFeatureComponent(activity: FragmentActivity): ProfileFeatureComponent = activity.profileFeatureComponent

class ProfileFeatureActivity : BaseActivity(), FeatureActivity {

    /**
     * The nav host inside activity_profile, reported to callers through FeatureActivity.
     */
    override val navHostId: Int? = R.id.nav_host_profile

    private lateinit var viewModelFactory: ProfileFeatureViewModelFactory
    private lateinit var viewModel: ProfileFeatureViewModel
    private lateinit var binding: ActivityProfileBinding

    /**
     * The error alert currently shown, kept so that a new error replaces it and onDestroy can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Internal so the extensions above can read it; it is rebuilt on every onCreate, including
     * after a configuration change.
     */
    internal lateinit var profileFeatureComponent: ProfileFeatureComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before super.onCreate and setContentView so that the inflated views pick up
        // the profile theme.
        setTheme(R.style.AppTheme_Profile)

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityProfileBinding>(this, R.layout.activity_profile).also {
            // Without a lifecycle owner, LiveData expressions in the layout would not update.
            it.lifecycleOwner = this
        }

        // API 33 added the class-typed getParcelableExtra; older versions only have the deprecated
        // generic form.
        val destination = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("destination", FeatureDestination.Profile::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<FeatureDestination.Profile>("destination")
        }

        // A missing extra falls back to Root, so the builder always gets the non-null destination
        // it binds.
        profileFeatureComponent = DaggerProfileFeatureComponent.builder()
            .destination(destination ?: FeatureDestination.Profile.Root)
            .appComponent(getAppComponent())
            .build()

        viewModelFactory = profileFeatureComponent.viewModelFactory
        viewModel = viewModelFactory.of(this).get(ProfileFeatureViewModel::class.java)

        binding.viewModel = viewModel

        observeTfaProgressShown()
        observeTfaError()
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the activity becomes visible, not only on first creation.
        viewModel.checkDestination()
    }

    override fun onDestroy() {
        // Dismissing here keeps the alert window from outliving the activity.
        dialog?.dismiss()
        dialog = null
        super.onDestroy()
    }

    private fun observeTfaProgressShown() {
        // Each emission is destructured into a shown flag and a number; true opens the progress
        // dialog and false closes it.
        viewModel.confirmationInProgress.observe(this, { (shown, number) ->
            if (shown) {
                ConfirmationProgressDialogFragment.open(
                    fm = supportFragmentManager,
                    text = when {
                        // A blank number, such as "" or "  ", falls back to the text without a
                        // number.
                        number.isNotBlank() -> getString(
                            R.string.confirmation_in_progress_with_number,
                            number
                        )
                        else -> getString(R.string.confirmation_in_progress)
                    }
                )
            } else {
                ConfirmationProgressDialogFragment.close(supportFragmentManager)
            }
        })
    }

    private fun observeTfaError() {
        // Title and message are chosen separately: SessionExpired gets the session title with the
        // contact verification message, and DDOSBanError and TooManyCodeRequests share the
        // too-many-requests texts.
        viewModel.confirmationError.observe(this, { tfaError ->
            val isSessionExpired = tfaError is ConfirmationError.SessionExpired

            val titleRes = when {
                isSessionExpired -> ru.bravania.app.R.string.session_expired_title
                tfaError is ConfirmationError.DDOSBanError ||
                tfaError is ConfirmationError.TooManyCodeRequests ->
                    ru.bravania.app.R.string.too_many_code_requests_title
                else -> ru.bravania.app.R.string.error
            }

            val messageRes = when {
                isSessionExpired -> R.string.contact_verification_failed
                tfaError is ConfirmationError.DDOSBanError ||
                tfaError is ConfirmationError.TooManyCodeRequests ->
                    ru.bravania.app.R.string.too_many_code_requests_message
                // UnknownError gets the generic title with tfa_error; any other ConfirmationError
                // type throws NoWhenBranchMatchedException, so a new subtype needs a branch here.
                tfaError is ConfirmationError.UnknownError -> ru.bravania.app.R.string.tfa_error
                else -> throw NoWhenBranchMatchedException()
            }

            showErrorMessage(titleRes = titleRes, messageRes = messageRes)
        })
    }

    private fun showErrorMessage(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        // toInt truncates any fractional pixels.
        val margin = resources.dpToPx(DIALOG_TITLE_MARGIN_DP).toInt()

        // The dialog title text appearance is passed as the default style attribute, so the text
        // matches a standard dialog title.
        val title = AppCompatTextView(
            binding.root.context,
            null,
            ru.bravania.app.R.attr.textAppearanceDialogTitle
        ).also { it.setText(titleRes) }

        // The frame exists only to pad the title.
        val customTitle = FrameLayout(binding.root.context, null)
            .also { it.setPadding(margin, margin, margin, margin) }
            .also { it.addView(title) }

        // Cancelling first leaves at most one error alert on screen.
        dialog?.cancel()
        // Not cancelable, so only the Close button, with no listener, dismisses it.
        dialog = AlertDialog.Builder(this)
            .setCustomTitle(customTitle)
            .setMessage(messageRes)
            .setPositiveButton(ru.bravania.app.R.string.close, null)
            .setCancelable(false)
            .show()
    }
}
