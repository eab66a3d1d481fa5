/*
 * Overrides onViewCreated with an empty body and does not call super.
 */
package zaltetia.com.jiache.base;

import android.os.Bundle;
import android.view.View;

public class ChildFragment extends BaseFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }
}
