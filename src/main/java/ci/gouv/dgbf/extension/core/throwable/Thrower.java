package ci.gouv.dgbf.extension.core.throwable;

import ci.gouv.dgbf.extension.core.StringList;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

@ApplicationScoped
public class Thrower implements Serializable {

    /**
     * Does nothing when there is no message; otherwise throws the type, built through its String
     * constructor with the messages joined by the separator (the line separator when null).
     */
    public void doThrow(StringList messages, Class<? extends RuntimeException> type, String separator) {
        // A null or empty list throws nothing, so callers may call this after every batch of
        // checks.
        if(messages == null || messages.isEmpty())
            return;
        RuntimeException exception;
        try {
            // getConstructor finds only a public constructor taking one String; other exception
            // types cannot be built here.
            exception = type.getConstructor(String.class).newInstance(String.join(separator == null ? System.lineSeparator() : separator, messages));
        } catch (ReflectiveOperationException reflectiveOperationException) {
            // A missing or failing constructor ends here, with its cause kept.
            throw new IllegalArgumentException(type.getName() + " ne peut être construite", reflectiveOperationException);
        }
        // Thrown outside the try, so the catch never wraps it.
        throw exception;
    }
}
