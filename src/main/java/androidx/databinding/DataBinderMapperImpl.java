package androidx.databinding;

// App-level mapper that DataBindingUtil creates by name; the app mapper brings in the library mappers.
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new net.branera.photo_editor_pro.DataBinderMapperImpl());
    }
}
