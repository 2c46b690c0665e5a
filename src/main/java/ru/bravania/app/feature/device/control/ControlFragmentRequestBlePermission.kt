package ru.bravania.app.feature.device.control

/**
 * Function object whose every call is forwarded to requestBlePermission on the fragment.
 */
private class ControlFragmentRequestBlePermission(
        private val receiver: ControlFragment
) : () -> Unit {
    override fun invoke(): Unit =
            receiver.requestBlePermission()
}
