/*
 * Checked exception that lists node failures under an "all" wording; two errors give "Failed to
 * load nodes for all(2) slices", and a null list throws NullPointerException.
 */
package ru.bravania.sdk.tracksupport.domain.exception;

import java.util.List;

public class LoadTrackException extends Exception {

    private final List<LoadNodesException> errors;

    public LoadTrackException(List<LoadNodesException> errors) {
        super(String.format("Failed to load nodes for all(%s) slices", errors.size()));
        this.errors = errors;
    }

    public List<LoadNodesException> getErrors() {
        return errors;
    }
}
