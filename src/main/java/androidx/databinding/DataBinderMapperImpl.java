package androidx.databinding;

/**
 * Stands in for the root mapper the data-binding processor generates, which DataBindingUtil
 * creates. Each mapper added here brings its collectDependencies with it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.allaro.education.DataBinderMapperImpl());
    }
}
