/*
 * Presents a teaching menu with four entries that each open a page: three start
 * ActivityVideoPlayer with a title and a remote video address, and the installation-standard entry
 * opens WebViewActivity on a bundled HTML asset. ActivityTeaching_ViewBinding wires the click
 * handler to the four views. The overridden hooks give the base class the layout, the page title
 * and the back button.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.view.View;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseActivity;

import butterknife.OnClick;

public class ActivityTeaching extends BaseActivity {

    /**
     * 得到页面标题
     *
     * @return
     */
    @Override
    protected String getActionBarTitle() {
        return getString(R.string.install_teaching);
    }

    @OnClick({R.id.tv_engineer_additional_vehicle_maintenance,
            R.id.tv_install_on_board_video,
            R.id.tv_jieyi_installation_standard,
            R.id.tv_video_of_engineers_loading_new_cars})
    public void onClick(View view) {

        // The player intent is the starting value, and the keys "title" and "video_url" are the
        // ones ActivityVideoPlayer reads back.
        Intent intent = new Intent(this, ActivityVideoPlayer.class);
        switch (view.getId()) {
            case R.id.tv_engineer_additional_vehicle_maintenance:
                intent.putExtra("title", getString(R.string.engineer_additional_vehicle_maintenance));
                intent.putExtra("video_url", "http://media.example/video/%E5%B7%A5%E7%A8%8B%E5%B8%88%E5%8A%A0%E8%BD%A6%E7%BB%B4%E6%8A%A4.mp4");
                break;
            case R.id.tv_install_on_board_video:
                intent.putExtra("title", getString(R.string.install_on_board_video));
                intent.putExtra("video_url", "http://media.example/video/%E8%BD%A6%E8%BD%BD%E5%AE%89%E8%A3%85%E8%A7%86%E9%A2%91.mp4");
                break;
            case R.id.tv_jieyi_installation_standard:
                // Replaces the intent rather than changing it, so this entry goes to
                // WebViewActivity and passes its page under "url" instead of "video_url".
                intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.jieyi_installation_standard));
                intent.putExtra("url", "file:///android_asset/html/捷依安装标准.html");
                break;
            case R.id.tv_video_of_engineers_loading_new_cars:
                intent.putExtra("title", getString(R.string.video_of_engineers_loading_new_cars));
                intent.putExtra("video_url", "http://media.example/video/%E5%B7%A5%E7%A8%8B%E5%B8%88%E5%8A%A0%E8%BD%A6%E6%96%B0%E8%A3%85.mp4");
                break;
            default:
                break;
        }
        // Launches whichever intent the switch left in place, so every branch shares this single
        // start call.
        startActivity(intent);
    }

    /**
     * 得到页面布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_teaching;
    }

    /**
     * 设置是否有返回按钮
     *
     * @return
     */
    @Override
    protected boolean hasBackButton() {
        return true;
    }

}
