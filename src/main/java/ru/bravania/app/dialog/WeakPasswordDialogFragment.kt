/*
 * Shows a non-cancellable dialog whose confirm button opens the profile's change-password screen
 * through the app's feature navigator and then closes the dialog. The companion adds it with a
 * synchronous commit. The view is inflated with data binding, and the click handler is wired in
 * onViewCreated once the binding exists.
 */
package ru.bravania.app.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import ru.bravania.app.R
import ru.bravania.app.appComponent
import ru.bravania.app.databinding.FragmentDialogWeakPasswordBinding
import ru.bravania.app.navigation.FeatureDestination

class WeakPasswordDialogFragment : DialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FragmentDialogWeakPasswordBinding

    companion object {

        private fun newInstance() = WeakPasswordDialogFragment()

        @JvmStatic
        fun showAllowingStateLoss(fragmentManager: FragmentManager, tag: String) {
            fragmentManager.beginTransaction().run {
                newInstance().apply {
                    // Back presses and touches outside the dialog do not dismiss it.
                    isCancelable = false
                }.run {
                    // The add runs immediately, so a findFragmentByTag made right after this call
                    // already sees the dialog. The commit also goes ahead if the activity has
                    // already saved its state.
                    add(this, tag).commitNowAllowingStateLoss()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A transparent window background removes the default dialog frame around the bound
        // layout.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding = DataBindingUtil.inflate<FragmentDialogWeakPasswordBinding>(
            inflater,
            R.layout.fragment_dialog_weak_password,
            container,
            false
        ).apply {
            // Ties the binding's observation to this fragment's lifecycle.
            lifecycleOwner = this@WeakPasswordDialogFragment
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.yesBtn.setOnClickListener {
            requireActivity().run {
                // Navigation uses the hosting activity as its context, and the dialog is dismissed
                // after it.
                appComponent.featureNavigator.navigateToProfile(
                    this,
                    destination = FeatureDestination.Profile.ChangePassword
                )
            }
            dismiss()
        }
    }
}
