/*
 * Condition with an id, tested against and read from data nested first by string key and then by
 * RywKey.
 */
package ryw;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rywdata.UpdatedUser;

public interface RywCondition {
    public String getId();
    public boolean isMet(@NotNull Map<String, ? extends Map<RywKey, UpdatedUser>> allData);
    public UpdatedUser getRywData(@NotNull Map<String, ? extends Map<RywKey, UpdatedUser>> allData);
}
