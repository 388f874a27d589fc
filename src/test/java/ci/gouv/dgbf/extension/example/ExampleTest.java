package ci.gouv.dgbf.extension.example;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/** Runs the example in Weld SE: the container injects the beans and names the entity after injection. */
class ExampleTest {

    static String run(String... arguments) {
        var standardOutput = System.out;
        var output = new ByteArrayOutputStream();
        System.setOut(new PrintStream(output, true));
        try {
            Example.main(arguments);
        } finally {
            System.setOut(standardOutput);
        }
        return output.toString();
    }

    @Test
    void jobsRunInTheContainer() {
        var good = run("kouassi", "session-1", "S01", "01", "Présidence");
        assertTrue(good.contains("qui = kouassi, session = session-1"), good);
        assertTrue(good.contains("Messages : []"), good);

        var bad = run(" ", "", "S99", "", "");
        assertTrue(bad.contains("Refus : L'identifiant du l'utilisateur est obligatoire"), bad);
        assertTrue(bad.contains("Messages : [Section n'existe pas, Section est obligatoire, Section n'existe pas, Code Section est obligatoire, Nom Section est obligatoire]"), bad);
    }
}
