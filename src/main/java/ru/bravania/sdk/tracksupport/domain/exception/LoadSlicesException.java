/*
 * Checked exception that collects per-slice node failures; with three errors its message reads
 * "Failed to load nodes for 3 slices".
 */
package ru.bravania.sdk.tracksupport.domain.exception;

import java.util.List;

public class LoadSlicesException extends Exception {

    private final List<LoadNodesException> errors;

    public LoadSlicesException(List<LoadNodesException> errors) {
        super(String.format("Failed to load nodes for %s slices", errors.size()));
        this.errors = errors;
    }

    public List<LoadNodesException> getErrors() {
        return errors;
    }
}
