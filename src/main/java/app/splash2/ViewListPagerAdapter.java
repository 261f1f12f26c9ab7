/*
 * Pages a fixed list of View objects in a ViewPager, where each page is the stored View itself.
 * Changes to the list go through the insert, add, remove and clear methods, which call
 * notifyDataSetChanged; since getItemPosition returns POSITION_NONE, the pager then rebuilds every
 * page. instantiateItem adds the stored View to the container and destroyItem takes it out again,
 * so a View must not already have another parent when its page is created.
 */
package app.splash2;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ViewListPagerAdapter extends PagerAdapter {
    public ArrayList<View> views;
    /**
     * The fraction of the pager's width each page takes; 1.0 means one full page.
     */
    public float pageWidth = 1.0f;

    public ViewListPagerAdapter() {
        this.views = new ArrayList<>(0);
    }

    public void insertView(int index, View view) {
        this.views.add(index, view);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        this.views.add(view);
        notifyDataSetChanged();
    }

    public void insertViews(int index, List<View> viewList) {
        this.views.addAll(index, viewList);
        notifyDataSetChanged();
    }

    public void addViews(List<View> viewList) {
        this.views.addAll(viewList);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the View itself, because instantiateItem returns it.
        container.removeView((View) object);
    }

    public int indexOfView(View view) {
        return this.views.indexOf(view);
    }

    public View getView(int index) {
        if (index < 0 || index >= this.views.size()) {
            // Out-of-range indexes give null here, while removeView(int) lets ArrayList throw for
            // the same index.
            return null;
        }
        return this.views.get(index);
    }

    public void removeView(int index) {
        this.views.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate each page after every data change, so
        // inserts and removals show up even though pages have no stable identity.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        return this.pageWidth;
    }

    public void clearViews() {
        this.views.clear();
        notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Throws IndexOutOfBoundsException if the pager asks for a position past the list.
        View view = this.views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison, matching the View returned by instantiateItem.
        return view == object;
    }

    public ViewListPagerAdapter(List<? extends View> viewList) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter.
        this.views = new ArrayList<>(viewList);
    }

    public ViewListPagerAdapter(List<? extends View> viewList, float weight) {
        this.views = new ArrayList<>(viewList);
        // Only widths strictly between 0 and 1 are kept; for example 0.8 shows part of the next
        // page, while 0 or 1.5 leave the full width of 1.0.
        if (weight > 0.0f && weight < 1.0f) {
            this.pageWidth = weight;
        }
    }
}
