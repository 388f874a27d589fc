/*
 * Runs the library in Weld SE with an in-memory section store. It first initialises the database
 * through the business, then sends the command-line identifier, code and name through each
 * validator check and prints every result. The persistence bean is application scoped, so the
 * business and the validator share one map, and "S01" or "S02" are found only if initialisation
 * was accepted. Every check appends to one StringList, so the printed list holds the messages in
 * check order.
 */
package ci.gouv.dgbf.extension.example;

import ci.gouv.dgbf.extension.core.StringList;
import ci.gouv.dgbf.extension.server.business.AbstractApplicationManagementBusiness;
import ci.gouv.dgbf.extension.server.business.AbstractIdentifiableCodableNamableValidator;
import ci.gouv.dgbf.extension.server.business.BusinessInputValidationException;
import ci.gouv.dgbf.extension.server.persistence.IdentifiablePersistence;
import ci.gouv.dgbf.extension.server.persistence.entity.IdentifiableCodable;
import ci.gouv.dgbf.extension.server.persistence.entity.embeddable.Audit;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseRequestDto;
import ci.gouv.dgbf.extension.server.service.api.ApplicationManagementService.InitialiseDatabaseResponseDto;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.Dependent;
import jakarta.inject.Inject;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jboss.weld.environment.se.Weld;

/**
 * Plays the caller's part: starts the library in Weld SE, initialises the database, then runs every
 * check of a validator. Arguments: audit user, audit session, identifier, code, name.
 */
public class Example {

    /**
     * The identifier is the map key; the store never checks code or name.
     */
    public record Section(String identifier, String code, String name) implements IdentifiableCodable, Serializable {}

    @ApplicationScoped
    public static class SectionPersistence implements IdentifiablePersistence<Section>, Serializable {
        /**
         * Keyed by identifier, so saving a section with an existing identifier replaces the
         * earlier one. ConcurrentHashMap throws on a null key, in get and containsKey as well as
         * put.
         */
        private final Map<String, Section> sections = new ConcurrentHashMap<>();

        public void save(Section section) { sections.put(section.identifier(), section); }
        /**
         * The validators put this name into their messages, for example "Section est obligatoire".
         */
        public String getName() { return "Section"; }
        public Section getByIdentifier(String identifier) { return sections.get(identifier); }
        public Boolean isExistByIdentifier(String identifier) { return sections.containsKey(identifier); }
    }

    @Dependent
    public static class SectionValidator extends AbstractIdentifiableCodableNamableValidator<Section> {
        /**
         * This is the same application-scoped instance the business saves into, so sections added
         * during initialisation are visible to these checks.
         */
        @Inject SectionPersistence persistence;

        @Override
        protected IdentifiablePersistence<Section> getPersistence() { return persistence; }
    }

    @Dependent
    public static class SectionBusiness extends AbstractApplicationManagementBusiness {
        @Inject SectionPersistence persistence;

        @Override
        protected void initialiseDatabase(Audit audit, InitialiseDatabaseResponseDto response) {
            persistence.save(new Section("S01", "01", "Présidence de la République"));
            persistence.save(new Section("S02", "02", "Assemblée nationale"));
            System.out.printf("Audit : identifiant = %s, fonctionnalité = %s, quoi = %s, qui = %s, session = %s, quand = %s%n",
                audit.getIdentifier(), audit.getFunctionality(), audit.getWhat(), audit.getWho(), audit.getSession(), audit.getWhen());
        }
    }

    public static void main(String[] arguments) {
        // All five arguments are read before the container starts; with fewer than five, an
        // ArrayIndexOutOfBoundsException is thrown first.
        String identifier = arguments[2], code = arguments[3], name = arguments[4];
        // Only these three bean classes are registered. Try-with-resources shuts the container
        // down after the checks.
        try (var container = new Weld().addBeanClasses(SectionPersistence.class, SectionValidator.class, SectionBusiness.class).initialize()) {
            var request = new InitialiseDatabaseRequestDto();
            request.setAuditWho(arguments[0]);
            request.setAuditSession(arguments[1]);
            // A refused request is printed and the checks still run. The business test shows that
            // a refusal happens before the subclass, so in that case nothing is saved and every
            // lookup fails.
            try {
                container.select(SectionBusiness.class).get().initialiseDatabase(request);
            } catch (BusinessInputValidationException exception) {
                System.out.println("Refus : " + exception.getMessage());
            }

            var validator = container.select(SectionValidator.class).get();
            // One list collects the messages from all the checks below, in call order.
            var messages = new StringList();
            var instance = validator.validateInstanceByIdentifier(identifier, messages);
            System.out.println("Instance par identifiant : " + instance);
            System.out.println("Instance nulle : " + validator.validateNullity(instance, messages));
            System.out.println("Identifiant blanc : " + validator.validateIdentifier(identifier, messages));
            // A blank identifier becomes an empty set so that this check reports it. For "S99" the
            // set is {"S99"} and no message is added.
            System.out.println("Ensemble d'identifiants vide : " + validator.validateIdentifiers(identifier == null || identifier.isBlank() ? Set.of() : Set.of(identifier), messages));
            // true requires the instance to exist. With "S99" this adds "Section n'existe pas" a
            // second time, after the one from the lookup by identifier.
            System.out.println("Existence manquante : " + validator.validateInstanceExistenceByIdentifier(identifier, true, messages));
            System.out.println("Code pas bon : " + validator.validateCode(code, messages));
            System.out.println("Nom pas bon : " + validator.validateName(name, messages));
            System.out.println("Messages : " + messages);
        }
    }
}
