// Stand-in for the data-binding runtime's merged mapper, which is not served: the app's mapper plus the mappers
// it depends on, asked in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import binding.BinderMapper;
import binding.LayoutBinding;

public class DataBinderMapperImpl extends BinderMapper {
    private final List<BinderMapper> mappers = new ArrayList<>();

    public DataBinderMapperImpl() {
        BinderMapper app = new com.velrelor.bassboosterbluetooth.DataBinderMapperImpl();
        mappers.add(app);
        mappers.addAll(app.collectDependencies());
    }

    @Override
    public List<BinderMapper> collectDependencies() {
        return mappers;
    }

    @Override
    public LayoutBinding getDataBinder(View view, int layoutId) {
        for (BinderMapper mapper : mappers) {
            LayoutBinding binding = mapper.getDataBinder(view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public LayoutBinding getDataBinderForViews(View[] views, int layoutId) {
        for (BinderMapper mapper : mappers) {
            LayoutBinding binding = mapper.getDataBinderForViews(views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
