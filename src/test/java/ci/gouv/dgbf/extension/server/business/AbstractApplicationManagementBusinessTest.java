/*
 * Tests the base business's initialiseDatabase through a subclass that only records the audit and
 * response it is handed. A request's user and session must reach a fully built audit. A blank or
 * null session must be replaced by a new value on each call. A null request or a blank user must
 * be refused before the subclass runs.
 */
package ci.gouv.dgbf.extension.server.business;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseRequestDto;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseResponseDto;

import org.junit.jupiter.api.Test;

class AbstractApplicationManagementBusinessTest {

    /** The caller's part: keeps what the business hands it. */
    static class Business extends AbstractApplicationManagementBusiness {
        /**
         * These fields stay null until initialiseDatabase reaches the subclass; the refusal test
         * relies on that.
         */
        Audit audit;
        InitialiseDatabaseResponseDto response;

        @Override
        protected void initialiseDatabase(Audit audit, InitialiseDatabaseResponseDto response) {
            this.audit = audit;
            this.response = response;
        }
    }

    /**
     * JUnit creates a new test instance per method by default, so each test starts with a fresh
     * Business.
     */
    final Business business = new Business();

    static InitialiseDatabaseRequestDto request(String who, String session) {
        var request = new InitialiseDatabaseRequestDto();
        request.setAuditWho(who);
        request.setAuditSession(session);
        return request;
    }

    @Test
    void initialiseDatabaseHandsABuiltAuditAndReturnsTheResponse() {
        var response = business.initialiseDatabase(request("kouassi", "session-1"));

        assertSame(business.response, response);
        var audit = business.audit;
        assertNotNull(audit.getIdentifier());
        assertNotNull(audit.getWhen());
        assertEquals("INITIALISATION_BASE_DE_DONNEES", audit.getFunctionality());
        assertEquals(Audit.WHAT_CREATE, audit.getWhat());
        assertEquals("kouassi", audit.getWho());
        assertEquals("session-1", audit.getSession());
    }

    @Test
    void blankSessionGivesANewOneEachCall() {
        // Sessions " " and null each get a generated value. Comparing the two shows that a new one
        // is made per call rather than a fixed default.
        business.initialiseDatabase(request("kouassi", " "));
        var first = business.audit.getSession();
        business.initialiseDatabase(request("kouassi", null));

        assertFalse(first.isBlank());
        assertNotEquals(first, business.audit.getSession());
    }

    @Test
    void nullRequestOrBlankAuditUserIsRefusedBeforeTheSubclass() {
        var nullRequest = assertThrows(BusinessInputValidationException.class, () -> business.initialiseDatabase(null));
        assertEquals("La requête est obligatoire", nullRequest.getMessage());

        var blankWho = assertThrows(BusinessInputValidationException.class, () -> business.initialiseDatabase(request(" ", "session-1")));
        assertEquals("L'identifiant du l'utilisateur est obligatoire", blankWho.getMessage());

        // Still null after both refusals, which shows that neither reached the subclass.
        assertNull(business.audit);
    }
}
