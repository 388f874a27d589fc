package ci.gouv.dgbf.extension.server.persistence;

import ci.gouv.dgbf.extension.server.persistence.entity.Identifiable;

/**
 * Implemented by the library's callers; the validators read the entity name and look instances up
 * through it.
 */
public interface IdentifiablePersistence<T extends Identifiable> {

    /**
     * Starts every validator message, as in "Section n'existe pas".
     */
    String getName();

    T getByIdentifier(String identifier);

    Boolean isExistByIdentifier(String identifier);
}
