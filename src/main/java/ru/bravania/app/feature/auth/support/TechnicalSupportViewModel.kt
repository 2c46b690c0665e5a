/*
 * Builds the list of support contacts once, when the view model is constructed. It filters every
 * ItemTechnicalSupport value through a per-region visibility flag from the app's UI config. The
 * result is exposed as read-only LiveData in items, backed by a private mutable holder that only
 * this class writes. The list is fixed for the life of the view model, so config changes made
 * after creation are not reflected.
 */
package ru.bravania.app.feature.auth.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.bravania.app.AppConfig
import ru.bravania.app.feature.auth.support.model.ItemTechnicalSupport
import ru.bravania.lib.std.mvvm.BaseViewModel

class TechnicalSupportViewModel constructor(
    private val appConfig: AppConfig
) : BaseViewModel() {

    private val itemsInternal = MutableLiveData<List<ItemTechnicalSupport>>()
    val items: LiveData<List<ItemTechnicalSupport>> = itemsInternal

    init {
        // values() keeps declaration order, so the shown list follows the enum's order. mapNotNull
        // drops each entry whose branch yields null.
        val list = ItemTechnicalSupport.values()
            .mapNotNull { value ->
                when (value) {
                    // Each region branch checks its own flag. For example, if moscowSupportVisible
                    // is false and kzSupportVisible is true, MOSCOW is dropped and KAZAKHSTAN is
                    // kept.
                    ItemTechnicalSupport.MOSCOW ->
                        value.visibleOrNull(appConfig.uiConfig.moscowSupportVisible)
                    ItemTechnicalSupport.KAZAKHSTAN ->
                        value.visibleOrNull(appConfig.uiConfig.kzSupportVisible)
                    ItemTechnicalSupport.UKRAINE ->
                        value.visibleOrNull(appConfig.uiConfig.uaSupportVisible)
                    ItemTechnicalSupport.BELARUS ->
                        value.visibleOrNull(appConfig.uiConfig.bySupportVisible)
                    ItemTechnicalSupport.KYRGYZSTAN ->
                        value.visibleOrNull(appConfig.uiConfig.kySupportVisible)
                    ItemTechnicalSupport.GERMANY ->
                        value.visibleOrNull(appConfig.uiConfig.gerSupportVisible)
                    ItemTechnicalSupport.GREECE ->
                        value.visibleOrNull(appConfig.uiConfig.grSupportVisible)
                    ItemTechnicalSupport.SPAIN ->
                        value.visibleOrNull(appConfig.uiConfig.esSupportVisible)
                    ItemTechnicalSupport.ITALY ->
                        value.visibleOrNull(appConfig.uiConfig.itSupportVisible)
                    ItemTechnicalSupport.POLAND ->
                        value.visibleOrNull(appConfig.uiConfig.plSupportVisible)
                    ItemTechnicalSupport.ROMANIA ->
                        value.visibleOrNull(appConfig.uiConfig.roSupportVisible)
                    ItemTechnicalSupport.ESTONIA ->
                        value.visibleOrNull(appConfig.uiConfig.estSupportVisible)
                    ItemTechnicalSupport.AZERBAIJAN ->
                        value.visibleOrNull(appConfig.uiConfig.azSupportVisible)
                    ItemTechnicalSupport.UZBEKISTAN ->
                        value.visibleOrNull(appConfig.uiConfig.uzSupportVisible)
                    ItemTechnicalSupport.SAUDI_ARABIA ->
                        value.visibleOrNull(appConfig.uiConfig.arSupportVisible)
                    ItemTechnicalSupport.SLOVAKIA ->
                        value.visibleOrNull(appConfig.uiConfig.skSupportVisible)
                    else -> value
                }
            }
            .toList()
        // Assigning value directly requires the view model to be created on the main thread.
        itemsInternal.value = list
    }
}

/**
 * Returns the receiver when visible is true and null otherwise, which is what lets mapNotNull
 * filter hidden regions out.
 */
private fun ItemTechnicalSupport.visibleOrNull(
    visible: Boolean
): ItemTechnicalSupport? {
    return if (visible) this else null
}
