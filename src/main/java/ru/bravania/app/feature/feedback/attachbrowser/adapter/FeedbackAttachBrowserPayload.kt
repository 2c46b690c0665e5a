/*
 * Sealed payload type whose only variant, None, carries no data.
 */
package ru.bravania.app.feature.feedback.attachbrowser.adapter

sealed class FeedbackAttachBrowserPayload {

	object None : FeedbackAttachBrowserPayload() {
	}

}
