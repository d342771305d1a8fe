package filter2;

import androidx.annotation.NonNull;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

import net.branera.filterdatalib.japper.model.FilterMetaDataModel;
import net.branera.imagefilterlib.ui.FilterValue;

/**
 * Pairs a capability check, canApply, with applyFilter for the same GPUImageFilter filter type.
 */
public interface FilterHandler {
    void applyFilter(@NonNull GPUImageFilter gpuFilter, @NonNull FilterValue filterValue, @NonNull FilterMetaDataModel filterMetaData);
    boolean canApply(@NonNull GPUImageFilter gpuFilter);
}
