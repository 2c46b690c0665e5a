/*
 * Checked exception with no fields and only the default constructor, so it carries no message.
 */
package ru.bravania.sdk.tracksupport.domain.exception;

public class LoadRemoteNodesException extends Exception {
}
