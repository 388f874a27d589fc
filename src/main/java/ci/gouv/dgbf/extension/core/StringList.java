package ci.gouv.dgbf.extension.core;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Messages collected by the checks; each addIf method adds its message when its condition holds
 * and returns whether it held.
 */
public class StringList extends ArrayList<String> implements Serializable {

    /**
     * A null condition counts as false, so no message is added for it.
     */
    public boolean addIfTrue(Boolean condition, String message) {
        var holds = Boolean.TRUE.equals(condition);
        if(holds)
            add(message);
        return holds;
    }

    public boolean addIfNull(Object object, String message) {
        return addIfTrue(object == null, message);
    }

    public boolean addIfBlank(String string, String message) {
        // A null string counts as blank.
        return addIfTrue(string == null || string.isBlank(), message);
    }

    public boolean addIfCollectionEmpty(Collection<?> collection, String message) {
        // A null collection counts as empty.
        return addIfTrue(collection == null || collection.isEmpty(), message);
    }
}
