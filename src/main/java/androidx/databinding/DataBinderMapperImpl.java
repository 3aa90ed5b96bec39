package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding compiler generates in an app: DataBindingUtil
 * loads it by this name and asks it for every binding. Generated, it starts from the app's own
 * mapper (pl.prilatro.obvolor.portal.DataBinderMapperImpl), whose collectDependencies brings in the
 * mappers of the libraries; while the app's mapper is out of the build, it starts from the
 * library mappers that are in it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new carbon.DataBinderMapperImpl());
    addMapper(new pl.draribex.foapp.apputils.DataBinderMapperImpl());
    addMapper(new pl.draribex.foapp.view.mobile.DataBinderMapperImpl());
    addMapper(new pl.draribex.lib.redgalaxyplayer.DataBinderMapperImpl());
    addMapper(new pl.galverex.amb.common.di.DataBinderMapperImpl());
  }
}
