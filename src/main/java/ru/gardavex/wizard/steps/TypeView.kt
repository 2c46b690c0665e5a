/*
 * Callbacks TypePresenter drives: showType for each emitted type, showError when the stream fails.
 */
package ru.gardavex.wizard.steps

import com.hannesdorfmann.mosby3.mvp.MvpView
import ru.bravania.sdk.wizard.domain.model.NodeType

interface TypeView : MvpView {

    fun showType(type: NodeType.Type)

    fun showError(error: Throwable)

}
