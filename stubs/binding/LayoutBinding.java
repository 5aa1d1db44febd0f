// Stand-in for the data-binding runtime's ViewDataBinding, which is not served: it inflates a layout, asks the
// mapper for its binding, and maps a layout's views into the slots a generated binding reads.
package binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Function;

public abstract class LayoutBinding {
    public final View root;
    public LayoutBinding containingBinding;

    protected LayoutBinding(View root) {
        this.root = root;
    }

    /**
     * Always inflates with attachToParent false, unlike the runtime's ViewDataBinding.inflate,
     * which takes that flag from its caller.
     */
    public static LayoutBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(layoutId, parent, false);
        return BindingUtil.mapper.getDataBinder(view, layoutId);
    }

    /**
     * Puts the root in slot 0, a view tagged "binding_N" in slot N and a view with an id in
     * viewsWithIds in its slot; an id in includes gets the binding its factory makes instead.
     */
    public static Object[] mapBindings(View root, int count, SparseArray<Function<View, LayoutBinding>> includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[count];
        mapView(root, bindings, includes, viewsWithIds);
        bindings[0] = root;
        return bindings;
    }

    private static void mapView(View view, Object[] bindings, SparseArray<Function<View, LayoutBinding>> includes, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            bindings[Integer.parseInt(((String) tag).substring(8))] = view;
        }
        int index = viewsWithIds.get(view.getId(), -1);
        if (index >= 0) {
            Function<View, LayoutBinding> include = includes.get(view.getId());
            bindings[index] = include != null ? include.apply(view) : view;
            if (include != null) {
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapView(group.getChildAt(i), bindings, includes, viewsWithIds);
            }
        }
    }

    /** Asks for every binding to be evaluated again; these layouts bind no expressions, so it redraws the root. */
    public void invalidateAll() {
        root.invalidate();
    }
}
