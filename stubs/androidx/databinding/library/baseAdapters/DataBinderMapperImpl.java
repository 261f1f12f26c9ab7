// Stand-in for the androidx.databinding runtime (not served by any registry), written from its callers.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

/** The mapper of the library's base adapters, which have no layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
