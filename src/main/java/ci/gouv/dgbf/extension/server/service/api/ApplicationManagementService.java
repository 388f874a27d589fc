/*
 * Groups the request and response types of database initialisation. The request carries the audit
 * user and session, which the business test shows reaching the built audit. The response has no
 * fields.
 */
package ci.gouv.dgbf.extension.server.service.api;

import java.io.Serializable;

public interface ApplicationManagementService {

    class InitialiseDatabaseRequestDto implements Serializable {

        private String auditWho;
        private String auditSession;

        public String getAuditWho() {
            return auditWho;
        }

        public void setAuditWho(String auditWho) {
            this.auditWho = auditWho;
        }

        public String getAuditSession() {
            return auditSession;
        }

        public void setAuditSession(String auditSession) {
            this.auditSession = auditSession;
        }
    }

    class InitialiseDatabaseResponseDto implements Serializable {
    }
}
