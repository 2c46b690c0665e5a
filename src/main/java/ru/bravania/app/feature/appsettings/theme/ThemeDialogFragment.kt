/*
 * Dialog for picking an app theme through a ThemeViewModel scoped to the parent fragment. It
 * applies the chosen theme and then restarts the app's launch task. show() adds a non-cancelable
 * instance through the parent's child fragment manager. onCreateView inflates the data-bound
 * layout. onActivityCreated then takes the factory from the parent's app-settings component, gets
 * the view model and observes two events. An accepted theme is mapped by name to AppTheme, set on
 * AppThemeManager, and followed by the relaunch; the dismiss event closes the dialog.
 */
package ru.bravania.app.feature.appsettings.theme

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import ru.bravania.app.feature.appsettings.R
import ru.bravania.app.feature.appsettings.databinding.FragmentDialogThemeBinding
import ru.bravania.app.feature.appsettings.main.getAppSettingsViewComponent
import ru.bravania.app.feature.appsettings.theme.model.ItemAppTheme
import ru.bravania.lib.std.android.theme.AppTheme
import ru.bravania.lib.std.android.theme.AppThemeManager
import ru.bravania.lib.std.mvvm.of

private const val TAG = "ThemeDialogFragment"

internal class ThemeDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentDialogThemeBinding

    private lateinit var viewModelFactory: ThemeViewModelFactory

    private lateinit var viewModel: ThemeViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_theme, container, false)
        // The layout's LiveData bindings only update once a lifecycle owner is set.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModelFactory = requireParentFragment().getAppSettingsViewComponent().themeViewModelFactory
        // Using the parent as the store owner means this dialog and the parent get the same
        // ThemeViewModel instance.
        viewModel = viewModelFactory.of(requireParentFragment()).get(ThemeViewModel::class.java)
        binding.viewModel = viewModel

        viewModel.onThemeAccept.observe(viewLifecycleOwner) { theme ->
            AppThemeManager.setTheme(appTheme = AppTheme.valueOf(theme.name))
            openLaunchActivity()
        }
        viewModel.onDismissDialog.observe(this) {
            dismiss()
        }
    }

    private fun openLaunchActivity() {
        val intent = requireContext().let { context ->
            context.packageManager.getLaunchIntentForPackage(context.packageName)
                ?.apply {
                    // CLEAR_TASK together with NEW_TASK finishes the current task's activities, so
                    // the app starts again with the new theme.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
        } ?: return
        startActivity(intent)
    }

    companion object {

        private fun newInstance(): ThemeDialogFragment = ThemeDialogFragment()

        fun show(parent: Fragment) {
            newInstance()
                .apply {
                    // Back presses and outside touches cannot close it, so it closes only through
                    // onDismissDialog, which fires from onAccept and onCancel.
                    isCancelable = false
                }
                .show(parent.childFragmentManager.beginTransaction(), TAG)
        }
    }
}
