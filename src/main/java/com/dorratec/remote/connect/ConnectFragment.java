/*
 * Shows the camera scan-and-connect screen: a rotating scan pointer, a pulsing link icon and a
 * tabbed pager of device pages, all driven by ConnectViewModel. onBindingCreated sets up the view
 * model, the pager and the observers; onStart starts a scan, and onStop cancels any pending
 * connect and stops scanning. Scan-state events switch the tip text and the scan animation.
 * Connect events open the connecting dialog, show toasts or finish the host activity. Page data
 * grows the pager one tab at a time through DevicePagerAdapter, which keeps tab ids, page
 * fragments and an id-to-fragment map in step.
 */
package com.dorratec.remote.connect;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.remote.R;

import app.binding.ConnectFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import app.fragment.FragmentResources;

import app.account.ui.ViewModelUtils;

import logging2.Logger2;

import app.ui.AnimatorUtils;

import com.dorratec.remote.widge.data.PagePopUiData;
import com.dorratec.remoteprotocol.data.DeviceInfoData;

/**
 * 连接相机的碎片
 */
public class ConnectFragment extends BaseBindingFragment {

    /**
     * Obtained with the host activity as owner, as ConnectingDialog and DeviceListFragment also
     * do, so all three read the same scan and connect state.
     */
    public ConnectViewModel viewModel;

    public ConnectFragmentBinding binding;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.connect_fragment;
    }

    /**
     * Each animator is null while stopped, and the start methods stop any running one first, so
     * two animators never drive the same view.
     */
    public ObjectAnimator scanAnimator;
    public ObjectAnimator connectAnimator;

    public static ConnectFragment newInstance() {
        return new ConnectFragment();
    }

    /**
     * Set as the binding's presenter in initViewModel, so the layout's click handlers call these
     * methods.
     */
    public class ConnectActions {
        public void onCancelClick() {
            // Finishing with false gives the activity result 1001; 1003 is given only when a
            // device accepts the connection.
            finishWithResult(false);
        }

        public void onToggleScan() {
            // Chooses by the scan use case's current state, so one control both starts and stops
            // scanning.
            if (viewModel.getScanUseCase().isScanning()) {
                viewModel.getScanUseCase().stopScan();
            } else {
                viewModel.getScanUseCase().startScan();
            }
        }
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding) {
        binding = (ConnectFragmentBinding) dataBinding;

        // initViewModel must run first, because the binding, the presenter and every observer use
        // viewModel.
        initViewModel();
        configurePager();
        observeViewModel();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scanning runs only while the fragment is started. onStop cancels a pending connect and stops
        // the scan; a link the device agreed to stays up for the camera screen.
        viewModel.getScanUseCase().startScan();
    }

    @Override
    public void onStop() {
        super.onStop();
        viewModel.getConnectUseCase().cancelConnect();
        viewModel.getScanUseCase().stopScan();
    }

    private void initViewModel() {
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), ConnectViewModel.class);
        binding.setViewModel(viewModel);
        binding.setPresenter(new ConnectActions());
    }

    private void showToast(@StringRes int id) {
        ToastUtil.show(FragmentResources.getString(requireContext(), id));
    }

    private void observeViewModel() {
        // Only an empty or null list is handled here; non-empty page data is applied through
        // mPagePopUiDataLiveData and updatePage.
        viewModel.getScanUseCase().getDeviceListLiveData().observe(this, pageData -> {
            if (pageData == null || pageData.size() <= 0) {
                clearPages();
            }
        });

        viewModel.mScanStateLiveEvent.observe(this, scanState -> {
            Logger2.debug("scanState: %s", scanState);
            switch (scanState) {
                case SCANNING:
                    setScanViewVisible(false);
                    startScanAnimation();
                    break;
                // FAIL has no break: after the error toast it falls through into the COMPLETE and
                // CANCEL branch, so the tip is offered again and the pointer stops.
                case FAIL:
                    showToast(R.string.request_error);
                case COMPLETE:
                case CANCEL:
                    setScanViewVisible(true);
                    stopScanAnimation();
                    break;
                // NONE hides the tip outright, unlike COMPLETE and CANCEL.
                case NONE:
                    setScanViewVisible(false);
                    stopScanAnimation();
                    break;
            }
        });

        viewModel.mConnectEventLiveEvent.observe(this, connectEvent -> {
            Logger2.debug("connectEvent: %s", connectEvent);
            switch (connectEvent) {
                // Each CONNECTING event opens a new ConnectingDialog, which dismisses itself on
                // the next event that is not CONNECTING.
                case CONNECTING:
                    showConnectingDialog();
                    break;
                case CONNECTED_AGREE:
                    // Only an accepted connection closes the screen; reject, timeout and failure
                    // leave it open with a toast so another device can be picked.
                    finishWithResult(true);
                    break;
                case CONNECTED_REJECT:
                    showToast(R.string.connect_reject);
                    break;
                case CONNECTED_TIMEOUT:
                    showToast(R.string.connect_timeout);
                    break;
                case CONNECT_FAIL:
                    showToast(R.string.connect_fail);
                    break;
            }
        });

        viewModel.getConnectUseCase().getConnectStateLiveData().observe(this, connected -> {
            // The icon pulses while no link is up and stops once one is.
            if (connected) {
                stopConnectAnimation();
            } else {
                startConnectAnimation();
            }
        });

        viewModel.mPagePopUiDataLiveData.observe(this, this::updatePage);
        // The cache queue is only logged here; DeviceListFragment is what takes items from it.
        viewModel.mPopUiDataCacheLiveData.observe(this, q -> logQueue(q));
    }

    private void configurePager() {
        // Keeps up to 10 pages on each side of the shown one alive, so device pages are not
        // destroyed and rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(10);
    }

    /**
     * 显示连接中弹窗
     */
    public final void showConnectingDialog() {
        ConnectingDialog dialog = new ConnectingDialog();
        dialog.showDialog(getChildFragmentManager());
    }

    public final void startConnectAnimation() {
        // Stopping first also resets the icon's alpha before the new pulse begins.
        if (connectAnimator != null) {
            stopConnectAnimation();
        }
        connectAnimator = AnimatorUtils.createPulseAnimator(binding.wifiStateIcon, 1000L);
        connectAnimator.start();
    }

    public final void startScanAnimation() {
        if (scanAnimator != null) {
            stopScanAnimation();
        }
        Logger2.i("开始扫描动画");
        View view = binding.scanPointer;
        scanAnimator = AnimatorUtils.createRotationAnimator(view, 2000L);
        scanAnimator.start();

        // 设置旋转中心位置
        view.post(() -> {
            // The pivot is set in a posted runnable because width and height are still zero before
            // layout; once laid out, the pointer turns around its bottom-right corner.
            view.setPivotX(view.getWidth());
            view.setPivotY(view.getHeight());
        });
    }

    public final void stopConnectAnimation() {
        // Restores full opacity, so the icon is fully visible whatever point the pulse stopped at.
        binding.wifiStateIcon.setAlpha(1.0f);
        AnimatorUtils.cancelAnimator(connectAnimator);
        connectAnimator = null;
    }

    public final void stopScanAnimation() {
        Logger2.i("结束扫描动画");
        // Ends the animator rather than cancelling it, unlike stopConnectAnimation.
        AnimatorUtils.endAnimator(scanAnimator);
        scanAnimator = null;
    }

    public final void setScanViewVisible(boolean visible) {
        // The tip shows only when requested and no device has been found: for example, COMPLETE
        // with devices in the list still leaves the tip GONE.
        visible = visible & !viewModel.getScanUseCase().hasDevice();
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.tipText.setVisibility(visibility);
    }

    /**
     * 刷新相机pop
     *
     * @param pageUiDataList 入参
     */
    public final void updatePage(List<PagePopUiData<DeviceInfoData>> pageUiDataList) {
        Logger2.debug("updatePage,  %s", pageUiDataList);
        if (pageUiDataList == null || pageUiDataList.size() <= 0) {
            clearPages();
            return;
        }

        DevicePagerAdapter adapter = getPagerAdapter();
        // Adds only the missing tabs: 3 pages against 1 existing tab gives 2 calls to initTabs.
        // With fewer pages than tabs the count is negative, the loop is skipped and the existing
        // tabs stay.
        int size = pageUiDataList.size() - adapter.getCount();
        for (int i = 0; i < size; i++) {
            initTabs();
        }
    }

    /**
     * 清除相机pop
     */
    public final void clearPages() {
        DevicePagerAdapter adapter = getPagerAdapter();
        // The guard also keeps clearTabs away from a null tab list, since fragments becomes
        // non-empty only after addTab has created tabs.
        if (adapter.getCount() > 0) {
            adapter.clearTabs();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 新增一个页签并刷新Adapter
     */
    public final void initTabs() {
        DevicePagerAdapter adapter = getPagerAdapter();
        adapter.addTab();
        adapter.notifyDataSetChanged();

        // Linking again after each addition repopulates the TabLayout from the adapter, so the
        // loop below gives the custom layout to any tab that lacks one.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // 设置tab 内容布局
        for (int i = 0; i < adapter.getTabs().size(); i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab.getCustomView() == null) {
                tab.setCustomView(R.layout.item_tab_index_view);
            }
        }
        // 只有一个页签时隐藏tab栏，仍占位置
        binding.tabLayout.setVisibility(binding.tabLayout.getTabCount() == 1 ? View.INVISIBLE : View.VISIBLE);
        // 选中最后一个
        TabLayout.Tab tab = binding.tabLayout.getTabAt(adapter.getTabs().size() - 1);
        // Selecting the last tab shows the newest page and, unless it is already selected, fires
        // onTabSelected, which swaps its icon.
        tab.select();
    }

    public final void updateTabIcon(TabLayout.Tab tab, boolean selected) {
        // 设置tab栏选中和未选中图标
        View customView = tab.getCustomView();
        // A tab whose custom view is not an ImageView keeps its current look.
        if (!(customView instanceof ImageView)) {
            return;
        }

        ImageView imageView = (ImageView) customView;
        // The selected tab shows a bar shape and the others a circle.
        int resId = selected ? R.drawable.shape_rect_w20_h6_gray : R.drawable.shape_circle_gray;
        imageView.setImageResource(resId);
    }

    @NonNull
    public final DevicePagerAdapter getPagerAdapter() {
        DevicePagerAdapter adapter = (DevicePagerAdapter) binding.viewPager.getAdapter();
        // The adapter is created lazily on first use, so the tab listener below is added only
        // once, together with it.
        if (adapter == null) {
            adapter = new DevicePagerAdapter(getChildFragmentManager(),
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            binding.viewPager.setAdapter(adapter);
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    updateTabIcon(tab, true);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    updateTabIcon(tab, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        return adapter;
    }

    public static void logQueue(Queue queue) {
        Logger2.debug("扫描设备缓存队列,  %s", queue);
    }

    /**
     * tabs holds ids equal to the position at which each tab was added, fragments holds the page
     * fragments in tab order, and fragmentMap maps id to fragment. getCount reads fragments and
     * getItemId reads tabs, so the lists must stay the same length.
     */
    public class DevicePagerAdapter extends FragmentPagerAdapter {
        /**
         * 页签容器
         */
        public List<Integer> tabs;
        /**
         * fragment容器
         */
        public List<DeviceListFragment> fragments = new ArrayList<>();
        /**
         * 页签 和 fragment map
         */
        public Map<Integer, DeviceListFragment> fragmentMap = new HashMap<>();

        public DevicePagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        /**
         * 添加一个页签及其 fragment
         */
        public void addTab() {
            // The first call goes through setTabs with [0], which creates and maps the fragment;
            // later calls use the current size as the next id, so [0, 1] gets id 2. After
            // clearTabs the list is empty, not null, so ids restart at 0.
            if (tabs == null) {
                List<Integer> tabs = new ArrayList<>();
                tabs.add(0);
                setTabs(tabs);
            } else {
                int userId = tabs.size();
                DeviceListFragment fragment = new DeviceListFragment();
                tabs.add(userId);
                fragments.add(fragment);
                fragmentMap.put(userId, fragment);
            }
        }

        /**
         * 清空页签
         */
        public void clearTabs() {
            tabs.clear();
            fragments.clear();
            fragmentMap.clear();
        }

        public List<DeviceListFragment> getFragments() {
            return fragments;
        }

        public int getTabId(int index) {
            return tabs.get(index);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Besides the detach done by the base class, the fragment is removed from the child
            // manager, so a cleared page is not found by its item-id tag and attached again when a
            // new tab reuses that id.
            super.destroyItem(container, position, object);
            Logger2.verbose("destroyItem: %s, %s", position, object);
            if (!(object instanceof DeviceListFragment)) {
                return;
            }

            DeviceListFragment fragment = (DeviceListFragment) object;
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.remove(fragment);
            // Allowing state loss lets the removal commit even after the fragment's state has been
            // saved.
            transaction.commitAllowingStateLoss();
        }

        public List<Integer> getTabs() {
            return tabs;
        }

        public void setTabs(@NonNull List<Integer> tabs) {
            if (this.tabs == null) {
                // The first list is adopted itself; later lists are copied into it. fragments is
                // then rebuilt in tab order, reusing mapped fragments and creating any missing
                // ones.
                this.tabs = tabs;
            } else {
                this.tabs.clear();
                this.tabs.addAll(tabs);
            }

            fragments.clear();
            for (Integer tabId : this.tabs) {
                DeviceListFragment fragment = fragmentMap.get(tabId);
                if (fragment == null) {
                    fragment = new DeviceListFragment();
                    fragmentMap.put(tabId, fragment);
                }
                fragments.add(fragment);
            }
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Integer.hashCode returns the value itself, so the item id equals the tab id: 0, 1,
            // 2.
            return tabs.get(position).hashCode();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Returning POSITION_NONE for fragments no longer in the list makes ViewPager drop
            // them on notifyDataSetChanged; the default position result would keep them as
            // unchanged.
            int pos = -1;
            if (object instanceof DeviceListFragment) {
                DeviceListFragment f = (DeviceListFragment) object;
                pos = fragments.indexOf(f);
            }
            if (pos >= 0) {
                Logger2.debug("getItemPosition: %s", pos);
                return pos;
            }
            Logger2.debug("getItemPosition: POSITION_NONE");
            return POSITION_NONE;
        }
    }

    public void finishWithResult(boolean go2Ctrl) {
        // The cast assumes the host is ConnectActivity; any other host throws ClassCastException.
        ConnectActivity activity = (ConnectActivity) requireActivity();
        activity.finishWithResult(go2Ctrl);
    }
}
