/*
 * Holds the state shared by every filter entry: display data such as name, preview url and the
 * foreground and background hex strings, a value range, an access tier, an origin, a container and
 * a runtime loading state. Each field is reached through a plain getter, and every field except
 * filterId also has a setter. isSuccess is the one derived value, and it is read only from the
 * loading state.
 */
package net.branera.filterdatalib.japper.model;

import app.filter.merge.FilterState;
import net.branera.imagedriplib.view.main.model.Origin;

/**
 * Common fields of every filter entry in the filters JSON. The concrete subclass is picked by the
 * "filterDataType" label. Origin, container and loading state are set by the app after decoding.
 */
public abstract class BaseFilterModel {

    /**
     * filterId is the only field with a getter and no setter, so it keeps whatever value the model
     * was built or decoded with.
     */
    private String filterId;
    private String filterName;
    private String filterPreviewUrl;
    private String filterForegroundHex;
    private String filterBackgroundHex;
    private FilterMetaDataModel filterMetaData;
    private AvailableType availableType;
    private Origin origin;
    private FilterTypeContainer filterTypeContainer;
    /**
     * Starts as the Idle singleton, so a model built through its constructor reports isSuccess
     * true until another state is set; transient keeps it out of Java serialization and out of
     * serializers that honour the modifier.
     */
    private transient FilterState filterLoadingState = FilterState.Idle.INSTANCE;

    public String getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public String getFilterPreviewUrl() {
        return filterPreviewUrl;
    }

    public void setFilterPreviewUrl(String filterPreviewUrl) {
        this.filterPreviewUrl = filterPreviewUrl;
    }

    public String getFilterForegroundHex() {
        return filterForegroundHex;
    }

    public void setFilterForegroundHex(String filterForegroundHex) {
        this.filterForegroundHex = filterForegroundHex;
    }

    public String getFilterBackgroundHex() {
        return filterBackgroundHex;
    }

    public void setFilterBackgroundHex(String filterBackgroundHex) {
        this.filterBackgroundHex = filterBackgroundHex;
    }

    public FilterMetaDataModel getFilterMetaData() {
        return filterMetaData;
    }

    public void setFilterMetaData(FilterMetaDataModel filterMetaData) {
        this.filterMetaData = filterMetaData;
    }

    public AvailableType getAvailableType() {
        return availableType;
    }

    public void setAvailableType(AvailableType availableType) {
        this.availableType = availableType;
    }

    public Origin getOrigin() {
        return origin;
    }

    public void setOrigin(Origin origin) {
        this.origin = origin;
    }

    public FilterTypeContainer getFilterTypeContainer() {
        return filterTypeContainer;
    }

    public void setFilterTypeContainer(FilterTypeContainer filterTypeContainer) {
        this.filterTypeContainer = filterTypeContainer;
    }

    public FilterState getFilterLoadingState() {
        return filterLoadingState;
    }

    public void setFilterLoadingState(FilterState filterLoadingState) {
        this.filterLoadingState = filterLoadingState;
    }

    /**
     * True once the model is ready to render: it is neither downloading its files nor failed.
     */
    public boolean isSuccess() {
        // Compares by identity with the Idle singleton, so any other state, or null after
        // setFilterLoadingState(null), gives false.
        return filterLoadingState == FilterState.Idle.INSTANCE;
    }
}
