/*
 * Dialog fragment that offers two rows; tapping one hands the destination to an installed map app
 * for driving navigation. The destination is read from the fragment arguments under the string
 * keys latitude, longitude and location. Each start method first checks the installed package list
 * with isAvilible and shows a toast instead of launching when the package is absent. Clicks reach
 * onViewClicked through the generated binding class, which also fills the two row fields.
 */
package zaltetia.com.jiache.dialogfragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.base.BaseDialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 导航Dialog
 * </pre>
 */
public class NavigationFragment extends BaseDialogFragment {

    /**
     * Assigned by NavigationFragment_ViewBinding; both rows route their clicks to onViewClicked.
     */
    @BindView(R.id.navigation_ll_baidu)
    LinearLayout mNavigationLlBaidu;
    @BindView(R.id.navigation_ll_gaode)
    LinearLayout mNavigationLlGaode;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_navigation;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R.id.navigation_ll_baidu, R.id.navigation_ll_gaode})
    public void onViewClicked(View view) {
        // Only the two bound ids are handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.navigation_ll_baidu:
                startNavi();
                break;
            case R.id.navigation_ll_gaode:
                startNaviGao();
                break;
        }
    }


    /**
     * 启动百度地图导航到参数中的目的地
     */
    public void startNavi() {

        // Matches the package name exactly, so the app must be installed under precisely
        // com.baidu.BaiduMap.
        boolean isBdMapInstalled = isAvilible(this.getContext(), "com.baidu.BaiduMap");
        if (!isBdMapInstalled) {
            showShortToast("您尚未安装百度地图或地图版本过低");
        } else {
            try {

                // Intent.getIntent parses the intent: URI, so everything before # becomes the data
                // URI, and the fields after it set the scheme to bdapp and the target package. For
                // example, latitude 39.9, longitude 116.4 and location A give
                // destination=latlng:39.9,116.4|name:A. A missing argument is concatenated as the
                // text null.
                Intent intent = Intent.getIntent("intent://map/direction?" +
                        "destination=latlng:" + getArguments().getString("latitude") + "," + getArguments().getString("longitude") + "|name:" + getArguments().getString("location") +        //终点
                        "&mode=driving&" +          //导航路线方式
                        "&src=appname" +
                        "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                startActivity(intent); //启动调用
            } catch (URISyntaxException e) {
                // A malformed URI is only logged and nothing is launched, so the user gets no
                // feedback in that case.
                Log.e("intent", e.getMessage());
            }
        }
    }
    /**
     * 启动高德APP坐标系为gcj02
     */
    public void startNaviGao() {
        boolean isGdMapInstalled = isAvilible(this.getContext(), "com.autonavi.minimap");
        if (!isGdMapInstalled) {
            showShortToast("您尚未安装高德地图或地图版本过低");
        } else {
            // No package is set on this intent; it is resolved through the androidamap scheme
            // handled by com.autonavi.minimap.
            Intent intent = new Intent();  //没有起点地址就是选择起点
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // Argument values are appended unencoded, so a location containing & or # would change
            // how the URI query is read.
            StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                    .append("appname")
                    .append("&poiname=")    //显示在地图的名称
                    .append(getArguments().getString("location"))
                    .append("&lat=")        //目的地纬度
                    .append(getArguments().getString("latitude"))
                    .append("&lon=")        //目的地经度
                    .append(getArguments().getString("longitude"))
                    .append("&dev=1")       //坐标系 1:gcj02
                    .append("&style=2");    //导航方式 2：驾车 3：步行 4:公交
            //将功能Scheme以URI的方式传入data
            Uri uri = Uri.parse(stringBuffer.toString());
            intent.setData(uri);
            startActivity(intent); //启动调用
        }
    }

    //判断应用是否安装
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Collects every installed package name and then checks membership, so the lookup is
            // exact and case-sensitive. A null package list yields false.
            for (int i = 0; i < packageInfos.size(); i++) {
                packageNames.add(packageInfos.get(i).packageName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


}
