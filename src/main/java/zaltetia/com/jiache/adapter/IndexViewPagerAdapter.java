/*
 * Supplies the two pages of a ViewPager2 hosted in a fragment: position 0 creates a
 * NewBillFragment and position 1 a MaintainFragment, each as a fresh instance.
 */
package zaltetia.com.jiache.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import zaltetia.com.jiache.fragment.MaintainFragment;
import zaltetia.com.jiache.fragment.NewBillFragment;

public class IndexViewPagerAdapter extends FragmentStateAdapter {
    public IndexViewPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new NewBillFragment();
            case 1:
                return new MaintainFragment();
        }
        // Reached only for positions other than 0 and 1, which the fixed count of 2 keeps the
        // pager from requesting.
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
