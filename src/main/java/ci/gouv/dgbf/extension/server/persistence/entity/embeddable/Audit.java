/*
 * Holds one audit record, filled through chained calls that each set one field and return the same
 * instance. The identifier and a missing session come from random UUIDs, and the time from the
 * local clock. Nothing checks that every step ran, so a field whose setter was skipped stays null.
 */
package ci.gouv.dgbf.extension.server.persistence.entity.embeddable;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.UUID;

public class Audit implements Serializable {

    /**
     * Value that whatIsCreate stores; the business test compares getWhat against it.
     */
    public static final String WHAT_CREATE = "CREATION";

    private String identifier;
    private String functionality;
    private String what;
    private String who;
    private String session;
    private LocalDateTime when;

    public Audit generateIdentifier() {
        identifier = UUID.randomUUID().toString();
        return this;
    }

    public Audit setFunctionality(String functionality) {
        this.functionality = functionality;
        return this;
    }

    public Audit whatIsCreate() {
        what = WHAT_CREATE;
        return this;
    }

    public Audit setWho(String who) {
        this.who = who;
        return this;
    }

    /**
     * A null, empty or blank session becomes a fresh random UUID, so two blank calls give
     * different sessions; any other value is kept as given, untrimmed.
     */
    public Audit sessionIsNewIfBlank(String session) {
        this.session = session == null || session.isBlank() ? UUID.randomUUID().toString() : session;
        return this;
    }

    /**
     * Local date and time, with no zone or offset.
     */
    public Audit whenIsNow() {
        when = LocalDateTime.now();
        return this;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getFunctionality() {
        return functionality;
    }

    public String getWhat() {
        return what;
    }

    public String getWho() {
        return who;
    }

    public String getSession() {
        return session;
    }

    public LocalDateTime getWhen() {
        return when;
    }
}
