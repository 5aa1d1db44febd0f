// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime), which is not served:
// a mapper from a layout id and its inflated views to their binding.
package binding;

import android.view.View;

import java.util.List;

public abstract class BinderMapper {
    public abstract List<BinderMapper> collectDependencies();

    public abstract LayoutBinding getDataBinder(View view, int layoutId);

    public abstract LayoutBinding getDataBinderForViews(View[] views, int layoutId);
}
