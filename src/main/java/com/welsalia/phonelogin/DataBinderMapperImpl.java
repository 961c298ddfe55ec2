/*
 * Turns layout ids, view tags and variable ids into this module's bindings and names.
 * getDataBinder takes an R.layout id, maps it to a private index, checks the root view's tag and
 * builds the matching Impl class. getLayoutId and convertBrIdToString are lookups in the reverse
 * direction. Every lookup returns null or 0 for keys it does not hold.
 */
package com.welsalia.phonelogin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welsalia.phonelogin.databinding.ActivityPhoneLoginBindingImpl;
import com.welsalia.phonelogin.databinding.LayoutUmengPhoneAutoLoginBindingImpl;

import java.util.HashMap;

/**
 * Data binding mapper of the phonelogin module: it maps the module's two layouts. The app's mapper
 * is asked first, so the app's own activity_phone_login binding wins for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Private indexes start at 1 because SparseIntArray.get returns 0 for an absent key, so 0
     * means "not a layout of this module".
     */
    private static final int LAYOUT_ACTIVITYPHONELOGIN = 1;

    private static final int LAYOUT_LAYOUTUMENGPHONEAUTOLOGIN = 2;

    /**
     * Maps R.layout ids to the private indexes that the switch in getDataBinder uses.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_umeng_phone_auto_login, LAYOUT_LAYOUTUMENGPHONEAUTOLOGIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_phone_login gives 1 and leads to
        // ActivityPhoneLoginBindingImpl. A layout id from elsewhere gives 0, and the method
        // returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The inflated root carries a "layout/<name>_0" tag. A known layout whose root has no
            // tag is a hard error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYPHONELOGIN: {
                    // The tag must match exactly; a known layout id with any other tag throws
                    // instead of building a binding.
                    if ("layout/activity_phone_login_0".equals(tag)) {
                        return new ActivityPhoneLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case LAYOUT_LAYOUTUMENGPHONEAUTOLOGIN: {
                    if ("layout/layout_umeng_phone_auto_login_0".equals(tag)) {
                        return new LayoutUmengPhoneAutoLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_umeng_phone_auto_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if (views == null || views.length == 0) {
            return null;
        }
        // For both known layouts this overload only checks that the first view has a tag. It
        // returns null in every case and never builds a binding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // This is the reverse of the tag check: the tag string maps back to its R.layout id. A
        // null or unknown tag gives 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id that is not listed.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(5);

        static {
            // Ids 1, 8, 11 and 15 are the variable ids that the binding classes' setVariable
            // methods test. Id 0 is data binding's "all properties" id.
            sKeys.put(0, "_all");
            sKeys.put(1, "appName");
            sKeys.put(8, "onClickGotoOtherLogin");
            sKeys.put(11, "page");
            sKeys.put(15, "viewModel");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/layout_umeng_phone_auto_login_0", R.layout.layout_umeng_phone_auto_login);
        }
    }
}
