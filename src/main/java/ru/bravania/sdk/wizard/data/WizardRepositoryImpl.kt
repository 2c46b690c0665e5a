/*
 * Persists the wizard's active node as one converted string under a single storage key and reads
 * it back. When nothing is stored, or the stored text cannot be converted, it falls back to a
 * fresh NodeIntro.
 */
package ru.bravania.sdk.wizard.data

import ru.bravania.lib.log.SLog
import ru.bravania.sdk.wizard.domain.WizardRepository
import ru.bravania.sdk.wizard.domain.model.Node
import ru.bravania.sdk.wizard.domain.model.NodeIntro

private const val TAG = "WizardRepository"
private const val KEY_LAST = "key_last"

class WizardRepositoryImpl(
        private val storage: WizardStorage,
        private val nodeConverter: NodeConverter
) : WizardRepository {

    /**
     * Returns true when both the conversion and the write call finish without throwing. Any
     * Throwable is swallowed and reported as false, without logging.
     */
    override fun saveLast(node: Node) = try {
        storage.set(KEY_LAST, nodeConverter.convertToValue(node))
        true
    } catch (th: Throwable) {
        false
    }

    override fun getLast(): Node {
        val value = storage.get(KEY_LAST)
        // An empty value means nothing was saved; WizardStorageImpl returns empty text for a key
        // that was never written.
        return if (value.isEmpty()) {
            NodeIntro()
        } else {
            val node = try {
                nodeConverter.convertToModel(value)
            } catch (th: Throwable) {
                SLog.e(TAG, "[getLast] failed: %s", th)
                NodeIntro()
            }
            node
        }
    }
}
