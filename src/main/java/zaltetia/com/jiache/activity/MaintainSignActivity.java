/*
 * Shows one maintenance order so it can be signed, lets the engineer add extra fee lines, and then
 * submits or shares it. initData loads the order details; a signed order only shows its stored
 * signature image, while an unsigned one fills the labels and lists. Submitting or sharing first
 * renders llContent to a PNG file, uploads that file, and then posts the returned path with the
 * signature flag. The option field carries the choice of submit or share across these asynchronous
 * steps. When the update succeeds, submit closes the screen and share sends a mini-program message
 * through the IWXAPI.
 */
package zaltetia.com.jiache.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import zaltetia.com.jiache.R;
import zaltetia.com.jiache.adapter.EquipmentAdapter;
import zaltetia.com.jiache.adapter.FeeAdapter;
import zaltetia.com.jiache.base.BaseActivity;
import zaltetia.com.jiache.bean.FeeBean;
import zaltetia.com.jiache.bean.MaterialBean;
import zaltetia.com.jiache.bean.OrderDetailBean;
import zaltetia.com.jiache.bean.UploadResultBean;
import zaltetia.com.jiache.model.BaseData;
import zaltetia.com.jiache.network.CommonObserver;
import zaltetia.com.jiache.network.Transformer;
import zaltetia.com.jiache.utils.ImageUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MaintainSignActivity extends BaseActivity {
    @BindView(R.id.tv_company_name) TextView tvCompanyName;
    @BindView(R.id.tv_appointment_date) TextView tvAppointmentDate;
    @BindView(R.id.tv_contacts_info) TextView tvContactsInfo;
    @BindView(R.id.tv_contacts_address) TextView tvContactsAddress;
    @BindView(R.id.tv_order_number) TextView tvOrderNumber;
    @BindView(R.id.tv_creater_name) TextView tvCreaterName;
    @BindView(R.id.tv_create_date) TextView tvCreateDate;
    @BindView(R.id.tv_relation_No) TextView tvRelationNo;
    @BindView(R.id.tv_parts_No) TextView tvPartsNo;
    @BindView(R.id.tv_cooperation) TextView tvCooperation;
    @BindView(R.id.tv_remark) TextView tvRemark;
    @BindView(R.id.rv_equipment) RecyclerView rvEquipment;
    @BindView(R.id.rv_other_fee) RecyclerView rvOtherFee;
    @BindView(R.id.action_share) MaterialButton actionShare;
    @BindView(R.id.iv_add_other_fee) ShapeableImageView ivAddOtherFee;
    @BindView(R.id.iv_sign) ShapeableImageView ivSign;
    @BindView(R.id.iv_signed) ImageView ivSigned;
    @BindView(R.id.btn_submit) MaterialButton btnSubmit;
    @BindView(R.id.iv_signature) ShapeableImageView ivSignature;
    @BindView(R.id.ll_content) LinearLayout llContent;

    /**
     * Order id taken from the launching intent's "id" extra; it is used for the details request
     * and the shared mini-program path.
     */
    private String id;
    private FeeAdapter feeAdapter;
    /**
     * Material list cached after the first successful load, so later fee dialogs open without a
     * request; it stays null if that load fails.
     */
    private List<MaterialBean.DataDTO.RowsDTO> materialBeans;
    private IWXAPI api;
    /**
     * 0 means submit and 1 means share; it is set on click and read in autograph once the upload
     * chain finishes.
     */
    private int option = 0;
    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Becomes 1 only when SignActivity returns a signature; submit is refused while it is 0, and
     * it is sent to the server as signatureStatus.
     */
    private int signFlag = 0;
    /**
     * Set to "1" only from order details; in that case the share button sends the message at once
     * and skips capture and upload.
     */
    private String signatureStatus = "0";
    /**
     * Written by saveImage and read back by uploadImage, so saveImage must always run first.
     */
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AndroidX requires registerForActivityResult before the activity is started, which is why
        // it runs in onCreate and not on click.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        // The handle is created and registered once here, and share later sends its request
        // through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
    }

    @Override
    public void initData() {
        super.initData();
        // The id must be set before getOrderData, because that request uses it.
        id = getIntent().getStringExtra("id");
        getOrderData();
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected String getActionBarTitle() {
        return "维护单签名";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_maintain_sign;
    }

    @OnClick({R.id.iv_signature, R.id.iv_add_other_fee, R.id.btn_submit, R.id.action_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_signature:
                resultLauncher.launch(new Intent(this, SignActivity.class));
                break;
            case R.id.iv_add_other_fee:
                // The first tap loads materials and opens the dialog from the callback; later taps
                // reuse the cache.
                if (materialBeans == null) {
                    MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
                    Map<String, String> parameter = new HashMap<>();
                    // Asks for page 1 with up to 999 rows, so in practice a single page supplies
                    // the whole dropdown.
                    parameter.put("supplier", "135");
                    parameter.put("currentPage", "1");
                    parameter.put("pageSize", "999");
                    RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(parameter));
                    sSharedApi.getMateriel(requestBody).compose(Transformer.switchSchedulers(this, true)).subscribe(new CommonObserver<MaterialBean>(this) {
                        @Override
                        public void doOnNext(MaterialBean materialBean) {
                            // On any code other than "1" no dialog opens and materialBeans stays
                            // null, so the next tap retries the request.
                            if (materialBean.code.equals("1")){
                                materialBeans = materialBean.data.rows;
                                showAddFeeDialog();
                            }
                            hideWaitDialog();
                        }
                    });
                } else {
                    showAddFeeDialog();
                }
                break;
            case R.id.btn_submit:
                // Without a returned signature nothing is captured or uploaded.
                if (signFlag == 0) {
                    Toast.makeText(this, "请先签名,或分享给用户签字。", Toast.LENGTH_SHORT).show();
                    return;
                }
                option = 0;
                // The edit icons are hidden before capture so they stay out of the rendered
                // bitmap.
                ivSignature.setVisibility(View.INVISIBLE);
                ivAddOtherFee.setVisibility(View.INVISIBLE);
                saveImage();
                break;
            case R.id.action_share:
                // An order that is already signed needs no new image, so the message is sent
                // directly.
                if (signatureStatus.equals("1")) {
                    share();
                } else {
                    option = 1;

                    // ivSign is removed from layout so an unsigned capture holds no signature
                    // area; the flow then continues with signatureStatus 0 before sharing.
                    ivSign.setVisibility(View.GONE);
                    ivSignature.setVisibility(View.INVISIBLE);
                    ivAddOtherFee.setVisibility(View.INVISIBLE);
                    saveImage();
                    // saveImage draws the bitmap synchronously before it returns, so the icons can
                    // be shown again at once, even though the upload is still running.
                    ivSignature.setVisibility(View.VISIBLE);
                    ivAddOtherFee.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        // Builds a mini-program message for the current order id, using a thumbnail decoded from a
        // mipmap, and sends it to a chat session.
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://share.example/";
        miniProgramObj.miniprogramType = 0;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        miniProgramObj.path = "/pages/engineer/project/project?id=" + id;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "晨星工程单";                    // 小程序消息title
        msg.description = "晨星设备维护工程单";               // 小程序消息desc
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_work_order_cover);
        msg.thumbData = ImageUtil.bmpToByteArray(bmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 传入唯一标识符，用于后续回调校验
        req.transaction = buildTransaction("miniProgram");
        // 小程序消息对象
        req.message = msg;
        // WXSceneSession targets a single chat, not a timeline or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Adds the current millis to the type, so "miniProgram" at 5000 ms gives "miniProgram5000"; a
     * null type gives just "5000".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Needs materialBeans to be non-null. Builds a dialog where a material, a count and a unit
     * price produce a total, and adds a FeeBean row to feeAdapter.
     */
    private void showAddFeeDialog() {
        final AlertDialog dialog = new MaterialAlertDialogBuilder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_fee, null);
        EditText etUnitPrice = view.findViewById(R.id.et_unit_price);
        EditText etCount = view.findViewById(R.id.et_count);
        TextView tvTotalPrice = view.findViewById(R.id.tv_total_price);

        AutoCompleteTextView chooseFeeType = view.findViewById(R.id.chose_fee);
        // Each label is "name(model)"; the same format is rebuilt on selection to find the row
        // again.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.exposed_dropdown_popup_item, new ArrayList<>());
        for (MaterialBean.DataDTO.RowsDTO materialBean : materialBeans) {
            adapter.add(materialBean.materielName + "(" + materialBean.model + ")");
        }
        chooseFeeType.setAdapter(adapter);
        chooseFeeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The loop does not break, so if two rows share a label, the last one's price
                // wins; a null sellingPrice clears the price field.
                for (MaterialBean.DataDTO.RowsDTO materialBean : materialBeans) {
                    if ((materialBean.materielName + "(" + materialBean.model + ")").equals(chooseFeeType.getText().toString())) {
                        if (materialBean.sellingPrice != null) {
                            etUnitPrice.setText(materialBean.sellingPrice);
                        } else {
                            etUnitPrice.setText("");
                        }
                    }
                }
            }
        });

        MaterialButton btnAddFee = view.findViewById(R.id.btn_add_fee);
        btnAddFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields must be non-empty. The total is taken as shown and may be empty
                // if the numbers never parsed.
                if (TextUtils.isEmpty(chooseFeeType.getText().toString())) {
                    showShortToast("请选择费用类型");
                    return;
                }
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    showShortToast("请输入个数");
                    return;
                }
                if (TextUtils.isEmpty(etUnitPrice.getText().toString())) {
                    showShortToast("请输入单价");
                    return;
                }

                // The total stored in the row is the displayed text, for example "20.0" for count
                // 2 and price 10.
                feeAdapter.addData(new FeeBean(chooseFeeType.getText().toString(), etUnitPrice.getText().toString(), etCount.getText().toString(), tvTotalPrice.getText().toString()));
                // getItemCount includes the header, so it equals 1 only for the first row. The
                // header is added then, making the count 2.
                if (feeAdapter.getItemCount() == 1) {
                    feeAdapter.setHeaderView(LayoutInflater.from(MaintainSignActivity.this).inflate(R.layout.item_fee, null));
                    rvOtherFee.setVisibility(View.VISIBLE);
                }
                dialog.dismiss();
            }
        });
        // Both watchers recompute total = price × count whenever either field changes and both are
        // non-empty; for example "12.5" and "3" show "37.5".
        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(etCount.getText().toString())) {
                    try {
                        // Double.valueOf throws NumberFormatException on partial input, which the
                        // catch below absorbs.
                        double total = Double.valueOf(s.toString()) * Double.valueOf(etCount.getText().toString());
                        tvTotalPrice.setText(String.valueOf(total));
                    } catch (NumberFormatException e) {
                        // A lone "." is no number yet; the total waits for the next keystroke.
                    }
                }
            }
        });

        etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(etUnitPrice.getText().toString())) {
                    try {
                        // Same product as the price watcher, reached from the count side, so the
                        // field order of typing does not matter.
                        double total = Double.valueOf(s.toString()) * Double.valueOf(etUnitPrice.getText().toString());
                        tvTotalPrice.setText(String.valueOf(total));
                    } catch (NumberFormatException e) {
                        // A lone "." is no number yet; the total waits for the next keystroke.
                    }
                }
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * Loads the order details and switches between a read-only signed view and the editable
     * unsigned view.
     */
    private void getOrderData() {
        sSharedApi.details(id).compose(Transformer.switchSchedulers(this, true)).subscribe(new CommonObserver<OrderDetailBean>(this) {
            @Override
            public void doOnNext(OrderDetailBean orderDetailBean) {
                if (orderDetailBean.code.equals("1")) {
                    // A null status counts as unsigned, so the editable branch runs.
                    if (orderDetailBean.data.signatureStatus != null && orderDetailBean.data.signatureStatus.equals("1")) {
                        MaintainSignActivity.this.signatureStatus = orderDetailBean.data.signatureStatus;
                        llContent.setVisibility(View.GONE);
                        btnSubmit.setVisibility(View.GONE);
                        ivSigned.setVisibility(View.VISIBLE);
                        Glide.with(MaintainSignActivity.this).load("http://files.example/storage/p/" + orderDetailBean.data.customerSignature).into(ivSigned);
                    } else {
                        // feeAdapter is created only for unsigned orders, and showAddFeeDialog
                        // depends on it.
                        feeAdapter = new FeeAdapter(R.layout.item_fee, new ArrayList<>());
                        rvOtherFee.setAdapter(feeAdapter);
                        feeAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                            @Override
                            public boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                new MaterialAlertDialogBuilder(MaintainSignActivity.this).setTitle("提示").setMessage("确定删除该条费用吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Once the last fee row is removed, only the header is
                                        // left and the count drops to 1; for example 2 rows give
                                        // 3, and two deletions give 1, which removes the header
                                        // and hides the list.
                                        feeAdapter.removeAt(position);
                                        if (feeAdapter.getItemCount() == 1) {
                                            feeAdapter.removeAllHeaderView();
                                            rvOtherFee.setVisibility(View.GONE);
                                        }
                                    }
                                }).setNegativeButton("取消", null).show();
                                return false;
                            }
                        });

                        tvCompanyName.setText("公司名称：" + orderDetailBean.data.companyName);
                        tvAppointmentDate.setText("预约时间：" + orderDetailBean.data.appointmentDate);
                        tvContactsInfo.setText("联系人/电话：" + orderDetailBean.data.contacts + "  " + orderDetailBean.data.phone);
                        tvContactsAddress.setText("预约地址：" + orderDetailBean.data.address);
                        tvOrderNumber.setText("订单编号：" + orderDetailBean.data.distributeNo);
                        tvCreaterName.setText("创建人：" + orderDetailBean.data.createName);
                        tvCreateDate.setText("创建时间：" + orderDetailBean.data.createDate);
                        tvRelationNo.setText("维护单单号：" + orderDetailBean.data.relationNo);
                        tvPartsNo.setText("关联配件单号：" + orderDetailBean.data.partsNo);
                        // A null list gives an empty name; otherwise the names are comma-joined,
                        // for example ["A","B"] gives "A,B".
                        tvCooperation.setText("合作工程师：" + (orderDetailBean.data.cooperation == null ? "" : TextUtils.join(",", orderDetailBean.data.cooperation)));
                        tvRemark.setText("备注：" + orderDetailBean.data.remark);

                        EquipmentAdapter equipmentAdapter = new EquipmentAdapter(R.layout.item_equipment, new ArrayList<>(), true);
                        rvEquipment.setAdapter(equipmentAdapter);
                        // An empty maintenance list hides the equipment RecyclerView instead of
                        // showing an empty area.
                        if (orderDetailBean.data.distributeMaintainList.size() == 0) {
                            rvEquipment.setVisibility(View.GONE);
                        } else {
                            equipmentAdapter.setList(orderDetailBean.data.distributeMaintainList);
                            rvEquipment.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The wait dialog is hidden whatever the response code is.
                hideWaitDialog();
            }
        });
    }

    /**
     * Draws the layout at its current measured size, so it must already be laid out; a zero width
     * or height makes Bitmap.createBitmap throw IllegalArgumentException.
     */
    private Bitmap getLinearLayoutBitmap(LinearLayout linearLayout) {
        int h = linearLayout.getHeight();
        int w = linearLayout.getWidth();
        // ARGB_8888 keeps transparency and full colour, at 4 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        linearLayout.draw(canvas);
        return bitmap;
    }

    /**
     * 保存图片到本地
     */
    public void saveImage() {
        // Renders llContent, writes it as a PNG under the app's external Pictures directory, then
        // starts the upload; on an IO failure the stack trace is printed and nothing is uploaded.
        try {
            Bitmap bitmap = getLinearLayoutBitmap(llContent);
            UUID uuid = UUID.randomUUID();
            // A random UUID gives each capture its own file, such as "sign-<uuid>.png", so earlier
            // captures are never overwritten.
            fileName = "sign-" + uuid.toString() + ".png";
            File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);

            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            fos.flush();
            fos.close();
            // The upload starts only after the stream is closed, so the whole file is on disk.
            uploadImage();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the path from fileName and sends the file as the multipart field "file".
     */
    private void uploadImage() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData(
                "file", file.getName(), fileBody);
        parts.add(filePart);
        sSharedApi.upload(parts).compose(Transformer.switchSchedulers(this, true)).subscribe(new CommonObserver<UploadResultBean>(this) {
            @Override
            public void doOnNext(UploadResultBean uploadResultBean) {
                // On success, data holds the stored file path that autograph records; on any other
                // code the chain stops silently.
                if (uploadResultBean.code.equals("1")) {
                    autograph(uploadResultBean.data);
                }
                hideWaitDialog();
            }
        });
    }

    /**
     * Posts the order id, the uploaded path and signFlag, then either closes the screen or shares,
     * depending on option.
     */
    private void autograph(String path) {
        MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
        Map<String, Object> parameter = new HashMap<>();
        // This reads the same intent extra that initData stored in id.
        parameter.put("id", getIntent().getStringExtra("id"));
        parameter.put("customerSignature", path);
        // signFlag is sent as a number, 0 or 1, not as a string.
        parameter.put("signatureStatus", signFlag);
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(parameter));
        sSharedApi.autograph(requestBody).compose(Transformer.switchSchedulers(this, false)).subscribe(new CommonObserver<BaseData>(this) {
            @Override
            public void doOnNext(BaseData baseData) {
                if (baseData.code.equals("1")) {
                    // A failed update triggers neither the close nor the share.
                    if (option == 0) {
                        showShortToast("提交成功");
                        finish();
                    } else {
                        share();
                    }
                }
            }
        });
    }

    /**
     * Handles the result from SignActivity; any result code other than SIGN_FLAG is ignored.
     */
    private ActivityResultCallback activityResultCallback = (ActivityResultCallback<ActivityResult>) activityResult -> {
        // A signature hides the share button, so from then on only submit is offered, and it
        // unlocks submit through signFlag.
        if (activityResult.getResultCode() == SignActivity.SIGN_FLAG) {
            ivSign.setVisibility(View.VISIBLE);
            actionShare.setVisibility(View.GONE);
            signFlag = 1;
            // The "sign_path" extra is loaded into ivSign, so the signature appears inside
            // llContent and is part of the next capture.
            Glide.with(this).load(activityResult.getData().getStringExtra("sign_path")).into(ivSign);
        }
    };

}
