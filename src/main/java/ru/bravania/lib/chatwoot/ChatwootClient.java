package ru.bravania.lib.chatwoot;

import ru.bravania.lib.chatwoot.api.ChatwootFeedbackService;

/**
 * Single entry point to the feedback API, built by ChatwootModule.provideClient. Kotlin callers use
 * both the property and the getter form, hence a Java interface.
 */
public interface ChatwootClient {
    ChatwootFeedbackService getFeedback();
}
