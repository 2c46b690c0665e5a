/*
 * A wizard step screen where the user enters a name and a phone number, either by typing or by
 * picking a phone entry from the contacts app. Typed text is debounced and sent to the presenter
 * through applyName and applyPhone. The presenter answers through showName, showPhone, progress
 * toggling and the completion or error dialogs. Phone text has parentheses, whitespace and hyphens
 * removed in the field, in the stream and in picked contacts. The contact picker is reached only
 * after the READ_CONTACTS check done by the dispatcher extension functions, and its result ends in
 * presenter.applyContact.
 */
package ru.gardavex.wizard.steps.here

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.hannesdorfmann.mosby3.mvp.MvpFragment
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import kotlinx.android.synthetic.main.fragment_wiz_here_input.view.*
import kotlin.io.use
import java.util.concurrent.TimeUnit
import permissions.dispatcher.PermissionUtils
import ru.gardavex.wizard.WizardActivity
import ru.gardavex.wizard.getWizardFeatureComponent
import ru.bravania.app.helper.KeyboardUtil
import ru.bravania.app.rx.Disposables
import ru.bravania.app.wizard.R
import ru.bravania.lib.log.SLog

class HereInputFragment : MvpFragment<HereInputView, HereInputPresenter>(), HereInputView {

    companion object {

        private const val TAG = "HereInputView"

        /**
         * Keys for the two text-change subscriptions held in subscriptions.
         */
        private const val ID_NAME = 1
        private const val ID_PHONE = 2

        /**
         * Debounce window in milliseconds: bursts of edits less than 200 ms apart reach the
         * presenter as one call carrying the latest text.
         */
        private const val DELAY = 200L
        /**
         * afterTextChangeEvents emits the current text as soon as it is subscribed, so skipping
         * one event keeps each onResume from re-sending unchanged text.
         */
        private const val SKIP_FIRST = 1L

        fun newInstance(): HereInputFragment = HereInputFragment()
    }

    private val subscriptions: Disposables = Disposables()
    /**
     * Matches runs of parentheses, whitespace and hyphens, so "+7 (912) 345-67-89" becomes
     * "+79123456789".
     */
    private val phoneRegex = Regex("[()\\s-]+")

    /**
     * Built from the hosting activity's wizard feature component, so the fragment must be attached
     * when Mosby asks for the presenter.
     */
    override fun createPresenter(): HereInputPresenter = activity!!
            .getWizardFeatureComponent()
            .hereInputViewComponentBuilder
            .build()
            .buildPresenter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_wiz_here_input, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as WizardActivity).findViewById<Toolbar>(ru.bravania.app.feature.wizard.R.id.toolbar)?.title =
                getString(R.string.wiz_enter_data)

        view.nameEdit.requestFocus()
        KeyboardUtil.showSoftKeyboard(view.nameEdit)

        view.phoneHint.text = Html.fromHtml(getString(R.string.phone_hint))

        view.phoneEdit.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // setText re-enters this callback, but the second pass finds nothing to strip, so the
            // guard stops the loop; the cursor is then moved to the end because setText resets it.
            override fun afterTextChanged(s: Editable?) {
                val source = s.toString()
                val replaced = phoneRegex.replace(source, "")
                if (source != replaced) {
                    view.phoneEdit.setText(replaced)
                    view.phoneEdit.setSelection(replaced.length)
                }
            }
        })

        // Without READ_CONTACTS the click goes through the dispatcher, which asks for the
        // permission and opens the picker only if it is granted.
        view.importContactsIcon.setOnClickListener {
            if (!PermissionUtils.hasSelfPermissions(this@HereInputFragment.context, android.Manifest.permission.READ_CONTACTS)) {
                this@HereInputFragment.selectFromContactsWithPermissionCheck()
            } else {
                selectFromContacts()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // опрос изменений имени
        subscriptions.init()
        // Subscriptions are created here and released in onPause, so no presenter calls are made
        // while the screen is paused.
        subscriptions.add(
                ID_NAME,
                view!!.nameEdit
                        .afterTextChangeEvents()
                        .skip(SKIP_FIRST)
                        .debounce(DELAY, TimeUnit.MILLISECONDS)
                        .map { it.editable!!.toString() }
                        .subscribe(
                                { presenter.applyName(it) },
                                { SLog.e(TAG, "[nameChanged] failed: %s", it) })
        )

        // опрос изменений телефона
        subscriptions.add(
                ID_PHONE,
                view!!.phoneEdit
                        .afterTextChangeEvents()
                        .skip(SKIP_FIRST)
                        .debounce(DELAY, TimeUnit.MILLISECONDS)
                        .map { it.editable!!.toString() }
                        .map { phoneRegex.replace(it, EMPTY) }
                        .subscribe(
                                { presenter.applyPhone(it) },
                                { SLog.e(TAG, "[phoneChanged] failed: %s", it) })
        )
    }

    override fun onPause() {
        super.onPause()
        subscriptions.release()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards to the dispatcher extension that handles the READ_CONTACTS request code.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_CONTACT -> {
                // A cancelled or failed pick is ignored.
                if (resultCode == Activity.RESULT_OK) {
                    handleContactResult(data!!)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun selectFromContacts() {
        val uri = Uri.parse(URI_CONTACTS)
        val contactPickerIntent = Intent(Intent.ACTION_PICK, uri).apply {
            // Limiting the type to phone entries makes the picker return a phone data row, whose
            // URI handleContactResult queries.
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        startActivityForResult(contactPickerIntent, REQUEST_PICK_CONTACT)
    }

    private fun handleContactResult(data: Intent) {
        // A result without a URI is dropped silently.
        val uri = data.data ?: return

        // Display name is requested, but only the number column is read below.
        val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME)
        requireContext().contentResolver?.query(uri, projection, null, null, null)
                ?.use { c ->
                    if (c.moveToFirst()) {
                        if (c.count > 0) {
                            val columnIndex = c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            // Picked numbers get the same separator stripping as typed ones.
                            val number = phoneRegex.replace(c.getString(columnIndex), "")
                            presenter.applyContact(number)
                        }
                    }
                }
    }

    /**
     * Called by the dispatcher when READ_CONTACTS is refused but may still be asked for again.
     */
    fun onStorageDenied() {
        Toast.makeText(activity, ru.bravania.app.R.string.permission_contacts_denied, Toast.LENGTH_LONG).show()
    }

    /**
     * Called by the dispatcher when the refusal comes with no rationale to show, meaning the
     * system will not ask again.
     */
    fun onStorageNeverAskAgain() {
        Toast.makeText(activity, ru.bravania.app.R.string.permission_contacts_never_ask_again, Toast.LENGTH_LONG).show()
    }

    /** Показ имени */
    override fun showName(name: String) {
        view!!.nameEdit.setText(name)
        // Places the cursor after the new text.
        view!!.nameEdit.setSelection(name.length)
    }

    /** Показ телефона */
    override fun showPhone(phone: String) {
        // Skips an echo of the text already shown, which would otherwise reset the cursor and
        // trigger the watcher and phone stream again.
        if (phone != view!!.phoneEdit.text.toString()) {
            view!!.phoneEdit.setText(phone)
            view!!.phoneEdit.setSelection(phone.length)
        }
    }

    override fun showProgress() {
        view!!.progressView.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        view!!.progressView.visibility = View.GONE
    }

    override fun showCompleted() {
        // Non-cancelable, so leaving is possible only through the close button, which calls
        // presenter.getForward.
        AlertDialog
                .Builder(context!!)
                .setMessage(R.string.wiz_im_here_completed)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }

    override fun showError() {
        // Same close path as the completion dialog: dismissing it also calls presenter.getForward.
        AlertDialog.Builder(context!!)
                .setMessage(R.string.wiz_error_unexpected)
                .setCancelable(false)
                .setPositiveButton(ru.bravania.app.R.string.close) { _, _ -> presenter.getForward() }
                .show()
    }
}
