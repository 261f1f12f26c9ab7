/*
 * Looks up the binding factory for a layout id in a static table and builds the binding from that
 * layout's root view after checking its tag. Layout ids missing from the table yield null, so
 * other mappers, including those listed by collectDependencies, can answer for them. Bindings with
 * several roots, lookups by tag alone and id-to-name conversion are not supported and return null
 * or 0.
 */
package com.dorratec.remote;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the app's binding layouts to the one binding class kept for each: one line per layout, layout id
 * to the binding's (component, root) constructor. The root of each layout carries the tag
 * "layout/&lt;name&gt;_0". The modules with mappers of their own are its dependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Makes the binding of a layout from its inflated root. */
    public interface BindingFactory {
        /**
         * Each implementation here is a binding class constructor reference taking the component
         * and the inflated root.
         */
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    /**
     * Keyed by layout resource id and filled once in the static block; afterwards it is only read,
     * so lookups from any thread see the finished table.
     */
    private static final SparseArray<BindingFactory> LAYOUTS = new SparseArray<>();

    static {
        // binding: begin
        LAYOUTS.put(R.layout.zyui_frag_confirm, app.databinding.ConfirmDialogBindingImpl::new);
        LAYOUTS.put(R.layout.zyui_frag_bottom_list_dialog, app.databinding.BottomListDialogBindingImpl::new);
        LAYOUTS.put(R.layout.zyui_pop_guide_layout, app.databinding.PopGuideLayoutBinding::new);
        // binding: end
        // shell: begin
        LAYOUTS.put(R.layout.update_dialog, app.binding.UpdateDialogBindingImpl::new);
        LAYOUTS.put(R.layout.dialog_service_terms_changed, app.binding.TermsDialogBindingImpl::new);
        LAYOUTS.put(R.layout.activity_agreement, app.binding.ActivityAgreementBindingImpl::new);
        LAYOUTS.put(R.layout.splash_frag, app.binding.SplashFragBindingImpl::new);
        LAYOUTS.put(R.layout.home_frag, app.binding.HomeBindingImpl::new);
        LAYOUTS.put(R.layout.agree_private_dialog, app.binding.AgreePrivateDialogBindingImpl::new);
        LAYOUTS.put(R.layout.set_frag, app.binding.SetBindingImpl::new);
        LAYOUTS.put(R.layout.set_about_frag, app.binding.FragmentSetAboutBindingImpl::new);
        LAYOUTS.put(R.layout.me_edit_profile_frag, app.binding.FragmentEditProfileBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_frag, app.binding.FeedbackFragmentBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_edit_frag, com.dorratec.remote.databinding.MeFeedbackEditFragBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_detail_frag, app.binding.FeedbackDetailBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_edit_add_frag, app.binding.FeedbackEditAddBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_detail_add_frag, app.binding.FeedbackDetailAddFragmentBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_detail_add_item, app.binding.FeedbackDetailAddItemBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_image_item, app.binding.FeedbackImageItemBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_item, com.dorratec.remote.databinding.MeFeedbackItemBindingImpl::new);
        LAYOUTS.put(R.layout.me_feedback_choose_pop, app.binding.FeedbackChoosePopBindingImpl::new);
        LAYOUTS.put(R.layout.base_list_frag, app.binding.TitleListBindingImpl::new);
        LAYOUTS.put(R.layout.base_load_empty_view, app.binding.LoadEmptyViewBindingImpl::new);
        LAYOUTS.put(R.layout.base_load_more_view, app.binding.BaseLoadMoreViewBindingImpl::new);
        LAYOUTS.put(R.layout.common_activity, app.binding.CommonActivityBindingImpl::new);
        LAYOUTS.put(R.layout.fragment_set_account_security, app.binding.FragmentSetAccountSecurityBindingImpl::new);
        // shell: end
        // account: begin
        // account: end
        // transport: begin
        LAYOUTS.put(R.layout.connect_fragment, app.binding.ConnectFragmentBindingImpl::new);
        LAYOUTS.put(R.layout.connecting_dialog, app.binding.ConnectingDialogBindingImpl::new);
        LAYOUTS.put(R.layout.device_list_fragment, app.binding.DeviceListFragmentBindingImpl::new);
        // transport: end
        // media: begin
        // media: end
        // camera: begin
        LAYOUTS.put(R.layout.camera_fragment, app.binding.CameraFragmentBindingImpl::new);
        LAYOUTS.put(R.layout.camera_rule_view_dialog, app.binding.RuleViewDialogBindingImpl::new);
        LAYOUTS.put(R.layout.layout_camera_fpv, app.binding.CameraFpvBindingImpl::new);
        // camera: end
    }

    /**
     * Both checks run only for layouts in the table, so an unknown layout never throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A missing layout id returns null before the view is touched, leaving the layout to
        // another mapper.
        BindingFactory factory = LAYOUTS.get(layoutId);
        if (factory == null) {
            return null;
        }
        // A view without a tag cannot be checked and is rejected outright.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        String name = view.getResources().getResourceEntryName(layoutId);
        // The expected tag is built from the layout's resource entry name, so home_frag requires
        // the tag "layout/home_frag_0"; a root carrying another layout's tag throws.
        if (!("layout/" + name + "_0").equals(tag)) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        // The factory receives the same root view that was checked, and that view becomes the
        // binding's root.
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of the app has several roots.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Nothing binds a view by its tag alone: the callers name the layout.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No id-to-name table is kept, so every id converts to null.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list and a fresh mapper instance are built on every call; only the account
        // module's mapper is listed.
        List<DataBinderMapper> result = new ArrayList<>();
        // account: begin
        result.add(new com.dorratec.accountui.DataBinderMapperImpl());
        // account: end
        return result;
    }
}
