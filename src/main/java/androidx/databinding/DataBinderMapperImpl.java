/*
 * Registers one mapper with the merged mapper at construction, so every binding lookup is answered
 * by that mapper and by whatever it adds.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding compiler generates in an app: DataBindingUtil
 * loads it by this name and asks it for every binding. Generated, it starts from the app's own
 * mapper (pl.prilatro.obvolor.portal.DataBinderMapperImpl), whose collectDependencies brings in the
 * mappers of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code inside androidx.databinding constructs it.
   */
  DataBinderMapperImpl() {
    addMapper(new pl.prilatro.obvolor.portal.DataBinderMapperImpl());
  }
}
