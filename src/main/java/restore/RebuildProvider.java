/*
 * Supplies the rebuild operations for a given package and database name.
 */
package restore;

import app.tools.RebuildOperation;

import java.util.List;

public interface RebuildProvider {
    List<RebuildOperation> getRebuildOperationsIfCurrentUser(String packName, String dbName);
}
