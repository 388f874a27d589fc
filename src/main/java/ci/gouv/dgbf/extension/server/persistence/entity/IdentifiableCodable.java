/*
 * Adds no members to Identifiable; Section and the validator test's entity implement it.
 */
package ci.gouv.dgbf.extension.server.persistence.entity;

public interface IdentifiableCodable extends Identifiable {
}
