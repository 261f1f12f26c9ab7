/*
 * Binds a flat list of CountryInfo rows to a RecyclerView, where each row is either a section
 * header (type 16) or a country entry (type 32). The type stored on each item drives
 * getItemViewType, getItemLayout and onBindViewHolder alike, so one constant picks both the layout
 * and the binding class that holder.binding is cast to. The background flag from the constructor
 * goes to every bound row, and clicks on country rows go to the optional listener.
 */
package com.dorratec.account.me.country;

import com.dorratec.account.R;
import com.dorratec.account.databinding.MeCountryHeadItemBinding;
import com.dorratec.account.databinding.MeCountryLayoutItemBinding;
import com.dorratec.component.callback.OnItemClickListener;

public class CountryAdapter extends SimpleRecyclerAdapter<CountryInfo> {

    private OnItemClickListener<CountryInfo> mOnClickItemListener;

    private boolean mIsBlackBg = false;

    public CountryAdapter(boolean isBlackBg) {
        mIsBlackBg = isBlackBg;
    }

    public void setOnClickItemListener(OnItemClickListener<CountryInfo> onClickItemListener) {
        mOnClickItemListener = onClickItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            return getItem(position).getType();
        }
        return -1;
    }

    @Override
    public int getItemLayout(int viewType) {
        // Any other type, including the -1 returned for a null item, maps to layout 0.
        if (16 == viewType) {
            return R.layout.me_country_head_item;
        } else if (32 == viewType) {
            return R.layout.me_country_layout_item;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CountryInfo o = getItem(position);
        if (16 == o.getType()) {
            onBindHeadViewHolder(holder, position, o);
        } else if (32 == o.getType()) {
            onBindItemViewHolder(holder, position, o);
        }
    }

    private void onBindHeadViewHolder(ViewHolder holder, int position, CountryInfo countryInfo) {
        MeCountryHeadItemBinding binding = (MeCountryHeadItemBinding) holder.binding;
        binding.setHead(countryInfo.getSession());
        binding.setIndex(position);
        binding.setIsBlackBg(mIsBlackBg);
    }

    protected void onBindItemViewHolder(ViewHolder holder, final int position, final CountryInfo countryInfo) {
        MeCountryLayoutItemBinding binding = (MeCountryLayoutItemBinding) holder.binding;
        binding.setInfo(countryInfo);
        binding.setIsBlackBg(mIsBlackBg);

        // The listener field is read at click time, so a listener set after binding still gets
        // clicks; header rows get no click handler.
        holder.itemView.setOnClickListener(view -> {
            if (mOnClickItemListener != null) {
                mOnClickItemListener.onItemClick(view, position, countryInfo);
            }
        });
    }

}
