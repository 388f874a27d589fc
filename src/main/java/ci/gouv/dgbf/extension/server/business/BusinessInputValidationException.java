/*
 * Unchecked exception whose message carries the text of failed business input checks.
 */
package ci.gouv.dgbf.extension.server.business;

import java.io.Serializable;

public class BusinessInputValidationException extends RuntimeException implements Serializable {

    public BusinessInputValidationException(String message) {
        super(message);
    }
    
}
