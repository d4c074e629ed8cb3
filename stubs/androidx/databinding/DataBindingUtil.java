// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): DataBindingUtil.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates or binds a layout through the app's mapper: androidx.databinding.DataBinderMapperImpl,
 * which the data-binding compiler would have generated beside the app (src/main/java). It is
 * looked up by name, so this runtime compiles before the app's mappers are in the build.
 */
public class DataBindingUtil {
    private static DataBinderMapper sMapper;

    private DataBindingUtil() {
    }

    private static synchronized DataBinderMapper mapper() {
        if (sMapper == null) {
            try {
                sMapper = (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("androidx.databinding.DataBinderMapperImpl is not in the build", e);
            }
        }
        return sMapper;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        int before = parent != null && attachToParent ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent == null || !attachToParent) {
            return bind(view, layoutId);
        }
        return bindAdded(parent, before, layoutId);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindAdded(content, 0, layoutId);
    }

    /** Binds the root of an inflated binding layout (or gives the binding it already has). */
    public static <T extends ViewDataBinding> T bind(View root) {
        T existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? mapper().getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(root, layoutId);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        T existing = getBinding(root);
        return existing != null ? existing : (T) mapper().getDataBinder(null, root, layoutId);
    }

    /** Binds the views that inflating layoutId added to parent from index start on. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindAdded(ViewGroup parent, int start, int layoutId) {
        int count = parent.getChildCount() - start;
        if (count == 1) {
            return bind(parent.getChildAt(start), layoutId);
        }
        View[] roots = new View[count];
        for (int i = 0; i < count; i++) {
            roots[i] = parent.getChildAt(start + i);
        }
        return (T) mapper().getDataBinder(null, roots, layoutId);
    }
}
