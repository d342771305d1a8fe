package net.branera.filterdatalib.japper.model;

/**
 * Value range of a filter: the slider progress is mapped onto minValue..maxValue. Equal bounds
 * mean the filter has no adjustable value.
 */
public class FilterMetaDataModel {

    private float minValue;
    private float maxValue;
    private float defaultValue;

    public FilterMetaDataModel(float minValue, float maxValue, float defaultValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.defaultValue = defaultValue;
    }

    public static FilterMetaDataModel empty() {
        return new FilterMetaDataModel(0f, 0f, 0f);
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return "FilterMetaDataModel(minValue=" + minValue + ", maxValue=" + maxValue + ", defaultValue=" + defaultValue + ")";
    }
}
