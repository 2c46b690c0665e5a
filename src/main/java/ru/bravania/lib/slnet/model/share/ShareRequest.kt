package ru.bravania.lib.slnet.model.share

/** Parameters for share request. */
sealed class ShareRequest
