package ru.bravania.app.feature.auth.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import ru.bravania.app.feature.auth.R
import ru.bravania.app.feature.auth.databinding.FragmentAsyncTfaMethodDialogBinding
import ru.bravania.app.ui.bottomsheet.SLBottomSheetDialog
import ru.bravania.lib.log.SLog

private const val TAG = "AsyncTfaMethodDialog"

/**
 * Bottom sheet for the async method; the host activity is told of every dismissal.
 */
class AsyncTfaMethodDialog : SLBottomSheetDialog<FragmentAsyncTfaMethodDialogBinding>() {

    companion object {

        /**
         * Создание и открытие диалога [AsyncTfaMethodDialog].
         *
         * @param fm Менеджер фрагментов, посредством которого будет открыта модальная форма.
         * @param tag Строковый идентификатор, с помощью которого можно будет найти эту форму.
         */
        @JvmStatic
        fun open(fm: FragmentManager?, tag: String = TAG): Unit? = fm?.let {
            SLog.v(TAG, "[open] tag: %s", tag)
            // Showing it under tag lets close find this dialog with the same tag.
            newInstance().show(fm, tag)
        }

        /**
         * Метод для закрытия [AsyncTfaMethodDialog].
         *
         * @return [Unit], если нашлась открытая форма для закрытия, **null** в противном случае.
         */
        @JvmStatic
        fun close(fm: FragmentManager?, tag: String = TAG) = fm?.findFragmentByTag(tag)?.let {
            // dismissAllowingStateLoss avoids a crash after state is saved; a fragment under tag
            // that is not a DialogFragment yields null.
            SLog.v(TAG, "[close] tag: %s", tag)
            (it as? DialogFragment)?.dismissAllowingStateLoss()
        }

        private fun newInstance(): AsyncTfaMethodDialog = AsyncTfaMethodDialog()
    }

    override fun onInflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAsyncTfaMethodDialogBinding = DataBindingUtil.inflate(
        inflater, R.layout.fragment_async_tfa_method_dialog, container, attachToParent
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.async_tfa_method_title)
        // Кнопка скрытия закрывает диалог.
        contentBinding.hideButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    /**
     * Runs on every dismissal, including the hide button; an activity without the listener
     * interface is silently skipped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        (requireActivity() as? AsyncTfaMethodDialogListener)?.onAsyncTfaMethodDialogHidden()
        super.onDismiss(dialog)
    }
}
