/*
 * Supplies a pager with one fragment and one tab title per PagerItemModel, in the order they were
 * added.
 */
package cat.ccma.tv3.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cat.ccma.tv3.model.PagerItemModel;

import java.util.ArrayList;
import java.util.List;

public class LivePagerAdapter extends FragmentPagerAdapter {

    private final List<PagerItemModel> itemsList = new ArrayList<>();

    public LivePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Adding does not notify the pager, so once it is attached the caller must call
     * notifyDataSetChanged for new pages to appear.
     */
    public void addItem(PagerItemModel item) {
        itemsList.add(item);
    }

    public void addAll(List<PagerItemModel> list) {
        itemsList.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        return itemsList.get(position).getPage();
    }

    @Override
    public int getCount() {
        return itemsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return itemsList.get(position).getTitle();
    }

}
