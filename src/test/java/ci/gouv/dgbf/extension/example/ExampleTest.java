/*
 * Captures standard output while the example runs with a blank audit user, an empty session, the
 * unknown identifier "S99" and an empty code and name. It then checks that the refusal was
 * printed, along with the five collected messages in check order. Output is restored in finally,
 * so a failing run still leaves System.out as it was.
 */
package ci.gouv.dgbf.extension.example;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Runs the example in Weld SE: the container injects the Thrower and names the entity after injection. */
class ExampleTest {

    @Test
    void refusalsAndMessagesComeFromTheContainer() {
        var standardOutput = System.out;
        var output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            Example.main(new String[]{" ", "", "S99", "", ""});
        } finally {
            System.setOut(standardOutput);
        }
        assertTrue(output.toString().contains("Refus : L'identifiant du l'utilisateur est obligatoire"), output::toString);
        assertTrue(output.toString().contains("Messages : [Section n'existe pas, Section est obligatoire, Section n'existe pas, Code Section est obligatoire, Nom Section est obligatoire]"), output::toString);
    }
}
