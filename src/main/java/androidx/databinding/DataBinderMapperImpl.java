package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name: it hands out the app's bindings.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.fenveria.tsf.DataBinderMapperImpl());
  }
}
