package ru.bravania.app.feature.auth.login

private const val TAG = "LoginViewModel"
private const val EMPTY_STRING = ""
private const val DEMO_USERNAME = "demo@demo-account.example"
private const val DEMO_PASSWORD = "<DEMO_PASSWORD>"
/**
 * Subscription keys, one for each kind of running request.
 */
private const val ID_LOGIN = 1
private const val ID_CHECK_RESTRICTION_LOGIN = 2
private const val ID_CHECK_RESTRICTION_FORGET = 3
private const val ID_CHECK_RESTRICTION_REGISTER = 4
private const val ID_GET_ASYNC_TFA_ENABLED = 7
