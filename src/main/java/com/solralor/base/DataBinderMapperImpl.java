/*
 * Connects the eighteen layouts of this module to their data-binding classes for the androidx
 * data-binding runtime. getDataBinder turns a layout id into a code from 1 to 18 through
 * layoutIdToCode. It then checks that the root view's tag is the expected "layout/<name>_0" string
 * and builds the matching binding. getLayoutId works the other way, from a tag to a layout id,
 * through InnerLayoutIdLookup. collectDependencies adds the library's base adapters mapper so that
 * its ids resolve as well.
 */
package com.solralor.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.ActionDialogBindingImpl;
import app.base.EmptyStateRecyclerBinding;
import app.base.IconTextBindingImpl;
import app.base.ImageOnlyBindingImpl;
import app.base.ImageTextBindingImpl;
import app.base.ListLayoutBinding;
import app.base.LogoutDialogBindingImpl;
import app.base.MultiViewBindingImpl;
import app.base.PlaceholderBinding;
import app.base.ProgressBinding;
import app.base.RateDialogBinding;
import app.base.RatingDialogBinding;
import app.base.RetryBinding;
import app.base.SandClockBindingImpl;
import app.base.SearchBarBinding;
import app.base.ShapeImageBindingImpl;
import app.base.TextBindingImpl;
import app.base.ToastBindingImpl;

import com.allaro.education.R;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding codes used in getDataBinder.
    public static final SparseIntArray layoutIdToCode;

    static {
        // The capacity 18 equals the number of entries. Codes start at 1 because
        // SparseIntArray.get returns 0 for a missing key, so 0 can only mean "not a layout of this
        // module".
        SparseIntArray sparseIntArray = new SparseIntArray(18);
        layoutIdToCode = sparseIntArray;
        // For example, R.layout.dialog_instructions maps to 1, which selects case 1 in
        // getDataBinder and builds a RatingDialogBinding.
        sparseIntArray.put(R.layout.dialog_instructions, 1);
        sparseIntArray.put(R.layout.dialog_rating, 2);
        sparseIntArray.put(R.layout.dialog_retry, 3);
        sparseIntArray.put(R.layout.dialog_select, 4);
        sparseIntArray.put(R.layout.dialog_select_3, 5);
        sparseIntArray.put(R.layout.dialog_standard, 6);
        sparseIntArray.put(R.layout.item_dialog_text_image, 7);
        sparseIntArray.put(R.layout.item_dialog_text_image_3, 8);
        sparseIntArray.put(R.layout.item_dialog_text_only, 9);
        sparseIntArray.put(R.layout.item_indicator_dot, 10);
        sparseIntArray.put(R.layout.item_instruction, 11);
        sparseIntArray.put(R.layout.item_slider_image, 12);
        sparseIntArray.put(R.layout.item_snack_bar, 13);
        sparseIntArray.put(R.layout.layout_coming_soon_dialog, 14);
        sparseIntArray.put(R.layout.layout_logout_dialog, 15);
        sparseIntArray.put(R.layout.load_more_progress_item, 16);
        sparseIntArray.put(R.layout.place_holder, 17);
        sparseIntArray.put(R.layout.search_bar, 18);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Only one dependency is registered here, so the list is sized for exactly one mapper.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any layout id not in the table reads back as 0, so the method returns null before the
        // view is even inspected.
        int code = layoutIdToCode.get(layoutId);
        if (code <= 0) {
            return null;
        }
        // A binding is built only from a tagged root. A known layout whose root has no tag throws
        // instead of returning null, so a misinflated view is reported rather than skipped.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own tag string. Any other tag throws IllegalArgumentException
        // naming the layout and the tag received. For example, layoutId R.layout.dialog_retry
        // gives code 3, and tag "layout/dialog_retry_0" then yields a RetryBinding.
        switch (code) {
            case 1:
                if ("layout/dialog_instructions_0".equals(tag)) {
                    return new RatingDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_instructions is invalid. Received: " + tag);
            case 2:
                if ("layout/dialog_rating_0".equals(tag)) {
                    return new RateDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_rating is invalid. Received: " + tag);
            case 3:
                if ("layout/dialog_retry_0".equals(tag)) {
                    return new RetryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_retry is invalid. Received: " + tag);
            case 4:
                if ("layout/dialog_select_0".equals(tag)) {
                    return new ListLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
            case 5:
                if ("layout/dialog_select_3_0".equals(tag)) {
                    return new EmptyStateRecyclerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_3 is invalid. Received: " + tag);
            case 6:
                if ("layout/dialog_standard_0".equals(tag)) {
                    return new ActionDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_standard is invalid. Received: " + tag);
            case 7:
                if ("layout/item_dialog_text_image_0".equals(tag)) {
                    return new IconTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_text_image is invalid. Received: " + tag);
            case 8:
                if ("layout/item_dialog_text_image_3_0".equals(tag)) {
                    return new ImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_text_image_3 is invalid. Received: " + tag);
            case 9:
                if ("layout/item_dialog_text_only_0".equals(tag)) {
                    return new TextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_dialog_text_only is invalid. Received: " + tag);
            case 10:
                if ("layout/item_indicator_dot_0".equals(tag)) {
                    return new ImageOnlyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_indicator_dot is invalid. Received: " + tag);
            case 11:
                if ("layout/item_instruction_0".equals(tag)) {
                    return new MultiViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_instruction is invalid. Received: " + tag);
            case 12:
                if ("layout/item_slider_image_0".equals(tag)) {
                    return new ShapeImageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_slider_image is invalid. Received: " + tag);
            case 13:
                if ("layout/item_snack_bar_0".equals(tag)) {
                    return new ToastBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_snack_bar is invalid. Received: " + tag);
            case 14:
                if ("layout/layout_coming_soon_dialog_0".equals(tag)) {
                    return new SandClockBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_coming_soon_dialog is invalid. Received: " + tag);
            case 15:
                if ("layout/layout_logout_dialog_0".equals(tag)) {
                    return new LogoutDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_logout_dialog is invalid. Received: " + tag);
            case 16:
                if ("layout/load_more_progress_item_0".equals(tag)) {
                    return new ProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for load_more_progress_item is invalid. Received: " + tag);
            case 17:
                if ("layout/place_holder_0".equals(tag)) {
                    return new PlaceholderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for place_holder is invalid. Received: " + tag);
            case 18:
                if ("layout/search_bar_0".equals(tag)) {
                    return new SearchBarBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for search_bar is invalid. Received: " + tag);
        }
        // Reached only for a code outside 1 to 18, and the static table never stores such a code.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0 || layoutIdToCode.get(layoutId) <= 0) {
            return null;
        }
        if (views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer id = InnerLayoutIdLookup.sKeys.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only binding id 0 has a name, "_all", and every other id gives null.
        return localId == 0 ? "_all" : null;
    }

    // The root tag of each layout above and its layout id, for binding a view that was not inflated here.
    private static class InnerLayoutIdLookup {
        /**
         * The keys must match the tag strings checked in getDataBinder exactly, or getLayoutId and
         * getDataBinder will disagree. The nested holder class fills this map only when
         * getLayoutId first touches it, since the JVM initialises a class on first use.
         */
        static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<>(18);

        static {
        sKeys.put("layout/dialog_instructions_0", R.layout.dialog_instructions);
        sKeys.put("layout/dialog_rating_0", R.layout.dialog_rating);
        sKeys.put("layout/dialog_retry_0", R.layout.dialog_retry);
        sKeys.put("layout/dialog_select_0", R.layout.dialog_select);
        sKeys.put("layout/dialog_select_3_0", R.layout.dialog_select_3);
        sKeys.put("layout/dialog_standard_0", R.layout.dialog_standard);
        sKeys.put("layout/item_dialog_text_image_0", R.layout.item_dialog_text_image);
        sKeys.put("layout/item_dialog_text_image_3_0", R.layout.item_dialog_text_image_3);
        sKeys.put("layout/item_dialog_text_only_0", R.layout.item_dialog_text_only);
        sKeys.put("layout/item_indicator_dot_0", R.layout.item_indicator_dot);
        sKeys.put("layout/item_instruction_0", R.layout.item_instruction);
        sKeys.put("layout/item_slider_image_0", R.layout.item_slider_image);
        sKeys.put("layout/item_snack_bar_0", R.layout.item_snack_bar);
        sKeys.put("layout/layout_coming_soon_dialog_0", R.layout.layout_coming_soon_dialog);
        sKeys.put("layout/layout_logout_dialog_0", R.layout.layout_logout_dialog);
        sKeys.put("layout/load_more_progress_item_0", R.layout.load_more_progress_item);
        sKeys.put("layout/place_holder_0", R.layout.place_holder);
        sKeys.put("layout/search_bar_0", R.layout.search_bar);
        }
    }
}
