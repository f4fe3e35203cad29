package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it hands the app's layouts to the app's own
 * mapper, which falls back to the library mappers it lists.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.lorrodex.DataBinderMapperImpl());
  }
}
