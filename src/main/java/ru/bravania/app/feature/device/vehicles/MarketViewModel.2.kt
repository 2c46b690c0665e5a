package ru.bravania.app.feature.device.vehicles

private const val TAG = "MarketViewModel"
/**
 * Ends in an open query parameter, so whatever text is appended becomes the otp value.
 */
private const val OTP_PATH = "/auth/loginByOtp/?otp="
private const val ID_GET_OTP = 1
