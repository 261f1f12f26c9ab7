/*
 * Shows a list of countries grouped under letter headers, with a side index bar that jumps the
 * list to a letter, and returns the tapped country to the caller. Callers launch it through one of
 * the static start methods, which put the mode and an optional title into the intent and use
 * REQUEST_CODE. Later they pass onActivityResult's arguments to getCountryResult to read the
 * chosen CountryInfo back. onCreate styles the window, reads the mode and inflates the binding,
 * then builds the list and side bar before attaching listeners, because those listeners use the
 * adapter and layout manager that setupCountryList creates. pendingScroll carries a one-shot
 * scroll correction from the side-bar listener to the scroll listener.
 */
package com.dorratec.accountcoreui.country;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcoreui.R;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ColorUtil;

import app.base.BaseActivity;

import ui.country.CountryAdapter;
import ui.country.CountryLists;

import databinding.MeCountryActBinding;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.textbinding.ResourceUtil;

/**
 * 选择国家/地区
 */
public class CountryChooseActivity extends BaseActivity {

    /**
     * Holds an int, MODE_LIGHT or MODE_DARK, not a boolean; onCreate treats any value other than
     * MODE_DARK as light.
     */
    public static final String EXTRA_IS_BLACK_BG = "extra_is_black_bg";
    /**
     * Intent key for a title string that replaces the default area title, but only when it is
     * non-empty.
     */
    public static final String EXTRA_LANGUAGE = "extra_language";

    public static final int MODE_LIGHT = 0, MODE_DARK = 1;
    public static final int REQUEST_CODE = 100;
    /**
     * A custom result code, not Activity.RESULT_OK, so callers must compare against this value or
     * use getCountryResult.
     */
    public static final int RESULT_OK_CODE = 200;

    /**
     * Set when the side bar jumps to a header below the visible rows; the next onScrolled consumes
     * it to move the list once more.
     */
    public boolean pendingScroll;

    public CountryChooseActivity() {
        super(0);
    }

    /**
     * Bound to the layout as its click handler; back finishes through finishAfterTransition, so
     * any exit transition can run.
     */
    public class BackClickListener {

        public void onBackClick(View view) {
            ActivityCompat.finishAfterTransition(CountryChooseActivity.this);
        }
    }

    /**
     * Returns null unless both codes match and data is present. A back press leaves the result at
     * RESULT_CANCELED, and a click on a null item finishes without setting one, so both give null
     * here.
     */
    public static CountryInfo getCountryResult(int requestCode, int resultCode, Intent data) {
        CountryInfo countryInfo = null;
        if (RESULT_OK_CODE == resultCode && REQUEST_CODE == requestCode) {
            if (data != null) {
                countryInfo = data.getParcelableExtra("CountryInfo");
            }
        }
        return countryInfo;
    }

    /**
     * Launches without a title, so the default area string stays in the title bar.
     */
    public static void startForResult(Activity context, int mode) {
        Intent intent = new Intent(context, CountryChooseActivity.class);
        intent.putExtra(EXTRA_IS_BLACK_BG, mode);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void startWithTitle(Activity context, int mode, String title) {
        Intent intent = new Intent(context, CountryChooseActivity.class);
        intent.putExtra(EXTRA_IS_BLACK_BG, mode);
        intent.putExtra(EXTRA_LANGUAGE, title);
        context.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Starting through the fragment delivers the result to the fragment's own onActivityResult
     * instead of the host activity's.
     */
    public static void startFromFragment(Fragment fragment, int mode, String title) {
        Intent intent = new Intent(fragment.getContext(), CountryChooseActivity.class);
        intent.putExtra(EXTRA_IS_BLACK_BG, mode);
        intent.putExtra(EXTRA_LANGUAGE, title);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    public MeCountryActBinding binding;
    public boolean darkMode;

    public CountryAdapter adapter;
    public GridLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On tablets the bar colours come from AccountConfig here; applyStatusBarStyle later
        // recolours them from the intent's mode.
        if (DensityUtil.isTablet(this)) {
            applyAccountStatusBar();
        } else {
            StatusBarUtil.setTranslucentStatus(getWindow(), false);
        }
        // A missing extra defaults to MODE_LIGHT, so darkMode is true only when the caller passed
        // MODE_DARK.
        darkMode = MODE_DARK == getIntent().getIntExtra(EXTRA_IS_BLACK_BG, MODE_LIGHT);

        // The binding must exist before the calls below, since they resize, style and fill its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.me_country_act);
        binding.setClickHandler(new BackClickListener());

        // Order matters: on tablets this overrides the colours from applyAccountStatusBar with
        // ones based on darkMode.
        applyStatusBarStyle();
        applyDarkMode();
        setupCountryList();
        setupListeners();
    }

    /**
     * 设置国家选择列表(RecyclerView) + 字母索引栏(SideBar)的数据源和布局
     */
    private void setupCountryList() {
        // A flat list that mixes header rows (type 16) and country rows in display order.
        List<CountryInfo> data = CountryLists.loadGroupedCountries(getResources());
        adapter = new CountryAdapter(darkMode);
        adapter.setItems(data);
        // 分组标题项 (type 16) 的首字母，去重并保持顺序
        Set<String> sessions = new LinkedHashSet<>(data.size());
        for (CountryInfo countryInfo : data) {
            if (16 == countryInfo.getType()) {
                sessions.add(countryInfo.getSession());
            }
        }
        binding.sideBar.setSideBarSessions(sessions.toArray(new String[0]));

        binding.sideBar.setDarkMode(darkMode);
        // A one-column grid acts as a vertical list; the side-bar listener reads the visible range
        // from this manager.
        layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.countryList.setLayoutManager(layoutManager);
        binding.countryList.setAdapter(adapter);
        // The default title is set first so that a non-empty title extra can replace it.
        binding.titleText.setText(ResourceUtil.getString(getResources(), R.string.me_area));
        String title = getIntent().getStringExtra(EXTRA_LANGUAGE);
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
    }

    public final void setupListeners() {
        // A null item closes the screen without setting a result, so getCountryResult gives the
        // caller null.
        adapter.setOnItemClickListener((v, position, item) -> {
            if (null != item) {
                Intent intent = new Intent();
                intent.putExtra("CountryInfo", item);
                setResult(RESULT_OK_CODE, intent);
            }
            ActivityCompat.finishAfterTransition(this);
        });
        // Finds the first header row for the touched letter, then tries to bring that header to
        // the top. If no header matches, position stays -1 and nothing scrolls.
        binding.sideBar.setOnTouchingSessionChangedListener(session -> {
            List<CountryInfo> items = adapter.getItems();
            int position = -1;
            for (CountryInfo item : items) {
                if (16 == item.getType() && item.getSession().equals(session)) {
                    position = items.indexOf(item);
                    break;
                }
            }
            if (position >= 0) {
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // At or above the first visible row, scrollToPosition alone puts the header at the
                // top.
                if (position <= firstPosition) {
                    binding.countryList.scrollToPosition(position);
                } else if (position <= lastPosition) {
                    // getChildAt counts only the attached children, so the adapter position is
                    // offset by the first visible one. For example, header 12 with rows 8 to 20
                    // showing is child 4, and scrolling by its top moves it to the top edge.
                    View child = binding.countryList.getChildAt(position - firstPosition);
                    int top = child.getTop();
                    binding.countryList.scrollBy(0, top);
                } else {
                    // Below the visible rows, scrollToPosition only scrolls far enough to show the
                    // header at the bottom, so a further pass is requested.
                    binding.countryList.scrollToPosition(position);
                    pendingScroll = true;
                }
            }
        });
        binding.countryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // After such a jump the header sits near the bottom, so scrolling by the list
                // height minus 40dp moves it up toward the top. The flag is cleared before
                // scrollBy, which reports its own onScrolled, so the correction runs only once.
                int offset = recyclerView.getHeight();
                if (pendingScroll) {
                    pendingScroll = false;
                    recyclerView.scrollBy(0, offset - DensityUtil.dp(40.0F));
                }
            }
        });
    }

    private void applyDarkMode() {
        binding.setDarkMode(darkMode);
    }

    /**
     * Tablets get a grey status bar in dark mode and a white one otherwise, with the
     * light-status-bar flag set when not dark, and a black navigation bar. Phones instead get a
     * 56dp title bar and a side bar inset 3dp at the top and bottom.
     */
    public final void applyStatusBarStyle() {
        if (DensityUtil.isTablet(this)) {
            int color = ColorUtil.getColorCompat(getResources(), darkMode ? R.color.color_set_gray : R.color.com_color_white, null);
            @ColorInt int statusBarColor = color;
            StatusBarUtil.setStatusBarColor(getWindow(), statusBarColor);
            boolean lightStatusBar = !darkMode;
            StatusBarUtil.setLightStatusBar(getWindow(), lightStatusBar);
            StatusBarUtil.setNavigationBarColor(getWindow(), ColorUtil.getColorCompat(getResources(), R.color.com_color_black, null));
        } else {
            StatusBarUtil.setTranslucentStatus(getWindow(), false);
            ViewGroup.LayoutParams layoutParams = binding.titleBar.getLayoutParams();
            layoutParams.height = DensityUtil.dp(56.0F);
            binding.titleBar.setLayoutParams(layoutParams);
            // This cast requires the side bar's parent to be a ConstraintLayout.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.sideBar.getLayoutParams();
            params.topMargin = DensityUtil.dp(3.0F);
            params.bottomMargin = DensityUtil.dp(3.0F);
            binding.sideBar.setLayoutParams(params);
        }
    }


    public final void applyAccountStatusBar() {
        // Colours come from AccountConfig.isCompactStyle(), not from the intent's mode. Only the window is
        // touched, so this can run before binding exists.
        int color = ColorUtil.getColorCompat(getResources(), AccountConfig.isCompactStyle()? R.color.color_set_gray : R.color.com_color_white, null);
        @ColorInt int statusBarColor = color;
        StatusBarUtil.setStatusBarColor(getWindow(), statusBarColor);
        boolean lightStatusBar = !AccountConfig.isCompactStyle();
        StatusBarUtil.setLightStatusBar(getWindow(), lightStatusBar);
        StatusBarUtil.setNavigationBarColor(getWindow(), ColorUtil.getColorCompat(getResources(), R.color.com_color_black, null));
    }


}
