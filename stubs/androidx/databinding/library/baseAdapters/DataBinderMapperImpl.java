// Stand-in for the data-binding base adapters library's mapper, which is not served: it maps no layout.
package androidx.databinding.library.baseAdapters;

import android.view.View;

import java.util.Collections;
import java.util.List;

import binding.BinderMapper;
import binding.LayoutBinding;

public class DataBinderMapperImpl extends BinderMapper {
    @Override
    public List<BinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    @Override
    public LayoutBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public LayoutBinding getDataBinderForViews(View[] views, int layoutId) {
        return null;
    }
}
