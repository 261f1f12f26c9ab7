/*
 * RecyclerView adapter for a country list that mixes section headers and country rows, told apart
 * by each CountryInfo's type. The value from getItemViewType picks the layout in getLayoutRes, and
 * onBindViewHolder casts the holder's binding to the class that matches that type. Because of
 * this, the type, the layout and the binding class must stay in step. Clicks on country rows go to
 * the optional onItemClickListener.
 */
package ui.country;

import androidx.annotation.NonNull;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.country.CountryInfo;

import app.click.OnItemClickListener;
import binding.CountryHeadBinding;
import binding.CountryItemBinding;

public class CountryAdapter extends ItemAdapter<CountryInfo> {
    /**
     * Passed unchanged into both header and country bindings.
     */
    public final boolean blackBackground;
    public OnItemClickListener<CountryInfo> onItemClickListener;

    public CountryAdapter(boolean blackBackground) {
        this.blackBackground = blackBackground;
    }

    // 16：分组标题，32：国家条目
    @Override
    public int getLayoutRes(int viewType) {
        if (16 == viewType) {
            return R.layout.me_country_head_item;
        }

        if (32 == viewType) {
            return R.layout.me_country_layout_item;
        }

        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        CountryInfo countryInfo = getItem(position);

        if (16 == countryInfo.getType()) {
            bindHeader(holder, position, countryInfo);
        } else if (32 == countryInfo.getType()) {
            bindItem(holder, position, countryInfo);
        }
    }

    public final void bindHeader(ItemViewHolder holder, int position, CountryInfo countryInfo) {
        // This cast depends on type 16 mapping to the head layout in getLayoutRes.
        CountryHeadBinding binding = (CountryHeadBinding) holder.binding;
        binding.setSession(countryInfo.getSession());
        binding.setPosition(position);
        binding.setBlackBackground(blackBackground);
    }

    @Override
    public int getItemViewType(int position) {
        if (getItem(position) != null) {
            return getItem(position).getType();
        }
        // A null item yields -1, which matches neither layout type.
        return -1;
    }

    public void bindItem(ItemViewHolder holder, int position, CountryInfo countryInfo) {
        CountryItemBinding binding = (CountryItemBinding) holder.binding;
        binding.setCountryInfo(countryInfo);
        binding.setBlackBackground(blackBackground);

        // The lambda captures position and countryInfo when the row is bound but reads the
        // listener when clicked, so the listener may be set after binding.
        holder.itemView.setOnClickListener(v -> {
            if (this.onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, countryInfo);
            }
        });

    }


    public void setOnItemClickListener(OnItemClickListener<CountryInfo> onClickItemListener) {
        this.onItemClickListener = onClickItemListener;
    }

}
