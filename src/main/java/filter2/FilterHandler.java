package filter2;

import androidx.annotation.NonNull;

import filters.i_2;

import net.branera.filterdatalib.japper.model.FilterMetaDataModel;
import net.branera.imagefilterlib.ui.FilterValue;

/**
 * Pairs a capability check, canApply, with applyFilter for the same i_2 filter type.
 */
public interface FilterHandler {
    void applyFilter(@NonNull i_2 gpuFilter, @NonNull FilterValue filterValue, @NonNull FilterMetaDataModel filterMetaData);
    boolean canApply(@NonNull i_2 gpuFilter);
}
