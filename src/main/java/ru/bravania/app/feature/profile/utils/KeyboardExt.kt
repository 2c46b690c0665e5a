/*
 * Runs a callback when this EditText's keyboard Done action fires.
 */
package ru.bravania.app.feature.profile.utils

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

fun EditText.setOnKeyboardDoneButtonClick(onClick: (View) -> Unit) {
	setOnEditorActionListener { v, actionId, _ ->
		if (actionId and EditorInfo.IME_MASK_ACTION == EditorInfo.IME_ACTION_DONE) {
			onClick(v)
			true
		} else {
			false
		}
	}
}
