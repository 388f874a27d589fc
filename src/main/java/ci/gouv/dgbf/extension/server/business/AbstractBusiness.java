/*
 * Base for business classes. Validation helpers append French messages to a caller-supplied
 * StringList, and throwInputValidationException hands that list to a Thrower together with
 * BusinessInputValidationException.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.LogMessageFormatter;
import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.core.throwable.Thrower;

import jakarta.inject.Inject;

import java.io.Serializable;

public abstract class AbstractBusiness implements Serializable {
    
    @Inject protected Thrower thrower;
    @Inject protected LogMessageFormatter logMessageFormatter;
    
    protected static final String INPUTS_VALIDATED_LOG_MESSAGE_FORMAT = "Entreés validées. {0}";

    /**
     * Creates a new Thrower when injection has not set one, and keeps it for later calls.
     */
    protected Thrower thrower(){
        if(thrower == null)
            thrower = new Thrower();
        return thrower;
    }
    
    /**
     * Package-private replacement of the thrower that returns this, so calls can be chained.
     */
    AbstractBusiness thrower(Thrower thrower){
        this.thrower = thrower;
        return this;
    }
    
    protected void throwInputValidationException(StringList messages){
        thrower().doThrow(messages, BusinessInputValidationException.class, null);      
    }
    
    protected Boolean validateRequest(Object request, StringList messages){
        // The result of addIfNull is returned as the sign that the request was null.
        return messages.addIfNull(request, "La requête est obligatoire");
    }
    
    protected void validateAuditWho(String auditWho, StringList messages){
        messages.addIfBlank(auditWho, "L'identifiant du l'utilisateur est obligatoire");
    }
}
