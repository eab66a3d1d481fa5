/*
 * Collects install photos for one vehicle in up to ten categories, checks each required category
 * has enough of them, then uploads them and saves the resulting links with the vehicle record.
 * Each category has a three-column photo grid backed by its own adapter and a sample-image link;
 * which category rows are shown depends on counts and flags in the vehicle record passed in.
 * Picking photos goes through the PictureSelector gallery, and each category uses its own request
 * code so onActivityResult can route the result to the right adapter. On commit, checkPictureCount
 * gates updateImgs, which queues the non-empty categories. updateImg uploads one queue entry at a
 * time and copies the returned paths into the vehicle record; savePicture posts that record once
 * the queue is empty.
 */
package zaltetia.com.jiache.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.GridImageAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.ImageBean;
import zaltetia.com.jiache.bean.OrderDetailInfo;
import zaltetia.com.jiache.bean.UploadResultsBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.GlideEngine;
import zaltetia.com.jiache.widget.FullyGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen state lives in the view fields, the ten adapters, the vehicle record and the upload
 * queue; everything runs on the main thread, and the network results are switched back to it
 * through Transformer.
 */
public class ExtraCarUploadImagesActivity extends BaseActivity {

    /**
     * Each category pairs a RecyclerView photo grid with a LinearLayout sample link that opens a
     * reference image; the link is hidden once photos are chosen and shown again when the grid is
     * emptied.
     */
    @BindView(R.id.rv_driving_license)
    RecyclerView rvDrivingLicense;
    @BindView(R.id.ll_slxsz)
    LinearLayout llSlxsz;
    @BindView(R.id.rv_host_location)
    RecyclerView rvHostLocation;
    @BindView(R.id.ll_slzj)
    LinearLayout llSlzj;
    @BindView(R.id.rv_routing_position)
    RecyclerView rvRoutingPosition;
    @BindView(R.id.ll_slzx)
    LinearLayout llSlzx;
    @BindView(R.id.rv_temperature_position)
    RecyclerView rvTemperaturePosition;
    @BindView(R.id.ll_slwd)
    LinearLayout llSlwd;
    @BindView(R.id.rv_camera_location)
    RecyclerView rvCameraLocation;
    @BindView(R.id.ll_slsxt)
    LinearLayout llSlsxt;
    @BindView(R.id.rv_gate_magnetism)
    RecyclerView rvGateMagnetism;
    @BindView(R.id.ll_slmc)
    LinearLayout llSlmc;
    @BindView(R.id.rv_oil_rod)
    RecyclerView rvOilRod;
    @BindView(R.id.ll_slyg)
    LinearLayout llSlyg;
    @BindView(R.id.rv_adas)
    RecyclerView rvAdas;
    @BindView(R.id.ll_slzdaq1)
    LinearLayout llSlzdaq1;
    @BindView(R.id.rv_dsm)
    RecyclerView rvDsm;
    @BindView(R.id.ll_slzdaq2)
    LinearLayout llSlzdaq2;
    @BindView(R.id.rv_bsd)
    RecyclerView rvBsd;
    @BindView(R.id.ll_slzdaq3)
    LinearLayout llSlzdaq3;
    @BindView(R.id.btn_commit)
    MaterialButton btnCommit;
    /**
     * Whole-row containers for the categories that initData may hide; host location and routing
     * position have no such row, so they are always visible.
     */
    @BindView(R.id.rl_driving_license)
    RelativeLayout rlDrivingLicense;
    @BindView(R.id.rl_temperature_position)
    RelativeLayout rlTemperaturePosition;
    @BindView(R.id.rl_camera_location)
    RelativeLayout rlCameraLocation;
    @BindView(R.id.rl_gate_magnetism)
    RelativeLayout rlGateMagnetism;
    @BindView(R.id.rl_oil_rod)
    RelativeLayout rlOilRod;
    @BindView(R.id.rl_adas)
    RelativeLayout rlAdas;
    @BindView(R.id.rl_dsm)
    RelativeLayout rlDsm;
    @BindView(R.id.rl_bsd)
    RelativeLayout rlBsd;

    /**
     * Request codes passed to the gallery and matched in onActivityResult; each must be unique so
     * a result reaches the adapter that started it.
     */
    private static final int DRIVING_LICENCE_REQUEST = 1001;
    private static final int HOST_LOCATION_REQUEST = 1002;
    private static final int ROUTING_POSITION_REQUEST = 1003;
    private static final int TEMPERATURE_POSITION_REQUEST = 1004;
    private static final int GATE_MAGNETISM_REQUEST = 1005;
    private static final int OIL_ROD_REQUEST = 1006;
    private static final int ADAS_REQUEST = 1007;
    private static final int DSM_REQUEST = 1008;
    private static final int BSD_REQUEST = 1009;
    private static final int CAMERA_LOCATION_REQUEST = 1010;


    /**
     * One adapter per category; its list is the single source of the selected photos used for the
     * add, preview, validation and upload steps.
     */
    GridImageAdapter drivingLicenseAdapter;//行驶证自定义适配器
    GridImageAdapter hostLocationAdapter;//主机位置
    GridImageAdapter routingPositionAdapter;//走线位置
    GridImageAdapter temperaturePositionAdapter;//温度位置
    GridImageAdapter cameraLocationAdapter;//摄像头位置
    GridImageAdapter gateMagnetismAdapter;//门磁
    GridImageAdapter oilRodAdapter;//油杆
    GridImageAdapter adasAdapter;//adas
    GridImageAdapter dsmAdapter;//dsm
    GridImageAdapter bsdAdapter;//bsd


    /**
     * Progress dialog created on the first upload and reused for every later upload and the final
     * save.
     */
    private AlertDialog alertDialog;
    /**
     * Vehicle record from the launching Intent; it drives row visibility and required counts,
     * receives the uploaded links and is what savePicture sends. It may be null if the extra is
     * missing.
     */
    private OrderDetailInfo.CarsListBean carsListBean;
    /**
     * Queue of categories still to upload, in a fixed order; updateImgs fills it and each
     * successful upload removes the head.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();

    /**
     * Screen title shown by the base activity's action bar.
     */
    @Override
    protected String getActionBarTitle() {
        return "新装单详情";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extra_car_upload_images;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    /**
     * Wires every grid to a full-height three-column layout and an adapter with three callbacks:
     * add opens the gallery, delete restores the sample link when the grid becomes empty, and item
     * click opens a preview.
     */
    @Override
    public void initView() {
        rvDrivingLicense.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvHostLocation.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvRoutingPosition.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvTemperaturePosition.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        rvGateMagnetism.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvOilRod.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        rvAdas.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        rvDsm.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        rvBsd.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));

        rvCameraLocation.setLayoutManager(new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));


        // The add callback passes the adapter's own maximum and current list, so the gallery opens
        // with the existing photos already selected and the result replaces, rather than appends
        // to, the list.
        drivingLicenseAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(DRIVING_LICENCE_REQUEST,drivingLicenseAdapter.getSelectMax(),drivingLicenseAdapter.getList());
            }
        });
        // Only an empty grid brings the sample link back; deleting one of several photos leaves it
        // hidden.
        drivingLicenseAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) llSlxsz.setVisibility(View.VISIBLE);
            }
        });
        // Preview starts at the tapped position within this category's list.
        drivingLicenseAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,drivingLicenseAdapter.getList());
            }
        });
        // The remaining categories repeat the same three-callback pattern with their own request
        // code and sample link.
        hostLocationAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(HOST_LOCATION_REQUEST,hostLocationAdapter.getSelectMax(),hostLocationAdapter.getList());
            }
        });
        hostLocationAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) llSlzj.setVisibility(View.VISIBLE);
            }
        });
        hostLocationAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,hostLocationAdapter.getList());
            }
        });
        routingPositionAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(ROUTING_POSITION_REQUEST,routingPositionAdapter.getSelectMax(),routingPositionAdapter.getList());
            }
        });
        routingPositionAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) llSlzx.setVisibility(View.VISIBLE);
            }
        });
        routingPositionAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,routingPositionAdapter.getList());
            }
        });
        temperaturePositionAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(TEMPERATURE_POSITION_REQUEST,temperaturePositionAdapter.getSelectMax(),temperaturePositionAdapter.getList());
            }
        });
        temperaturePositionAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlwd.setVisibility(View.VISIBLE);
            }
        });
        temperaturePositionAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,temperaturePositionAdapter.getList());

            }
        });


        // Camera location is built out of declaration order, but adapters are independent, so the
        // order has no effect.
        cameraLocationAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(CAMERA_LOCATION_REQUEST,cameraLocationAdapter.getSelectMax(),cameraLocationAdapter.getList());

            }
        });
        cameraLocationAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlsxt.setVisibility(View.VISIBLE);
            }
        });
        // Item click opens the full-screen preview of the camera-location photos.
        cameraLocationAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() { /**预览*/
            @Override
            public void onItemClick(int position) {
                previewImg(position,cameraLocationAdapter.getList());
            }
        });

        gateMagnetismAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(GATE_MAGNETISM_REQUEST,gateMagnetismAdapter.getSelectMax(),gateMagnetismAdapter.getList());
            }
        });
        gateMagnetismAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlmc.setVisibility(View.VISIBLE);
            }
        });
        gateMagnetismAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,gateMagnetismAdapter.getList());
            }
        });


        oilRodAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(OIL_ROD_REQUEST,oilRodAdapter.getSelectMax(),oilRodAdapter.getList());
            }
        });
        oilRodAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlyg.setVisibility(View.VISIBLE);
            }
        });
        oilRodAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,oilRodAdapter.getList());

            }
        });


        adasAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(ADAS_REQUEST,adasAdapter.getSelectMax(),adasAdapter.getList());
            }
        });
        adasAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlzdaq1.setVisibility(View.VISIBLE);
            }
        });
        adasAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,adasAdapter.getList());
            }
        });

        dsmAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(DSM_REQUEST,dsmAdapter.getSelectMax(),dsmAdapter.getList());
            }
        });
        dsmAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlzdaq2.setVisibility(View.VISIBLE);
            }
        });
        dsmAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,dsmAdapter.getList());
            }
        });

        bsdAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(BSD_REQUEST,bsdAdapter.getSelectMax(),bsdAdapter.getList());
            }
        });
        bsdAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty)
                    llSlzdaq3.setVisibility(View.VISIBLE);
            }
        });
        bsdAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position,bsdAdapter.getList());
            }
        });

        // Adapters are attached only after all their callbacks are set, so no grid is ever shown
        // without its click handling.
        rvDrivingLicense.setAdapter(drivingLicenseAdapter);
        rvHostLocation.setAdapter(hostLocationAdapter);
        rvRoutingPosition.setAdapter(routingPositionAdapter);
        rvCameraLocation.setAdapter(cameraLocationAdapter);
        rvTemperaturePosition.setAdapter(temperaturePositionAdapter);
        rvGateMagnetism.setAdapter(gateMagnetismAdapter);
        rvOilRod.setAdapter(oilRodAdapter);
        rvAdas.setAdapter(adasAdapter);
        rvDsm.setAdapter(dsmAdapter);
        rvBsd.setAdapter(bsdAdapter);
    }

    /**
     * Reads the vehicle record and hides rows the vehicle does not need; with no record nothing is
     * hidden, and checkPictureCount then applies only its two base checks.
     */
    @Override
    public void initData() {
        // The extra is read under the key "carInfo" and cast to the serializable record type.
        carsListBean = (OrderDetailInfo.CarsListBean) getIntent().getSerializableExtra("carInfo");
        if (carsListBean != null) {
            // A count of zero means the vehicle has none of that device, so the whole row is
            // hidden; a positive count becomes the required photo number in checkPictureCount.
            if (carsListBean.temperatureNum == 0) {
                rlTemperaturePosition.setVisibility(View.GONE);
            }
            if (carsListBean.cameraNum == 0)
                rlCameraLocation.setVisibility(View.GONE);
            // The driving licence row stays visible only when freight is exactly "1"; an empty or
            // any other value hides it.
            if (TextUtils.isEmpty(carsListBean.freight) || !carsListBean.freight.equals("1")) {
                rlDrivingLicense.setVisibility(View.GONE);
            }
            if (carsListBean.magnetismNum == 0)
                rlGateMagnetism.setVisibility(View.GONE);
            if (carsListBean.oilRodNum == 0)
                rlOilRod.setVisibility(View.GONE);
            // An empty activeSafety, or the label checked here, hides all three active-safety rows
            // together; checkPictureCount uses the same test to decide whether those three are
            // required.
            if (TextUtils.isEmpty(carsListBean.activeSafety) || carsListBean.activeSafety.equals("无")) {
                rlAdas.setVisibility(View.GONE);
                rlDsm.setVisibility(View.GONE);
                rlBsd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for the commit button and the ten sample links; each link opens
     * SrcPhotoViewActivity with a bundled image resource id under the key "src".
     */
    @OnClick({R.id.btn_commit, R.id.ll_slxsz, R.id.ll_slzj, R.id.ll_slzx, R.id.ll_slwd, R.id.ll_slyg, R.id.ll_slmc, R.id.ll_slzdaq1, R.id.ll_slzdaq2, R.id.ll_slzdaq3, R.id.ll_slsxt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // Commit only validates here; the upload starts from checkPictureCount once every
                // check passes.
                checkPictureCount();
                break;
            case R.id.ll_slxsz:
                // The extra is an int resource id, not a file path or URL.
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slxsz));
                break;
            case R.id.ll_slzj:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzj));

                break;
            case R.id.ll_slzx:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzx));

                break;
            case R.id.ll_slwd:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slwd));
                break;
            case R.id.ll_slsxt:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slsxt));
                break;
            case R.id.ll_slmc:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slmc));
                break;
            case R.id.ll_slyg:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slyg));
                break;
            case R.id.ll_slzdaq1:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzdaq1));
                break;
            case R.id.ll_slzdaq2:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzdaq2));
                break;
            case R.id.ll_slzdaq3:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzdaq3));
                break;
            // Any other id bound here does nothing.
            default:
                break;
        }
    }

    /**
     * Checks the categories in a fixed order and stops at the first one that falls short, showing
     * a toast for that category only, so the user fixes problems one at a time.
     */
    private void checkPictureCount() {
        // Host location and routing position are always required, with at least one photo each,
        // whatever the record says.
        if (hostLocationAdapter.getList().size() == 0) {
            showShortToast("请拍摄主机安装位置照片");
            return;
        }
        if (routingPositionAdapter.getList().size() == 0) {
            showShortToast("请拍摄走线位置照片");
            return;
        }
        // Without a vehicle record, the per-device counts and the active-safety rule are skipped
        // and only the two base checks apply.
        if (carsListBean != null) {
            // Requires at least as many photos as devices: with temperatureNum 2 and one photo, 1
            // < 2 so the toast asks for 2 and nothing uploads; with 2 or 3 photos the check
            // passes.
            if (carsListBean.temperatureNum > 0 && (temperaturePositionAdapter.getList().size() < carsListBean.temperatureNum)) {
                showShortToast("请拍摄" + carsListBean.temperatureNum + "张温度位置照片");
                return;
            }
            if (carsListBean.cameraNum > 0 && (cameraLocationAdapter.getList().size() < carsListBean.cameraNum)) {
                showShortToast("请拍摄" + carsListBean.cameraNum + "张摄像头位置照片");
                return;
            }
            if (carsListBean.magnetismNum > 0 && (gateMagnetismAdapter.getList().size() < carsListBean.magnetismNum)) {
                showShortToast("请拍摄" + carsListBean.magnetismNum + "张门磁照片");
                return;
            }
            if (carsListBean.oilRodNum > 0 && (oilRodAdapter.getList().size() < carsListBean.oilRodNum)) {
                showShortToast("请拍摄" + carsListBean.oilRodNum + "张油杆照片");
                return;
            }
            // When active safety applies, ADAS, DSM and BSD each need at least one photo,
            // regardless of any count field.
            if (!TextUtils.isEmpty(carsListBean.activeSafety) && !carsListBean.activeSafety.equals("无")) {
                if (adasAdapter.getList().size() == 0) {
                    showShortToast("请拍摄ADAS照片");
                    return;
                }
                if (dsmAdapter.getList().size() == 0) {
                    showShortToast("请拍摄DSM照片");
                    return;
                }
                if (bsdAdapter.getList().size() == 0) {
                    showShortToast("请拍摄BSD照片");
                    return;
                }
            }
        }
        // Reached only after every check passes; the driving licence is never checked, so it
        // uploads only if photos were added.
        updateImgs();
    }

    /**
     * Rebuilds the upload queue from scratch on each commit, adding only categories that have
     * photos, in a fixed order that also sets the upload order.
     */
    private void updateImgs() {
        // Clearing first means a second commit after a failed upload starts again from the first
        // category instead of from where the previous attempt stopped.
        imageBeans.clear();
        if (drivingLicenseAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("行驶证", drivingLicenseAdapter.getList()));
        if (hostLocationAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("主机位置", hostLocationAdapter.getList()));
        if (routingPositionAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("走线位置", routingPositionAdapter.getList()));
        if (temperaturePositionAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("温度位置", temperaturePositionAdapter.getList()));
        if (cameraLocationAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("摄像头位置", cameraLocationAdapter.getList()));
        if (gateMagnetismAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("门磁", gateMagnetismAdapter.getList()));
        if (oilRodAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("油杆", oilRodAdapter.getList()));
        if (adasAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("ADAS", adasAdapter.getList()));
        if (dsmAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("DSM", dsmAdapter.getList()));
        if (bsdAdapter.getList().size() > 0)
            imageBeans.add(new ImageBean("BSD", bsdAdapter.getList()));



        // get(0) cannot fail here because checkPictureCount has already required host and routing
        // photos, so the queue always holds at least two entries.
        updateImg(imageBeans.get(0));
    }
    /**
     * Opens the image-only gallery with compression on and cropping off; maxSelectNum caps the
     * total selection, and passing the current list preselects it so the returned list is the full
     * new selection.
     */
    private void initCamera(int requestCode,int maxSelectNum,List<LocalMedia> selectedList){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .theme(R.style.picture_WeChat_style)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .isCompress(true)// 是否压缩 true or false
                .isEnableCrop(false)// 是否裁剪 true or false
                .selectionData(selectedList)
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(requestCode);
    }
    /**
     * Opens the library's external preview on the given list at the given index, with orientation
     * left to the device and the download option turned off.
     */
    private void previewImg(int position,List<LocalMedia> list){
        PictureSelector.create(this).themeStyle(R.style.picture_WeChat_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }
    /**
     * Routes a gallery result by request code to the matching category; cancelled or failed picks
     * leave the lists unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Request codes not listed here, such as those from other screens, fall through with
            // no effect.
            switch (requestCode) {
                case DRIVING_LICENCE_REQUEST:
                    drivingLicenseAdapter.setList(selectList);
                    drivingLicenseAdapter.notifyDataSetChanged();
                    llSlxsz.setVisibility(View.GONE);
                    break;
                case HOST_LOCATION_REQUEST:
                    hostLocationAdapter.setList(selectList);
                    hostLocationAdapter.notifyDataSetChanged();
                    llSlzj.setVisibility(View.GONE);
                    break;
                case ROUTING_POSITION_REQUEST:
                    routingPositionAdapter.setList(selectList);
                    routingPositionAdapter.notifyDataSetChanged();
                    llSlzx.setVisibility(View.GONE);
                    break;
                case TEMPERATURE_POSITION_REQUEST:
                    temperaturePositionAdapter.setList(selectList);
                    temperaturePositionAdapter.notifyDataSetChanged();
                    llSlwd.setVisibility(View.GONE);
                    break;
                case CAMERA_LOCATION_REQUEST:
                    cameraLocationAdapter.setList(selectList);
                    cameraLocationAdapter.notifyDataSetChanged();
                    llSlsxt.setVisibility(View.GONE);
                    break;
                case GATE_MAGNETISM_REQUEST:
                    gateMagnetismAdapter.setList(selectList);
                    gateMagnetismAdapter.notifyDataSetChanged();

                    llSlmc.setVisibility(View.GONE);
                    break;
                case OIL_ROD_REQUEST:
                    oilRodAdapter.setList(selectList);
                    oilRodAdapter.notifyDataSetChanged();
                    llSlyg.setVisibility(View.GONE);
                    break;
                case ADAS_REQUEST:
                    adasAdapter.setList(selectList);
                    adasAdapter.notifyDataSetChanged();
                    llSlzdaq1.setVisibility(View.GONE);
                    break;
                case DSM_REQUEST:
                    dsmAdapter.setList(selectList);
                    dsmAdapter.notifyDataSetChanged();
                    llSlzdaq2.setVisibility(View.GONE);
                    break;
                case BSD_REQUEST:
                    bsdAdapter.setList(selectList);
                    bsdAdapter.notifyDataSetChanged();
                    llSlzdaq3.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Uploads every photo of one category in a single multipart request and, on success, either
     * moves to the next queue entry or, when the queue is empty, saves the record; the chain is
     * strictly sequential because each call starts only from the previous response.
     */
    private void updateImg(ImageBean bean) {
        // The dialog cannot be cancelled so the user cannot leave mid-chain; only the failure
        // paths and savePicture close it.
        if (alertDialog == null) {
            alertDialog = new MaterialAlertDialogBuilder(this).create();
            alertDialog.setCancelable(false);
        }
        // The message is updated for each category while the dialog stays open across the chain.
        alertDialog.setMessage("正在上传" + bean.imageType + "图片...");
        if (!alertDialog.isShowing()) alertDialog.show();
        List<MultipartBody.Part> files = new ArrayList<>();
        // An empty or null image list yields a request with no file parts; updateImgs never queues
        // such a category.
        if (bean.images != null && bean.images.size() != 0) {
            for (int i = 0; i < bean.images.size(); i++) {
                LocalMedia media = bean.images.get(i);
                String path;
                // Picks the file to send: a compressed photo sends its compressed file; one not
                // compressed but cut sends the cut file; one neither compressed nor cut sends the
                // original. With compression on and cropping off in initCamera, compressed photos
                // take the last branch.
                if (media.isCut() && !media.isCompressed()) {
                    //裁剪过
                    path = media.getCutPath();
                } else if (!media.isCompressed() && (!media.isCut() || !media.isCompressed())) {
                    //原图
                    path = media.getPath();
                } else {
                    //压缩过
                    path = media.getCompressPath();
                }
                File file = new File(path);
                // Every part uses the same form field name "file" and keeps the local file name,
                // so the server receives a list under one field.
                RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                files.add(MultipartBody.Part.createFormData("file", file.getName(), imageBody)); // 添加新的图片文件
            }
        }

        // The response is expected to carry one stored path per uploaded file in data.
        sSharedApi.uploads(files).compose(Transformer.<UploadResultsBean>switchSchedulers(this, false)).subscribe(new CommonObserver<UploadResultsBean>(this) {
            @Override
            public void doOnNext(UploadResultsBean uploadResultsBean) {
                // Only a response code of "1" moves the queue forward. Any other code stores
                // nothing, starts no further request and closes the dialog.
                if (uploadResultsBean.code.equals("1")) {
                    List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> wxExtraCarsPictureEntities = new ArrayList<>();
                    // Each returned path becomes a picture entity holding the raw path and a full
                    // address built by adding a fixed prefix; the entities keep the server's
                    // order.
                    for (String path : uploadResultsBean.data) {
                        // The nested types are inner classes, so each entity needs a fresh
                        // enclosing OrderDetailInfo and CarsListBean instance just to be
                        // constructed.
                        OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                        entity.picUrl = path;
                        entity.url = "http://erp.example/erp/file/p/" + path;
                        wxExtraCarsPictureEntities.add(entity);
                    }
                    // The category label chosen in updateImgs selects which record field receives
                    // the links; the labels here must match those strings exactly or the links are
                    // dropped.
                    switch (bean.imageType) {
                        case "行驶证":
                            carsListBean.driving = wxExtraCarsPictureEntities;
                            break;
                        case "主机位置":
                            carsListBean.host = wxExtraCarsPictureEntities;
                            break;
                        case "走线位置":
                            carsListBean.routing = wxExtraCarsPictureEntities;
                            break;
                        case "温度位置":
                            carsListBean.temperature = wxExtraCarsPictureEntities;
                            break;
                        case "摄像头位置":
                            carsListBean.cameras = wxExtraCarsPictureEntities;
                            break;
                        case "门磁":
                            carsListBean.door = wxExtraCarsPictureEntities;
                            break;
                        case "油杆":
                            carsListBean.oilRod = wxExtraCarsPictureEntities;
                            break;
                        case "ADAS":
                            carsListBean.adas = wxExtraCarsPictureEntities;
                            break;
                        case "DSM":
                            carsListBean.dsm = wxExtraCarsPictureEntities;
                            break;
                        case "BSD":
                            carsListBean.bsd = wxExtraCarsPictureEntities;
                            break;
                    }
                    //从集合中删除已上传的
                    imageBeans.remove(0);
                    // An empty queue means every category has uploaded, so the collected links are
                    // saved next while the dialog stays open.
                    if (imageBeans.size() == 0) {
                        savePicture();
                    } else {
                        updateImg(imageBeans.get(0));
                    }
                } else {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void doOnError(Throwable e) {
                // A network or parsing failure stops the chain; already stored links stay in the
                // record, but the next commit rebuilds the queue and uploads every category again.
                showShortToast(e.getMessage());
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Sends the whole vehicle record, with the link lists filled in by the uploads, as a JSON body
     * built with Gson.
     */
    private void savePicture() {
        RequestBody bodyJson = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(carsListBean));

        sSharedApi.savePicture(bodyJson).compose(Transformer.<BaseData>switchSchedulers(this, false)).subscribe(new CommonObserver<BaseData>(this) {
            @Override
            public void doOnNext(BaseData data) {
                // The dialog closes whatever the code; only "1" finishes the screen, and any other
                // code leaves the user on it to try committing again.
                alertDialog.dismiss();
                if (data.code.equals("1")) {
                    finish();
                }
            }

            @Override
            public void onError(Throwable e) {
                showShortToast(e.getMessage());
                alertDialog.dismiss();

            }
        });
    }

}
