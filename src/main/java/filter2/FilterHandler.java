package filter2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import net.branera.filterdatalib.japper.model.FilterMetaDataModel;
import net.branera.imagefilterlib.ui.FilterValue;

/**
 * Pairs a capability check, canApply, with applyFilter for the same GPUImageFilter filter type.
 * The filter may be null (nothing built yet); implementations then leave it alone.
 */
public interface FilterHandler {
    void applyFilter(@Nullable GPUImageFilter gpuFilter, @NonNull FilterValue filterValue, @NonNull FilterMetaDataModel filterMetaData);
    boolean canApply(@Nullable GPUImageFilter gpuFilter);
}
