/*
 * Shows a bottom-sheet dialog that offers an app update. It inflates its data-binding layout, and
 * once the activity exists it gets a view model from the in-app popup component, binds it to the
 * layout and reacts to the view model's two events: close dismisses the sheet, and update starts
 * the app update flow. The companion's open and close show or dismiss the dialog through a
 * FragmentManager by tag and do nothing when that manager is null.
 */
package ru.bravania.app.inapppopup.appupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import ru.bravania.app.R
import ru.bravania.app.databinding.FragmentDialogAppUpdateAvailableBinding
import ru.bravania.app.getAppComponent
import ru.bravania.app.appupdate.openMarket
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.appupdate.model.AppUpdateActivityParam
import ru.bravania.lib.log.SLog
import ru.bravania.lib.std.mvvm.of

private const val TAG = "UpdateAvailableDialog"


/**
 * Диалог о доступности обновления приложения.
 */
internal class UpdateAvailableDialog :
    SLBottomSheetDialog<FragmentDialogAppUpdateAvailableBinding>() {

    private lateinit var viewModelFactory: UpdateAvailableViewModelFactory

    private lateinit var viewModel: UpdateAvailableViewModel

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDialogAppUpdateAvailableBinding {
        return DataBindingUtil.inflate<FragmentDialogAppUpdateAvailableBinding>(
            inflater, R.layout.fragment_dialog_app_update_available, container, attachToParent
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The factory needs the attached activity's app component, so it is fetched here rather
        // than at construction; a new inAppPopupComponent is built each time this method runs.
        viewModelFactory = requireActivity()
            .getAppComponent()
            .inAppPopupComponent()
            .build().updateAvailableViewModelFactory

        viewModel = viewModelFactory.of(
            requireActivity()
        ).get(UpdateAvailableViewModel::class.java)

        // Gives the layout's data-binding expressions access to the view model's properties and
        // handlers.
        contentBinding.viewModel = viewModel

        // Observers use viewLifecycleOwner, so they stop receiving events once the view is
        // destroyed; dismissAllowingStateLoss lets the dismissal go through even after state has
        // been saved.
        viewModel.onCloseUpdateAvailable.observe(viewLifecycleOwner, Observer {
            dismissAllowingStateLoss()
        })
        viewModel.onAppUpdate.observe(viewLifecycleOwner, Observer {
            val activity = requireActivity()
            // Hands the update to the app-wide start manager, with the host activity and a
            // callback that calls openMarket on this dialog's context when invoked.
            activity.getAppComponent().appUpdateStartManager.startAppUpdate(
                AppUpdateActivityParam(
                    activity = activity,
                    openMarketCallback = { this.requireContext().openMarket() }
                )
            )
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.app_update_available)
    }

    companion object {
        /**
         * Отображает новый экземпляр [UpdateAvailableDialog] под тегом по умолчанию.
         * @param fm FragmentManager, используется для показа диалога.
         */
        @JvmStatic
        fun open(fm: FragmentManager?): UpdateAvailableDialog? {
            return open(fm, "UpdateAvailableDialog")
        }

        /**
         * Отображает новый экземпляр [UpdateAvailableDialog].
         * @param fm FragmentManager, используется для показа диалога.
         * @param tag тег под которым отображается диалог.
         *
         * @return ссылку на [UpdateAvailableDialog]
         */
        fun open(fm: FragmentManager?, tag: String = "UpdateAvailableDialog"): UpdateAvailableDialog? {
            // With a null manager nothing can be shown, so the method returns null without
            // logging. Otherwise it shows a fresh instance on every call without looking for one
            // already under the same tag, and the caller keeps the returned reference to dismiss
            // it later.
            if (fm != null) {
                SLog.v("UpdateAvailableDialog", "[open] tag: %s", tag)
                val dialog = newInstance()
                dialog.show(fm, tag)
                return dialog
            }
            return null
        }

        /**
         * Скрывает [UpdateAvailableDialog], отображаемый под тегом по умолчанию.
         */
        @JvmStatic
        fun close(fm: FragmentManager?): Unit? {
            return close(fm, "UpdateAvailableDialog")
        }

        /**
         * Скрывает [UpdateAvailableDialog], если он отображается под переданным тегом [tag].
         * @param tag тег под которым отображается диалог.
         */
        fun close(fm: FragmentManager?, tag: String = "UpdateAvailableDialog"): Unit? {
            // Yields null when fm is null or no fragment has the tag. A matching fragment that is
            // not a DialogFragment is logged but still gives null. Only a DialogFragment is
            // dismissed, which returns Unit.
            val alert =
                fm?.findFragmentByTag(tag)
            if (alert != null) {
                SLog.v("UpdateAvailableDialog", "[close] tag: %s", tag)
                return (alert as? DialogFragment)?.dismissAllowingStateLoss()
            }
            return null
        }

        private fun newInstance(): UpdateAvailableDialog {
            return UpdateAvailableDialog()
        }
    }
}
