/*
 * One merged mapper for DataBindingUtil, built by adding the app module's mapper once in the
 * constructor.
 */
package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil loads: the app module's mapper and, through its
 * dependencies, those of the modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dorratec.remote.DataBinderMapperImpl());
    }
}
