/*
 * Tests the codable-namable validator's checks against a stub persistence that knows only "S01".
 * Each check must return true when it finds a problem and must append the expected message.
 * Lookups are counted to show that blank or null identifiers are rejected without querying
 * persistence. listenPostConstruct is called by hand before each test because the validator is
 * built with new, not by a container.
 */
package ci.gouv.dgbf.extension.server.business;

import static org.junit.jupiter.api.Assertions.*;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.persistence.IdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AbstractIdentifiableCodableNamableValidatorTest {

    /**
     * An anonymous instance, compared by identity with assertSame.
     */
    static final IdentifiableCodable SECTION = new IdentifiableCodable() {};

    /** The caller's part: a validator whose persistence holds one section, "S01". */
    static class Validator extends AbstractIdentifiableCodableNamableValidator<IdentifiableCodable> {
        /**
         * Counts calls to both lookup methods. Each getPersistence call returns a new stub, but
         * every stub increments this one field of the enclosing validator.
         */
        int lookups;

        @Override
        protected IdentifiablePersistence<IdentifiableCodable> getPersistence() {
            return new IdentifiablePersistence<>() {
                public String getName() { return "Section"; }
                public IdentifiableCodable getByIdentifier(String identifier) { lookups++; return "S01".equals(identifier) ? SECTION : null; }
                public Boolean isExistByIdentifier(String identifier) { lookups++; return "S01".equals(identifier); }
            };
        }
    }

    final Validator validator = new Validator();
    final StringList messages = new StringList();

    @BeforeEach
    void postConstruct() {
        validator.listenPostConstruct();
    }

    @Test
    void nullityIdentifierAndIdentifierSet() {
        // Each check returns true when it adds a message. A null instance, a " " identifier, an
        // empty set and a null set each add one, which gives the four messages asserted below.
        assertTrue(validator.validateNullity(null, messages));
        assertFalse(validator.validateNullity(SECTION, messages));
        assertTrue(validator.validateIdentifier(" ", messages));
        assertFalse(validator.validateIdentifier("S01", messages));
        assertTrue(validator.validateIdentifiers(Set.of(), messages));
        assertTrue(validator.validateIdentifiers(null, messages));
        assertFalse(validator.validateIdentifiers(Set.of("S01"), messages));

        assertEquals(List.of("Section est obligatoire", "Identifiant Section est obligatoire",
            "Un identifiant Section est obligatoire", "Un identifiant Section est obligatoire"), messages);
    }

    @Test
    void instanceByIdentifier() {
        assertSame(SECTION, validator.validateInstanceByIdentifier("S01", messages));
        assertTrue(messages.isEmpty());
        // An unknown identifier returns null and adds a not-found message.
        assertNull(validator.validateInstanceByIdentifier("S99", messages));
        assertEquals(List.of("Section n'existe pas"), messages);

        messages.clear();
        assertNull(validator.validateInstanceByIdentifier("", messages));
        assertEquals(List.of("Identifiant Section est obligatoire"), messages);
        // Two lookups, for "S01" and "S99"; the empty identifier was refused without one.
        assertEquals(2, validator.lookups);
    }

    @Test
    void existenceByIdentifier() {
        // With true, existence is required: "S01" passes and "S99" fails. With false, "S01" fails
        // because it already exists.
        assertFalse(validator.validateInstanceExistenceByIdentifier("S01", true, messages));
        assertTrue(messages.isEmpty());
        assertTrue(validator.validateInstanceExistenceByIdentifier("S99", true, messages));
        assertTrue(validator.validateInstanceExistenceByIdentifier("S01", false, messages));
        assertEquals(List.of("Section n'existe pas", "Section existe déjà"), messages);

        messages.clear();
        // The result is null, not true or false. A null identifier stops before any lookup, which
        // leaves three counted lookups.
        assertNull(validator.validateInstanceExistenceByIdentifier(null, true, messages));
        assertEquals(List.of("Identifiant Section est obligatoire"), messages);
        assertEquals(3, validator.lookups);
    }

    @Test
    void codeAndName() {
        assertFalse(validator.validateCode("S01", messages));
        assertFalse(validator.validateName("Section 01", messages));
        assertTrue(messages.isEmpty());
        // " " for the code and null for the name both count as missing values.
        assertTrue(validator.validateCode(" ", messages));
        assertTrue(validator.validateName(null, messages));
        assertEquals(List.of("Code Section est obligatoire", "Nom Section est obligatoire"), messages);
    }
}
