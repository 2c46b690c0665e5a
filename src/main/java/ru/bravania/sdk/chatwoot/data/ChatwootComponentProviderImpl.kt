package ru.bravania.sdk.chatwoot.data

private const val KEY_APP_PROPERTIES = "appProperties"

private const val KEY_ENDPOINT = "chatwootApiUrl"

private const val KEY_INBOX_ID = "chatwootInboxIdentifier"

private const val TAG = "ChatwootComponentProvider"
