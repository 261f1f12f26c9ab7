/*
 * Shows the sectioned country list in one column, with a side index bar that scrolls to a section
 * and a tap that returns a country to the caller. startActivity launches it for a result with the
 * background flag in the intent. onCreate reads that flag, builds the list and index, then wires
 * listeners; initListener needs the adapter and layout manager that initView creates. The pick
 * goes back under the extra key "CountryInfo" with RESULT_CODE.
 */
package com.dorratec.account.me.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MeCountryActBinding;
import com.dorratec.common.util.Screens;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.component.activity.SkinActivity;
import com.dorratec.component.util.SkinResources;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class CountryChooseActivity extends SkinActivity {
    public static final int REQUEST_CODE = 100;
    public static final int RESULT_CODE = 200;

    public static final String EXTRA_IS_BLACK_BG = "extra_is_black_bg";

    private MeCountryActBinding mBinding;
    private CountryAdapter mAdapter;

    /**
     * 目标位置在可见区域下方时置为 true，滚动后再补一次偏移
     */
    private boolean move;
    private GridLayoutManager mLayoutManager;

    private boolean mIsBlackBg = false;

    public static void startActivity(Activity activity, boolean isBlackBg) {
        Intent intent = new Intent(activity, CountryChooseActivity.class);
        intent.putExtra(EXTRA_IS_BLACK_BG, isBlackBg);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        mBinding = DataBindingUtil.setContentView(this, R.layout.me_country_act);
        mBinding.setClick(new ClickProxy());
        initData();
        initView();
        initListener();
    }

    private void initStatusBar() {
        StatusBarUtil.setStatusBarColor(getWindow(), SkinResources.getColor(this, R.color.com_color_white));
        StatusBarUtil.setStatusBarTextColor(getWindow(), true);
    }

    private void initData() {
        mIsBlackBg = getIntent().getBooleanExtra(EXTRA_IS_BLACK_BG, false);
        mBinding.setIsBlackBg(mIsBlackBg);
    }

    private void initView() {
        List<CountryInfo> list = CountryManager.getAllCountry(getResources());

        mAdapter = new CountryAdapter(mIsBlackBg);
        mAdapter.setData(list);

        //设置右侧SideBar的分组索引
        Set<String> sessionsSet = new LinkedHashSet<>(list.size());
        // The LinkedHashSet keeps index labels in the order their headers appear and drops
        // repeats, so the side bar matches the list top to bottom.
        for (CountryInfo countryInfo : list) {
            if (16 == countryInfo.getType()) {
                sessionsSet.add(countryInfo.getSession());
            }
        }
        mBinding.sbIndicator.setSideBarSessions(sessionsSet.toArray(new String[sessionsSet.size()]));

        mLayoutManager = new GridLayoutManager(this, 1);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvCountry.setLayoutManager(mLayoutManager);
        mBinding.rvCountry.setAdapter(mAdapter);
    }

    private void initListener() {
        // A result is set only for a non-null item, so a null click closes the screen with the
        // default cancelled result and the helper below returns null.
        mAdapter.setOnClickItemListener((v, position, item) -> {
            if (item != null) {
                Intent intent = new Intent();
                intent.putExtra("CountryInfo", item);
                setResult(RESULT_CODE, intent);
            }
            ActivityCompat.finishAfterTransition(this);
        });

        mBinding.sbIndicator.setOnTouchingSessionChangedListener(session -> {
            List<CountryInfo> datalist = mAdapter.getData();
            int findIndex = -1;
            for (CountryInfo countryInfo : datalist) {
                if (16 == countryInfo.getType() && countryInfo.getSession().equals(session)) {
                    findIndex = datalist.indexOf(countryInfo);
                    break;
                }
            }

            // A header at or above the first visible row is brought to the top by
            // scrollToPosition. A visible header is scrolled up by its own top offset: with first
            // visible 10 and header 13, child 3 is used, and a top of 300 px scrolls 300 px. A
            // header below the screen is only scrolled into view at the bottom edge, so move asks
            // the scroll listener for a further shift.
            if (findIndex >= 0) {
                int firstItem = mLayoutManager.findFirstVisibleItemPosition();
                int lastItem = mLayoutManager.findLastVisibleItemPosition();
                if (findIndex <= firstItem) {
                    mBinding.rvCountry.scrollToPosition(findIndex);
                } else if (findIndex <= lastItem) {
                    int top = mBinding.rvCountry.getChildAt(findIndex - firstItem).getTop();
                    mBinding.rvCountry.scrollBy(0, top);
                } else {
                    mBinding.rvCountry.scrollToPosition(findIndex);
                    move = true;
                }
            }

        });

        mBinding.rvCountry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int height = recyclerView.getHeight();
                // After the pending scroll lands, scrolling by the list height less 40 dp lifts
                // the header from the bottom edge; a 1000 px list with 40 dp at 120 px scrolls 880
                // px. The flag is cleared first because scrollBy fires onScrolled again and would
                // repeat the shift.
                if (move) {
                    move = false;
                    int part = height - Screens.dp2px(40.0F);
                    recyclerView.scrollBy(0, part);
                }
            }
        });
    }

    public class ClickProxy {
        public void goBack(View view) {
            ActivityCompat.finishAfterTransition(CountryChooseActivity.this);
        }
    }

    /**
     * Returns null unless both codes match and data is present, so callers can pass every
     * onActivityResult call through and test for null.
     */
    public static CountryInfo onActivityResultToGetCountryInfo(int requestCode, int resultCode, Intent data) {
        if (RESULT_CODE == resultCode && REQUEST_CODE == requestCode) {
            if (data != null) {
                return data.getParcelableExtra("CountryInfo");
            }
        }
        return null;
    }
}
