/*
 * Generic validator for persisted entities. Each check appends a message labelled with the entity
 * name to the caller's StringList and returns a flag or an instance, so callers can gather several
 * problems before throwing. Subclasses supply the persistence, which also provides the label
 * during post-construction. Lookup checks run only after the identifier passes its blank check, so
 * no query is made with a blank key.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.IdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.Identifiable;

import jakarta.annotation.PostConstruct;

import java.io.Serializable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractIdentifiableValidator<T extends Identifiable> implements Serializable {
    
    private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiableValidator.class.getName());
    
    /**
     * Entity label used in every message. It is null until initialize runs, so messages built
     * before post-construction would read null.
     */
    protected String name;
    
    @PostConstruct
    void listenPostConstruct(){
        initialize();
    }
    
    /**
     * Overridable; an override that skips this assignment leaves the label unset.
     */
    protected void initialize(){
        name = getPersistence().getName();
    }
    
    protected abstract IdentifiablePersistence<T> getPersistence();
    
    public boolean validateNullity(Object instance,StringList messages) {
        var isNull = messages.addIfNull(instance, String.format("%s est obligatoire", name));
        LOGGER.log(Level.FINEST, "Nullité validée. entité = {0} est nulle = {1}",new Object[]{name, isNull});
        return isNull;
    }
    
    public Boolean validateIdentifier(String identifier,StringList messages) {
        var isBlank = messages.addIfBlank(identifier, String.format("Identifiant %s est obligatoire", name));
        LOGGER.log(Level.FINER, "Identifiant validé. entité = {0}, identifiant = {1}, est blanc = {2}",new Object[]{name, identifier, isBlank});
        return isBlank;
    }
    
    public Boolean validateIdentifiers(Set<String> identifiers,StringList messages) {
        var isEmpty = messages.addIfCollectionEmpty(identifiers, String.format("Un identifiant %s est obligatoire", name));
        // The size is computed only for a non-null set, so a null set logs null instead of
        // failing.
        LOGGER.log(Level.FINER, "Ensemble Identifiants validé. entité = {0}, #identifiants = {1}, est vide = {2}",new Object[]{name, identifiers == null ? null : identifiers.size(), isEmpty});
        return isEmpty;
    }
    
    public T validateInstanceByIdentifier(String identifier,StringList messages) {
        T instance = null;
        var isBlank = validateIdentifier(identifier, messages);
        // Skipped for a blank identifier, which then returns null with only the blank message
        // added.
        if(!Boolean.TRUE.equals(isBlank)){
            instance = getPersistence().getByIdentifier(identifier);            
            // A missing entity adds "n'existe pas" and the method still returns null, so callers
            // must check the result or the messages.
            messages.addIfNull(instance, String.format("%s n'existe pas", name));
        }
        LOGGER.log(Level.FINER, "Instance validée. entité = {0}, identifiant = {1}, instance est nulle = {2}",new Object[]{name, identifier, instance == null});
        return instance;
    }
    
    /**
     * Returns null when the identifier is blank, since no lookup is made; otherwise true when
     * existence differs from mustExist.
     */
    public Boolean validateInstanceExistenceByIdentifier(String identifier,Boolean mustExist,StringList messages) {
        Boolean result = null;
        Boolean isExist = null;
        var isBlank = validateIdentifier(identifier, messages);
        if(!Boolean.TRUE.equals(isBlank)){
            isExist = getPersistence().isExistByIdentifier(identifier);
            // Example: with mustExist false and the identifier found, isExist is true, which is a
            // mismatch, so "existe déjà" is added and true is returned. With mustExist true and
            // the identifier found, nothing is added and false is returned.
            result = messages.addIfTrue(!isExist.equals(mustExist), String.format(Boolean.FALSE.equals(mustExist) ? "%s existe déjà" : "%s n'existe pas", name));
        }
        LOGGER.log(Level.FINER, "Instance existence validée. entité = {0}, identifiant = {1}, doit exister = {2}, existe = {3}",new Object[]{name, identifier,mustExist, isExist});
        return result;
    }
    
}
