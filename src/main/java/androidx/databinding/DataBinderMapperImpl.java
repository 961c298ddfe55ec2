package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates by name: it merges the app's mapper, which in turn
 * collects the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.alrilor.aibeautycamera.DataBinderMapperImpl());
  }
}
