/*
 * Merged mapper that starts from the app module's mapper, so lookups go through it and its
 * dependencies.
 */
package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name. It holds the app module's mapper,
 * which brings in its dependency mappers through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pririnex.xiaotu.DataBinderMapperImpl());
  }
}
