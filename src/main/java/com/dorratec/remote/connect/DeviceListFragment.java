/*
 * Fills one device page with device bubbles split across two pop lists, and a tap on a bubble
 * starts a connection. Each page pairs the activity's ConnectViewModel, which holds the shared
 * cache queue and the current connect target, with its own DevicePageViewModel, whose init use
 * case must report done before any bubble is placed. When init finishes or the queue changes,
 * refreshPops moves queued items into the lists until both are full, then reports fullness back to
 * ConnectViewModel. Connect events show or hide the bubble of the device being connected.
 */
package com.dorratec.remote.connect;

import widget.ConnectPopView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.remote.widge.data.PopUiData;

import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.remote.R;
import com.dorratec.remote.widge.PopListView;

import com.dorratec.remoteprotocol.data.DeviceInfoData;

import app.binding.DeviceListFragmentBinding;

import java.util.Queue;

import app.account.ui.ViewModelUtils;

import logging2.Logger2;


public class DeviceListFragment extends BaseBindingFragment {
    public DeviceListFragmentBinding binding;

    public DevicePageViewModel deviceViewModel;
    public ConnectViewModel viewModel;

    @NonNull
    @Override
    public int getLayoutId() {
        return R.layout.device_list_fragment;
    }

    @Override
    public void onBindingCreated(ViewDataBinding dataBinding) {
        binding = (DeviceListFragmentBinding) dataBinding;

        initViewModels();
        setupPopLists();
        observeData();
    }

    private void initViewModels() {
        viewModel = ViewModelUtils.obtainViewModel(requireActivity(), ConnectViewModel.class);
        // ViewModelProvider(this) scopes DevicePageViewModel to this page, so each page keeps its
        // own init state.
        deviceViewModel = new ViewModelProvider(this).get(DevicePageViewModel.class);
    }

    private void observeData() {
        viewModel.getConnectUseCase().getConnectEventLiveData().observe(this, connectEvent -> {
            switch (connectEvent) {
                case NONE:
                    // NONE leaves the bubble as it is; CONNECTING shows it, and every other event
                    // hides it.
                    break;

                case CONNECTING:
                    showPop(true);
                    break;

                default:
                    showPop(false);
                    break;
            }
        });

        // The delivered values are ignored; both this observer and the queue observer just call
        // refreshPops.
        deviceViewModel.getInitUseCase().getInitDoneLiveEvent().observe(this, ready -> onDeviceChanged(this, ready));

        viewModel.mPopUiDataCacheLiveData.observe(this, q -> onQueueChanged(this, q));
    }

    /**
     * 设备状态改变时刷新界面
     */
    public static void onDeviceChanged(DeviceListFragment fragment, Boolean connected) {
        fragment.refreshPops();
    }

    public static void onQueueChanged(DeviceListFragment fragment, Queue q) {
        fragment.refreshPops();
    }

    private void setupPopLists() {
        // prepareInit gets the root layout before any observer is added; both lists share one
        // click listener that hands the tapped item to viewModel.connect.
        deviceViewModel.getInitUseCase().prepareInit(binding.rootLayout);
        PopListView.OnItemClickListener itemClickListener = (position, view, item) -> viewModel.connect(item);
        binding.rvConnectTop.setOnItemClickListener(itemClickListener);
        binding.rvConnectBottom.setOnItemClickListener(itemClickListener);
    }

    public final boolean addPop(PopUiData<DeviceInfoData> popUiData) {
        boolean added;
        final boolean fullTop = binding.rvConnectTop.isFull();
        final boolean fullBottom = binding.rvConnectBottom.isFull();
        // If one list is full the item goes to the other; if both are full nothing is added and
        // false is returned.
        if (fullTop || fullBottom) {
            // 如果其中一个队列全满
            if (!fullTop) {
                added = binding.rvConnectTop.addPopAndCheckFull(popUiData);
            } else if (!fullBottom) {
                added = binding.rvConnectBottom.addPopAndCheckFull(popUiData);

            } else {
                added = false;
            }
        } else {
            // 如果两个队列都还有空位
            if (binding.rvConnectTop.getDataSize() <= binding.rvConnectBottom.getDataSize()) {
                added = binding.rvConnectTop.addPopAndCheckFull(popUiData);
            } else {
                added = binding.rvConnectBottom.addPopAndCheckFull(popUiData);
            }
        }

        Logger2.debug("addAPop, popUiData:%s, added:%s", popUiData, added);
        return added;
    }

    public final ConnectPopView findPopView(PopUiData<DeviceInfoData> curConnectData, PopListView popListView) {
        ConnectPopView pop = null;
        // The data index is used as the child index, so this relies on children being in data
        // order; it returns null when the item is absent or the child is not a ConnectPopView.
        int index = popListView.getData().indexOf(curConnectData);
        if (index >= 0) {
            View view = popListView.getChildAt(index);
            if (view instanceof ConnectPopView) {
                pop = (ConnectPopView) view;
            }
        }

        return pop;
    }

    public final void showPop(boolean show) {
        PopUiData<DeviceInfoData> popUiData = viewModel.getCurConnectData();
        if (popUiData != null) {
            // The top list is searched first, then the bottom list.
            ConnectPopView pop = findPopView(popUiData, binding.rvConnectTop);
            if (pop == null) {
                pop = findPopView(popUiData, binding.rvConnectBottom);
            }

            if (pop != null) {
                if (show) {
                    pop.show();
                } else {
                    pop.hide();
                }
            }
        }
    }

    public final void refreshPops() {
        // Until init is done nothing is placed, and items stay in the queue.
        boolean connectingVisible = deviceViewModel.getInitUseCase().isInitDone();
        if (connectingVisible) {
            Queue<PopUiData<DeviceInfoData>> q = viewModel.mPopUiDataCacheLiveData.getValue();
            boolean added = false;
            while (!(binding.rvConnectTop.isFull() && binding.rvConnectBottom.isFull())) {
                // 循环更新两个队列
                PopUiData<DeviceInfoData> data = q.poll();
                if (data != null) {
                    // Once set, added stays true even if a later addPop returns false.
                    if (addPop(data) || added) {
                        added = true;
                    }
                } else {
                    break;
                }
            }

            if (added) {
                boolean ringFull = binding.rvConnectTop.isFull() && binding.rvConnectBottom.isFull();
                // updatePageFull is called only when at least one item was placed, with true only
                // when both lists are full.
                viewModel.updatePageFull(ringFull);
            }
        }
    }
}
