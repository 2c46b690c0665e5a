/*
 * Failure kinds published through otpError: NETWORK for UnknownHostException, UNEXPECTED for
 * anything else.
 */
package ru.bravania.app.feature.otp

enum class OTPGenerateErrors {
    NETWORK,
    UNEXPECTED
}
