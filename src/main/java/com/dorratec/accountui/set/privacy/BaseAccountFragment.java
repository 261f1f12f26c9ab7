/*
 * Shared base for the account settings screens. Once the binding exists it sets the title bar
 * height from the screen class, and on screens that are not small it gives the commit button a
 * fixed width. It also builds bottom list dialogs sized by the same rule. Subclasses call
 * super.onBindingCreated before casting the binding, so these sizes are applied before their own
 * setup runs. A subclass can override getCommitButtonId to apply the width rule to another view.
 */
package com.dorratec.accountui.set.privacy;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountui.R;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.BottomListDialog;

public abstract class BaseAccountFragment extends BaseBindingFragment {

    //小屏title的高度
    public static final int  titleHeightSmall = DensityUtil.dpToPx(48);
    //大屏title的高度
    public static final int  titleHeightLarge = DensityUtil.dpToPx(56);

    /**
     * Width of bottom list dialogs on screens that are not small; the commit button reuses this
     * value, so both have the same width.
     */
    public static final int dialogWidth = DensityUtil.dpToPx(335);

    public static final int dialogMargin = DensityUtil.dpToPx(20);

    public static final int commitButtonWidth = dialogWidth;

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // With no binding or no attached context, nothing is resized and the layout keeps its own
        // sizes.
        if(binding != null){
            View view = binding.getRoot();
            if(getContext() != null) {
                boolean smallScreen = DensityUtil.isSmallScreen(getContext());
                View titleView = view.findViewById(R.id.view_title);
                // Layouts without a view_title view are skipped instead of failing.
                if(titleView != null){
                    ViewGroup.LayoutParams layoutParams = titleView.getLayoutParams();
                    layoutParams.height = smallScreen ? titleHeightSmall : titleHeightLarge;
                    titleView.setLayoutParams(layoutParams);
                }

                // 大屏时提交按钮使用固定宽度
                View commitButton = view.findViewById(getCommitButtonId());
                // On small screens the commit button keeps the width from its layout.
                if(commitButton != null && !smallScreen){
                    ViewGroup.LayoutParams layoutParams = commitButton.getLayoutParams();
                    layoutParams.width = commitButtonWidth;
                    commitButton.setLayoutParams(layoutParams);
                }

            }
        }
    }

    /**
     * Default id of the button that is widened on larger screens; subclasses whose button has
     * another id override this.
     */
    @IdRes
    public int getCommitButtonId(){
        return R.id.tv_commit;
    }

    public BottomListDialog createListDialog(){
        BottomListDialog dialog;
        // A detached fragment has no context, so it counts as a small screen and the dialog keeps
        // its default width and margin.
        if(getContext() != null ? DensityUtil.isSmallScreen(getContext()) : true){
            dialog = BottomListDialog.newInstance(AccountConfig.isDarkTheme());
        }else {
            dialog = BottomListDialog.newInstance(AccountConfig.isDarkTheme());
            dialog.width = dialogWidth;
            dialog.margin = dialogMargin;
        }
        return dialog;
    }
}
