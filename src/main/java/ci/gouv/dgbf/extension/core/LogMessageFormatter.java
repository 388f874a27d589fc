package ci.gouv.dgbf.extension.core;

import jakarta.enterprise.context.ApplicationScoped;

import java.io.Serializable;

/**
 * Injected into every business; none of its members is used yet.
 */
@ApplicationScoped
public class LogMessageFormatter implements Serializable {
}
