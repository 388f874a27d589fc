/*
 * Runs database initialisation in two steps. The public initialiseDatabase first checks the
 * request and its auditWho, gathering every problem before reporting them together through the
 * inherited thrower. It then builds an Audit from the request's auditWho and auditSession under a
 * fixed functionality code. That audit and an empty response go to the subclass hook, which fills
 * the response that is returned.
 */
package ci.gouv.dgbf.extension.server.business;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseRequestDto;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseResponseDto;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractApplicationManagementBusiness extends AbstractBusiness implements Serializable {
	
	private static final Logger LOGGER = Logger.getLogger(AbstractApplicationManagementBusiness.class.getName());
    
    void validateInitialiseDatabaseInputs(InitialiseDatabaseRequestDto request) {
        var messages = new StringList();
        var requestNotValid = validateRequest(request, messages);
        // Boolean.TRUE.equals also lets a null result through. auditWho is read only when the
        // request is present, since a null request would fail on this call.
        if(!Boolean.TRUE.equals(requestNotValid)){
            validateAuditWho(request.getAuditWho(), messages);
        }
        // Called with all collected messages whatever they hold; the log below is reached only
        // when this call returns normally.
        throwInputValidationException(messages);

        LOGGER.log(Level.FINER, INPUTS_VALIDATED_LOG_MESSAGE_FORMAT, request);
    }

    public InitialiseDatabaseResponseDto initialiseDatabase(InitialiseDatabaseRequestDto request) {
        validateInitialiseDatabaseInputs(request);
        
        var response = new InitialiseDatabaseResponseDto();

        var audit = new Audit()
            .generateIdentifier().setFunctionality("INITIALISATION_BASE_DE_DONNEES")
            .whatIsCreate().setWho(request.getAuditWho()).sessionIsNewIfBlank(request.getAuditSession()).whenIsNow();

        initialiseDatabase(audit, response);

        return response;
    }

    protected abstract void initialiseDatabase(Audit audit, InitialiseDatabaseResponseDto response);
}
