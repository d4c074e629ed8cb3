package androidx.databinding;

/**
 * The app's mapper, as the data-binding compiler generates it: the app module's mapper, whose
 * collectDependencies brings in com.common.frame's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.solvenia.tj.DataBinderMapperImpl());
  }
}
