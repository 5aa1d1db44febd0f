// Stand-in for the data-binding runtime's DataBindingUtil, which is not served: it holds the app's merged mapper.
package binding;

import androidx.databinding.DataBinderMapperImpl;

public class BindingUtil {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();
}
