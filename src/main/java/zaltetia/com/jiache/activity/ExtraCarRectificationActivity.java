/*
 * Lets a user rework the photos of one vehicle from an order and send the result back to the
 * server. The vehicle record arrives in the launching intent, and its saved picture URLs are
 * loaded into nine photo grids. The user adds images through a gallery picker or previews them
 * full screen. On commit, checkPictureCount enforces a minimum per category, then updateImgs
 * rebuilds the record's picture lists from the pictures already on the server and queues one
 * ImageBean per non-empty grid. updateImg uploads the local files of each queue head in turn and
 * appends the returned names to the record; when the queue empties, savePicture posts the whole
 * record as JSON. The record carsListBean and the queue imageBeans are the state these steps share
 * and change.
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
 * Each photo category has a request code, a grid RecyclerView with its own GridImageAdapter, and a
 * sample LinearLayout. The sample layout is hidden once the grid holds pictures and shown again
 * when its last picture is deleted; tapping it opens a reference image.
 */
public class ExtraCarRectificationActivity extends BaseActivity {

    /**
     * Request codes passed to the picker through initCamera. onActivityResult switches on them to
     * send the picked images back to the matching adapter, so each must stay distinct from the
     * others.
     */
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
     * Result code handed back to the caller, and only after the save request answers with code
     * "1".
     */
    public static final int RECTIFICA_RESULT_CODE_M = 103;
    @BindView(R.id.ll_slzj)
    LinearLayout llSlzj;
    @BindView(R.id.ll_slzx)
    LinearLayout llSlzx;
    @BindView(R.id.rv_host_location)
    RecyclerView rvHostLocation;
    @BindView(R.id.rv_routing_position)
    RecyclerView rvRoutingPosition;
    @BindView(R.id.ll_slwd)
    LinearLayout llSlwd;
    @BindView(R.id.rv_temperature_position)
    RecyclerView rvTemperaturePosition;
    @BindView(R.id.ll_slmc)
    LinearLayout llSlmc;
    @BindView(R.id.rv_gate_magnetism)
    RecyclerView rvGateMagnetism;
    @BindView(R.id.ll_slyg)
    LinearLayout llSlyg;
    @BindView(R.id.rv_oil_rod)
    RecyclerView rvOilRod;
    @BindView(R.id.ll_slzdaq1)
    LinearLayout llSlzdaq1;
    @BindView(R.id.rv_adas)
    RecyclerView rvAdas;
    @BindView(R.id.ll_slzdaq2)
    LinearLayout llSlzdaq2;
    @BindView(R.id.rv_dsm)
    RecyclerView rvDsm;
    @BindView(R.id.ll_slzdaq3)
    LinearLayout llSlzdaq3;
    @BindView(R.id.rv_bsd)
    RecyclerView rvBsd;
    @BindView(R.id.ll_slsxt)
    LinearLayout llSlsxt;
    @BindView(R.id.rv_camera_location)
    RecyclerView rvCameraLocation;
    @BindView(R.id.rl_temperature_position)
    RelativeLayout rlTemperaturePosition;
    @BindView(R.id.rl_camera_location)
    RelativeLayout rlCameraLocation;
    @BindView(R.id.rv_driving_license)
    RecyclerView rvDrivingLicense;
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
    @BindView(R.id.rl_driving_license)
    RelativeLayout rlDrivingLicense;
    @BindView(R.id.ll_slxsz)
    LinearLayout llSlxsz;

    /**
     * One adapter per category. Each one owns the LocalMedia list that its grid shows, and
     * checkPictureCount, updateImgs and the upload queue all read that same list.
     */
    GridImageAdapter hostLocationAdapter;
    GridImageAdapter routingPositionAdapter;
    GridImageAdapter temperaturePositionAdapter;
    GridImageAdapter cameraLocationAdapter;
    GridImageAdapter gateMagnetismAdapter;
    GridImageAdapter oilRodAdapter;
    GridImageAdapter adasAdapter;
    GridImageAdapter dsmAdapter;
    GridImageAdapter bsdAdapter;

    /**
     * Vehicle record read from the "carInfo" extra in initData. Its picture lists are rewritten
     * before upload, extended by each upload response, and finally sent whole as the save body.
     */
    private OrderDetailInfo.CarsListBean carsListBean;

    /**
     * Upload queue filled by updateImgs. updateImg uploads and removes the head one entry at a
     * time, so the order of entries decides the upload order.
     */
    private List<ImageBean> imageBeans = new ArrayList<>();

    /**
     * Progress dialog created on first use and reused across the whole queue, so each upload step
     * only changes its message.
     */
    private AlertDialog alertDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_extra_car_upload_images;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return "新装单整改";
    }

    @Override
    public void initView() {
        // Every category uses the same three-column vertical grid. The driving-license grid is set
        // up here too, but initData hides its section in every case.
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

        // Every category gets the same three callbacks. The add tile opens the picker with the
        // adapter's current images and cap. Deleting the last image shows the sample layout again.
        // Tapping an image opens the preview at that position.
        hostLocationAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Passing the current list as the selection pre-selects those images in the
                // picker, and onActivityResult then replaces the grid list with what comes back.
                initCamera(HOST_LOCATION_REQUEST, hostLocationAdapter.getSelectMax(), hostLocationAdapter.getList());
            }
        });
        hostLocationAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                // The adapter reports isEmpty after a delete. Only an empty grid brings the sample
                // layout back, so a partial delete leaves it hidden.
                if (isEmpty) {
                    llSlzj.setVisibility(View.VISIBLE);
                }
            }
        });
        hostLocationAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, hostLocationAdapter.getList());
            }
        });
        routingPositionAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(ROUTING_POSITION_REQUEST, routingPositionAdapter.getSelectMax(), routingPositionAdapter.getList());
            }
        });
        routingPositionAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlzx.setVisibility(View.VISIBLE);
                }
            }
        });
        routingPositionAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, routingPositionAdapter.getList());
            }
        });
        temperaturePositionAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(TEMPERATURE_POSITION_REQUEST, temperaturePositionAdapter.getSelectMax(), temperaturePositionAdapter.getList());
            }
        });
        temperaturePositionAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlwd.setVisibility(View.VISIBLE);
                }
            }
        });
        temperaturePositionAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, temperaturePositionAdapter.getList());
            }
        });
        cameraLocationAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(CAMERA_LOCATION_REQUEST, cameraLocationAdapter.getSelectMax(), cameraLocationAdapter.getList());
            }
        });
        cameraLocationAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlsxt.setVisibility(View.VISIBLE);
                }
            }
        });
        cameraLocationAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, cameraLocationAdapter.getList());
            }
        });
        gateMagnetismAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(GATE_MAGNETISM_REQUEST, gateMagnetismAdapter.getSelectMax(), gateMagnetismAdapter.getList());
            }
        });
        gateMagnetismAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlmc.setVisibility(View.VISIBLE);
                }
            }
        });
        gateMagnetismAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, gateMagnetismAdapter.getList());
            }
        });
        oilRodAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(OIL_ROD_REQUEST, oilRodAdapter.getSelectMax(), oilRodAdapter.getList());
            }
        });
        oilRodAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlyg.setVisibility(View.VISIBLE);
                }
            }
        });
        oilRodAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, oilRodAdapter.getList());
            }
        });
        adasAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(ADAS_REQUEST, adasAdapter.getSelectMax(), adasAdapter.getList());
            }
        });
        adasAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlzdaq1.setVisibility(View.VISIBLE);
                }
            }
        });
        adasAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, adasAdapter.getList());
            }
        });
        dsmAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(DSM_REQUEST, dsmAdapter.getSelectMax(), dsmAdapter.getList());
            }
        });
        dsmAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlzdaq2.setVisibility(View.VISIBLE);
                }
            }
        });
        dsmAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, dsmAdapter.getList());
            }
        });
        bsdAdapter = new GridImageAdapter(this, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                initCamera(BSD_REQUEST, bsdAdapter.getSelectMax(), bsdAdapter.getList());
            }
        });
        bsdAdapter.setOnDeleteCallBack(new GridImageAdapter.OnDeleteCallBack() {
            @Override
            public void onDelete(boolean isEmpty) {
                if (isEmpty) {
                    llSlzdaq3.setVisibility(View.VISIBLE);
                }
            }
        });
        bsdAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                previewImg(position, bsdAdapter.getList());
            }
        });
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

    @Override
    public void initData() {
        // The loops below read the record and each of its picture lists directly, so the extra and
        // those lists are expected to be present.
        carsListBean = (OrderDetailInfo.CarsListBean) getIntent().getSerializableExtra("carInfo");
        // Each saved picture becomes a LocalMedia whose path is its remote url. That http prefix
        // is what later lets updateImgs keep it and updateImg skip uploading it again.
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity routing : carsListBean.routing) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(routing.url);
            routingPositionAdapter.getList().add(localMedia);
        }
        // The sample layout is hidden whether or not the loop added anything. It comes back only
        // through a delete that empties the grid.
        llSlzx.setVisibility(View.GONE);
        routingPositionAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity host : carsListBean.host) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(host.url);
            hostLocationAdapter.getList().add(localMedia);
        }
        llSlzj.setVisibility(View.GONE);
        hostLocationAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity temperature : carsListBean.temperature) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(temperature.url);
            temperaturePositionAdapter.getList().add(localMedia);
        }
        llSlwd.setVisibility(View.GONE);
        temperaturePositionAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity camera : carsListBean.cameras) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(camera.url);
            cameraLocationAdapter.getList().add(localMedia);
        }
        llSlsxt.setVisibility(View.GONE);
        cameraLocationAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity door : carsListBean.door) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(door.url);
            gateMagnetismAdapter.getList().add(localMedia);
        }
        llSlmc.setVisibility(View.GONE);
        gateMagnetismAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity oilRod : carsListBean.oilRod) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(oilRod.url);
            oilRodAdapter.getList().add(localMedia);
        }
        llSlyg.setVisibility(View.GONE);
        oilRodAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity adas : carsListBean.adas) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(adas.url);
            adasAdapter.getList().add(localMedia);
        }
        llSlzdaq1.setVisibility(View.GONE);
        adasAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity dsm : carsListBean.dsm) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(dsm.url);
            dsmAdapter.getList().add(localMedia);
        }
        llSlzdaq2.setVisibility(View.GONE);
        dsmAdapter.notifyDataSetChanged();
        for (OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity bsd : carsListBean.bsd) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bsd.url);
            bsdAdapter.getList().add(localMedia);
        }
        llSlzdaq3.setVisibility(View.GONE);
        bsdAdapter.notifyDataSetChanged();
        // Sections are hidden by the record's configuration. A zero count removes the temperature,
        // camera, magnetism or oil-rod section. An empty or "无" activeSafety removes ADAS, DSM and
        // BSD together. checkPictureCount tests the same conditions, so a hidden section never
        // blocks commit.
        if (carsListBean != null) {
            if (carsListBean.temperatureNum == 0) {
                rlTemperaturePosition.setVisibility(View.GONE);
            }
            if (carsListBean.cameraNum == 0) {
                rlCameraLocation.setVisibility(View.GONE);
            }
            // The driving-license section is hidden whatever the record holds.
            rlDrivingLicense.setVisibility(View.GONE);
            if (carsListBean.magnetismNum == 0) {
                rlGateMagnetism.setVisibility(View.GONE);
            }
            if (carsListBean.oilRodNum == 0) {
                rlOilRod.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(carsListBean.activeSafety) || carsListBean.activeSafety.equals("无")) {
                rlAdas.setVisibility(View.GONE);
                rlDsm.setVisibility(View.GONE);
                rlBsd.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Opens the image gallery with compression on and cropping off, capped at selectMax and with
     * list pre-selected. The result returns to onActivityResult under requestCode. Compressed
     * media carry a compress path, which updateImg uses when isCompressed is set.
     */
    private void initCamera(int requestCode, int selectMax, List<LocalMedia> list) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isWeChatStyle(true)
                .theme(R.style.picture_WeChat_style)
                .maxSelectNum(selectMax)
                .isCompress(true)
                .isEnableCrop(false)
                .selectionData(list)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(requestCode);
    }

    /**
     * Commit starts validation. Every other listed view is a sample layout that opens
     * SrcPhotoViewActivity with its own drawable resource id under the "src" extra.
     */
    @OnClick({R.id.btn_commit, R.id.ll_slzx, R.id.ll_slzj, R.id.ll_slwd, R.id.ll_slmc, R.id.ll_slsxt, R.id.ll_slyg, R.id.ll_slzdaq1, R.id.ll_slzdaq2, R.id.ll_slzdaq3, R.id.ll_slxsz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                checkPictureCount();
                break;
            case R.id.ll_slzx:
                // Each case differs only in the resource id it passes, so adding a category means
                // adding its view id to the annotation and a matching case here.
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzx));
                break;
            case R.id.ll_slzj:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slzj));
                break;
            case R.id.ll_slwd:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slwd));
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
            case R.id.ll_slsxt:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slsxt));
                break;
            case R.id.ll_slxsz:
                startActivity(new Intent(this, SrcPhotoViewActivity.class).putExtra("src", R.mipmap.slxsz));
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure with a toast, so the user sees
     * one missing category at a time. Host and routing each need at least one image. A counted
     * category needs at least its configured count; for example, temperatureNum 2 with one image
     * fails with a message asking for 2. Upload begins only when every check passes.
     */
    private void checkPictureCount() {
        if (hostLocationAdapter.getList().size() == 0) {
            showShortToast("请拍摄主机安装位置照片");
            return;
        }
        if (routingPositionAdapter.getList().size() == 0) {
            showShortToast("请拍摄走线位置照片");
            return;
        }
        if (carsListBean != null) {
            // A count of zero skips the check entirely, which matches initData hiding that
            // section. A grid holding more images than the count also passes.
            if (carsListBean.temperatureNum > 0 && temperaturePositionAdapter.getList().size() < carsListBean.temperatureNum) {
                showShortToast("请拍摄" + carsListBean.temperatureNum + "张温度位置照片");
                return;
            }
            if (carsListBean.cameraNum > 0 && cameraLocationAdapter.getList().size() < carsListBean.cameraNum) {
                showShortToast("请拍摄" + carsListBean.cameraNum + "张摄像头位置照片");
                return;
            }
            if (carsListBean.magnetismNum > 0 && gateMagnetismAdapter.getList().size() < carsListBean.magnetismNum) {
                showShortToast("请拍摄" + carsListBean.magnetismNum + "张门磁照片");
                return;
            }
            if (carsListBean.oilRodNum > 0 && oilRodAdapter.getList().size() < carsListBean.oilRodNum) {
                showShortToast("请拍摄" + carsListBean.oilRodNum + "张油杆照片");
                return;
            }
            // This is the inverse of the condition that hides ADAS, DSM and BSD in initData: any
            // non-empty value other than "无" makes all three required, each with at least one
            // image.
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
        // Reached only after the host check passed, which updateImgs relies on when it reads the
        // first queue entry.
        updateImgs();
    }

    /**
     * Rebuilds the record's picture lists before uploading. Each list is cleared and refilled with
     * only the grid entries whose path starts with http, which are pictures already on the server
     * that the user kept, so deleted ones drop out. Newly picked local files are appended later
     * from the upload responses in updateImg.
     */
    private void updateImgs() {
        carsListBean.host.clear();
        for (LocalMedia localMedia : hostLocationAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                // The entity type is an inner (non-static) class, so it has to be created through
                // fresh outer instances. Only the entity itself is kept.
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                // picUrl is the text after the last slash, and url keeps the full path. For
                // example, a path ending in /p/abc.jpg gives picUrl "abc.jpg".
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.host.add(entity);
            }
        }
        carsListBean.routing.clear();
        for (LocalMedia localMedia : routingPositionAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.routing.add(entity);
            }
        }
        carsListBean.temperature.clear();
        for (LocalMedia localMedia : temperaturePositionAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.temperature.add(entity);
            }
        }
        carsListBean.cameras.clear();
        for (LocalMedia localMedia : cameraLocationAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.cameras.add(entity);
            }
        }
        carsListBean.door.clear();
        for (LocalMedia localMedia : gateMagnetismAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.door.add(entity);
            }
        }
        carsListBean.oilRod.clear();
        for (LocalMedia localMedia : oilRodAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.oilRod.add(entity);
            }
        }
        carsListBean.adas.clear();
        for (LocalMedia localMedia : adasAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.adas.add(entity);
            }
        }
        carsListBean.dsm.clear();
        for (LocalMedia localMedia : dsmAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.dsm.add(entity);
            }
        }
        carsListBean.bsd.clear();
        for (LocalMedia localMedia : bsdAdapter.getList()) {
            if (localMedia.getPath().startsWith("http")) {
                OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                entity.picUrl = localMedia.getPath().substring(localMedia.getPath().lastIndexOf("/") + 1);
                entity.url = localMedia.getPath();
                carsListBean.bsd.add(entity);
            }
        }
        // The queue gets one entry per non-empty grid, in a fixed order. Each entry carries the
        // category label that updateImg later matches to pick the target record list. A grid
        // holding only remote pictures still gets an entry; updateImg then skips the request for
        // it.
        imageBeans.clear();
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
        // checkPictureCount has already required host pictures, so the queue holds at least the
        // host entry and get(0) has an element.
        updateImg(imageBeans.get(0));
    }

    /**
     * Opens the library's full-screen preview of list starting at position, with download from the
     * preview turned off and orientation left unspecified.
     */
    private void previewImg(int position, List<LocalMedia> list) {
        // 预览图片
        PictureSelector.create(this).themeStyle(R.style.picture_WeChat_style).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is handled, so a cancelled picker leaves the grid as it was.
        if (resultCode == RESULT_OK) {
            // initCamera pre-selected the grid's current images, so the returned list is treated
            // as the full selection. Each case replaces its adapter's list, refreshes the grid and
            // hides that category's sample layout.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case HOST_LOCATION_REQUEST:
                    hostLocationAdapter.setList(images);
                    hostLocationAdapter.notifyDataSetChanged();
                    llSlzj.setVisibility(View.GONE);
                    break;
                case ROUTING_POSITION_REQUEST:
                    routingPositionAdapter.setList(images);
                    routingPositionAdapter.notifyDataSetChanged();
                    llSlzx.setVisibility(View.GONE);
                    break;
                case TEMPERATURE_POSITION_REQUEST:
                    temperaturePositionAdapter.setList(images);
                    temperaturePositionAdapter.notifyDataSetChanged();
                    llSlwd.setVisibility(View.GONE);
                    break;
                case CAMERA_LOCATION_REQUEST:
                    cameraLocationAdapter.setList(images);
                    cameraLocationAdapter.notifyDataSetChanged();
                    llSlsxt.setVisibility(View.GONE);
                    break;
                case GATE_MAGNETISM_REQUEST:
                    gateMagnetismAdapter.setList(images);
                    gateMagnetismAdapter.notifyDataSetChanged();
                    llSlmc.setVisibility(View.GONE);
                    break;
                case OIL_ROD_REQUEST:
                    oilRodAdapter.setList(images);
                    oilRodAdapter.notifyDataSetChanged();
                    llSlyg.setVisibility(View.GONE);
                    break;
                case ADAS_REQUEST:
                    adasAdapter.setList(images);
                    adasAdapter.notifyDataSetChanged();
                    llSlzdaq1.setVisibility(View.GONE);
                    break;
                case DSM_REQUEST:
                    dsmAdapter.setList(images);
                    dsmAdapter.notifyDataSetChanged();
                    llSlzdaq2.setVisibility(View.GONE);
                    break;
                case BSD_REQUEST:
                    bsdAdapter.setList(images);
                    bsdAdapter.notifyDataSetChanged();
                    llSlzdaq3.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Uploads one queue entry and then moves on. The entry's local images go up together in one
     * multipart request. On code "1", the returned names become entities appended to the
     * category's record list; the head is then removed and the method calls itself for the next
     * entry, or calls savePicture once the queue is empty. An entry with no local files skips the
     * request and moves on at once.
     */
    private void updateImg(ImageBean imageBean) {
        // Built once and not cancelable, so the user cannot dismiss it while a request is running.
        if (alertDialog == null) {
            alertDialog = new MaterialAlertDialogBuilder(this).create();
            alertDialog.setCancelable(false);
        }
        alertDialog.setMessage("正在上传" + imageBean.imageType + "图片...");
        // The dialog is dismissed before each step moves on, so this shows it again for every
        // entry with that entry's label.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        List<MultipartBody.Part> list = new ArrayList<>();
        if (imageBean.images != null && imageBean.images.size() != 0) {
            for (int x = 0; x < imageBean.images.size(); x++) {
                final LocalMedia media = imageBean.images.get(x);
                //不重新上传网络地址图片
                if (!media.getPath().startsWith("http")) {
                    String path = "";
                    if (media.isCut() && !media.isCompressed()) {
                        // 裁剪过
                        path = media.getCutPath();
                    } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                        // 压缩过，或者裁剪同时压缩过,以最终压缩过图片为准
                        path = media.getCompressPath();
                    } else {
                        // 原图
                        path = media.getPath();
                    }
                    // Every local file goes in the same request under the form field name "file",
                    // each with its own file name.
                    File file = new File(path);
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    list.add(MultipartBody.Part.createFormData("file", file.getName(), requestBody));
                }
            }
        }
        // An empty part list means every image in this entry is already remote. updateImgs has
        // already copied those into the record, so no request is needed.
        if (list.size() != 0) {
            sSharedApi.uploads(list)
                    .compose(Transformer.switchSchedulers(this, false))
                    .subscribe(new CommonObserver<UploadResultsBean>(this) {
                        @Override
                        public void doOnNext(UploadResultsBean bean) {
                            // Only a response code of "1" merges the returned names and moves the
                            // queue forward; any other code does neither and closes the dialog.
                            if (bean.code.equals("1")) {
                                List<OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity> entities = new ArrayList<>();
                                // Each returned name becomes an entity whose picUrl is the name
                                // and whose url is that name behind a fixed server prefix, the
                                // same shape updateImgs gives kept remote pictures.
                                for (String img : bean.data) {
                                    OrderDetailInfo.CarsListBean.WxExtraCarsPictureEntity entity = new OrderDetailInfo().new CarsListBean().new WxExtraCarsPictureEntity();
                                    entity.picUrl = img;
                                    entity.url = "http://erp.example/file/p/" + img;
                                    entities.add(entity);
                                }
                                // The label set in updateImgs chooses the record list, and a label
                                // with no case adds nothing. Appending rather than replacing keeps
                                // the remote pictures that updateImgs already put there.
                                switch (imageBean.imageType) {
                                    case "行驶证":
                                        carsListBean.driving.addAll(entities);
                                        break;
                                    case "主机位置":
                                        carsListBean.host.addAll(entities);
                                        break;
                                    case "走线位置":
                                        carsListBean.routing.addAll(entities);
                                        break;
                                    case "温度位置":
                                        carsListBean.temperature.addAll(entities);
                                        break;
                                    case "摄像头位置":
                                        carsListBean.cameras.addAll(entities);
                                        break;
                                    case "门磁":
                                        carsListBean.door.addAll(entities);
                                        break;
                                    case "油杆":
                                        carsListBean.oilRod.addAll(entities);
                                        break;
                                    case "ADAS":
                                        carsListBean.adas.addAll(entities);
                                        break;
                                    case "DSM":
                                        carsListBean.dsm.addAll(entities);
                                        break;
                                    case "BSD":
                                        carsListBean.bsd.addAll(entities);
                                        break;
                                }
                                // Removing the head before recursing is what moves the queue
                                // forward. The next call shows the dialog again with the new
                                // label.
                                imageBeans.remove(0);
                                alertDialog.dismiss();
                                if (imageBeans.size() == 0) {
                                    //保存
                                    savePicture();
                                } else {
                                    //递归上传
                                    updateImg(imageBeans.get(0));
                                }
                            } else {
                                alertDialog.dismiss();
                            }
                        }

                        @Override
                        public void doOnError(Throwable e) {
                            showShortToast(e.getMessage());
                            alertDialog.dismiss();
                        }
                    });
        } else {
            // The same advance as the success path, taken without any network request.
            imageBeans.remove(0);
            alertDialog.dismiss();
            if (imageBeans.size() == 0) {
                //保存
                savePicture();
            } else {
                //递归上传
                updateImg(imageBeans.get(0));
            }
        }
    }

    //保存新装车整改
    private void savePicture() {
        // The whole record is serialized with Gson as the JSON body, after its lists were rebuilt
        // by updateImgs and extended by the uploads.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), new Gson().toJson(carsListBean));
        sSharedApi.newRect(requestBody)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData data) {
                        // Only code "1" sets the result code and closes the screen; any other code
                        // leaves it open so the user can commit again.
                        if (data.code.equals("1")) {
                            setResult(RECTIFICA_RESULT_CODE_M);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showShortToast(e.getMessage());
                    }
                });
    }
}
