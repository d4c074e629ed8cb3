// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served): DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Makes the binding of a layout from its inflated root(s); one mapper per module. */
public abstract class DataBinderMapper {
    /** The binding for this root, or null when the layout is not this mapper's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding of a layout with several roots (a merge), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id for a root tag such as "layout/x_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a variable id, or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
