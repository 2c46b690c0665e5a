/*
 * Data binding adapters that fill the account screen's views from profile items. Each name-like
 * field is formatted through its own string resource. The two editable name fields also move the
 * caret to the end. The avatar view loads ItemProfileWithAvatar.avatarUri, and a boolean picks
 * between a done icon and an attention icon. Layouts reach each adapter through the attribute name
 * in its annotation.
 */
package ru.bravania.app.feature.profile.account

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import ru.bravania.app.feature.profile.R

@BindingAdapter("accountName")
fun setProfileName(view: EditText, profile: ItemProfile) {
    view.setText(view.context.getString(R.string.edit_name, profile.name))
    // Runs after setText so the caret sits after the new value, where the user would continue
    // typing.
    setCursorToEnd(view)
}

@BindingAdapter("accountSurname")
fun setSurname(view: EditText, profile: ItemProfile) {
    view.setText(view.context.getString(R.string.edit_surname, profile.surname))
    setCursorToEnd(view)
}

@BindingAdapter("accountPatronymic")
fun setPatronymic(textView: TextView, profile: ItemProfile) {
    textView.text =
        textView.context.getString(R.string.edit_patronymic, profile.patronymic)
}

@BindingAdapter("accountCompany")
fun setCompany(textView: TextView, profile: ItemProfile) {
    textView.text =
        textView.context.getString(R.string.edit_company, profile.company)
}

@BindingAdapter("accountUserName")
fun setUserName(textView: TextView, profile: ItemProfile) {
    // Builds one line from the name and surname, each formatted with its own resource, joined by a
    // single space.
    textView.text =
        "${textView.context.getString(R.string.edit_name, profile.name)} ${
            textView.context.getString(R.string.edit_surname, profile.surname)
        }"
}

@BindingAdapter("accountAvatar")
fun setAvatar(imageView: SimpleDraweeView, profile: ItemProfileWithAvatar) {
    imageView.setImageURI(profile.avatarUri)
}

/**
 * True shows the done icon and false shows the attention icon.
 */
@BindingAdapter("conditionIcon")
fun setConditionIcon(imageView: ImageView, isValidate: Boolean) {
    imageView.setImageResource(
        if (isValidate) {
            R.drawable.ic_account_done_24dp
        } else {
            R.drawable.ic_account_attention_24dp
        }
    )
}

private fun setCursorToEnd(editText: EditText) {
    editText.setSelection(editText.text.length)
}
