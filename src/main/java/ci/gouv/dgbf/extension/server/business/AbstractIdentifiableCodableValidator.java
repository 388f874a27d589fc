/*
 * Adds code checks to the identifier validator, wording each message with the entity label read
 * from persistence.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractIdentifiableCodableValidator<T extends IdentifiableCodable> extends AbstractIdentifiableValidator<T> implements Serializable {
    
    private static final Logger LOGGER = Logger.getLogger(AbstractIdentifiableCodableValidator.class.getName());

    public boolean validateCodeBlank(String code,StringList messages) {
        // Example: with the label Compte, a null code appends "Code Compte est obligatoire" and
        // yields true.
        var isBlank = messages.addIfBlank(code,String.format("Code %s est obligatoire", name));
        LOGGER.log(Level.FINER,"Blanc code validé. entité = {0}, code = {1}, est blanc = {2}", new Object[]{name,code,isBlank});
        return isBlank;
    }
    
    public boolean validateCode(String code,StringList messages) {
        // The result is the blank flag alone, and callers read true as a rejected code.
        var bad = validateCodeBlank(code,messages);
        LOGGER.log(Level.FINER,"Code validé. entité = {0}, code = {1}, pas bon = {2}", new Object[]{name,code,bad});
        return bad;
    }
}
