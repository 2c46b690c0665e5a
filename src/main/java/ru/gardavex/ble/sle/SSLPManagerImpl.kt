package ru.gardavex.ble.sle

private const val BYTE_MAX_VALUE = 256
/**
 * Packet-count thresholds ascend in fives; the timeouts below ascend in matching ten-second steps.
 */
private const val SSLP_PACKETS_THRESHOLD_0 = 0
private const val SSLP_PACKETS_THRESHOLD_1 = 5
private const val SSLP_PACKETS_THRESHOLD_2 = 10
private const val SSLP_TIMEOUT_SEC_0 = 10L
private const val SSLP_TIMEOUT_SEC_1 = 20L
private const val SSLP_TIMEOUT_SEC_2 = 30L
private const val TAG = "SSLPManager"
