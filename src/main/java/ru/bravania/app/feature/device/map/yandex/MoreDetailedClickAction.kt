/*
 * Zero-argument callback that forwards to the fragment view model's onMoreDetailedClick.
 */
package ru.bravania.app.feature.device.map.yandex

private class MoreDetailedClickAction(private val fragment: YandexMapFragment) : ()->Unit {
    override fun invoke() {
        fragment.viewModel.onMoreDetailedClick()
    }
}
