/*
 * Adds name checks on top of the code and identifier checks. The inherited entity label is reused
 * in both the message and the FINER logs.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractIdentifiableCodableNamableValidator<T extends IdentifiableCodable> extends AbstractIdentifiableCodableValidator<T> implements Serializable {
    
    private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiableCodableNamableValidator.class.getName());

    public boolean validateNameBlank(String name,StringList messages) {
        var isBlank = messages.addIfBlank(name,String.format("Nom %s est obligatoire", this.name));
        LOGGER.log(Level.FINER,"Blanc nom validé. entité = {0}, nom = {1}, est blanc = {2}", new Object[]{this.name,name,isBlank});
        return isBlank;
    }
    
    /**
     * Delegates only to the blank check, so true means a blank name was reported; the extra log
     * records the overall outcome.
     */
    public boolean validateName(String name,StringList messages) {
        var bad = validateNameBlank(name,messages);
        LOGGER.log(Level.FINER,"Nom validé. entité = {0}, nom = {1}, pas bon = {2}", new Object[]{this.name,name,bad});
        return bad;
    } 
}
