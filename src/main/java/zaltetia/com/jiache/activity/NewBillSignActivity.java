/*
 * Screen that loads one installation order by the id in its launch intent, shows its details, and
 * turns them into a signed record. A fee dialog appends rows to a fee list, backed by a material
 * catalogue that is fetched once and cached. SignActivity returns a signature image path through
 * the result launcher and sets signFlag. Submitting or sharing draws llContent into a PNG, uploads
 * it, and posts the returned path with the order id and signFlag; option, set before the capture,
 * decides whether that post closes the screen or opens a WeChat mini-program share. When the
 * server reports the order as already signed, the form is replaced by the stored signature image
 * and sharing skips the upload.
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
import zaltetia.com.jiache.adapter.FeeAdapter;
import zaltetia.com.jiache.adapter.ThingsCountAdapter;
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

public class NewBillSignActivity extends BaseActivity {

    /**
     * Chooses what follows a successful signature post in autograph: 0, set by the submit button,
     * shows a toast and finishes; 1, set by the share button, calls share.
     */
    private int option = 0;
    @BindView(R.id.iv_signed)
    ImageView ivSigned;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.btn_submit)
    MaterialButton btnSubmit;
    @BindView(R.id.iv_signature)
    ShapeableImageView ivSignature;
    @BindView(R.id.iv_sign)
    ShapeableImageView ivSign;
    @BindView(R.id.iv_add_other_fee)
    ShapeableImageView ivAddOtherFee;
    @BindView(R.id.rv_other_fee)
    RecyclerView rvOtherFee;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_appointment_date)
    TextView tvAppointmentDate;
    @BindView(R.id.tv_contacts_info)
    TextView tvContactsInfo;
    @BindView(R.id.tv_contacts_address)
    TextView tvContactsAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_creater_name)
    TextView tvCreaterName;
    @BindView(R.id.tv_create_date)
    TextView tvCreateDate;
    @BindView(R.id.tv_relation_No)
    TextView tvRelationNo;
    @BindView(R.id.tv_cooperation)
    TextView tvCooperation;
    @BindView(R.id.rv_host)
    RecyclerView rvHost;
    @BindView(R.id.rv_parts)
    RecyclerView rvParts;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.action_share)
    MaterialButton actionShare;
    @BindView(R.id.ll_hosts)
    LinearLayout llHost;
    @BindView(R.id.ll_parts)
    LinearLayout llParts;

    /**
     * Order id from the launch intent's "id" extra, used in the details request and in the shared
     * mini-program page path.
     */
    private String id;
    /**
     * Null until the first successful catalogue load, so a response with a code other than "1"
     * leaves it null and the next tap on the add-fee button requests the catalogue again.
     */
    private List<MaterialBean.DataDTO.RowsDTO> materialBeans;
    /**
     * Created only in getOrderData's unsigned branch, so fee rows can exist only for an order the
     * server does not report as signed.
     */
    private FeeAdapter feeAdapter;
    /**
     * PNG name generated by saveImage and read back by uploadImage, so saveImage must set it
     * before the upload is built.
     */
    private String fileName;
    /**
     * Becomes 1 once SignActivity returns SIGN_FLAG; the submit button refuses to run while it is
     * 0, and autograph sends it as the signatureStatus number.
     */
    private int signFlag = 0;
    /**
     * Server-reported status, changed from "0" only when the details response says "1"; in that
     * case the share button shares directly, with no capture or upload.
     */
    private String signatureStatus = "0";
    private IWXAPI api;

    @Override
    protected String getActionBarTitle() {
        return "新装单签名";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_bill_sign;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens in onCreate because an activity result launcher has to be
        // registered before the activity is started; activityResultCallback is a field
        // initializer, so it is already set at this point.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), activityResultCallback);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    @Override
    public void initData() {
        super.initData();
        // The id must be read before getOrderData, which puts it into the details request.
        id = getIntent().getStringExtra("id");
        getOrderData();
    }

    @OnClick({R.id.btn_submit, R.id.iv_add_other_fee, R.id.iv_signature,R.id.action_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Without an in-app signature the submit path stops here; the share path has no
                // such check, so it can upload a capture with signatureStatus 0.
                if(signFlag == 0){
                    Toast.makeText(this,"请先签字,或分享给用户签字。",Toast.LENGTH_SHORT).show();
                    return;
                }
                option = 0;
                // The two controls are hidden before saveImage draws llContent, so that if they
                // sit inside it they are left out of the image; INVISIBLE keeps their space, so
                // the layout does not shift.
                ivSignature.setVisibility(View.INVISIBLE);
                ivAddOtherFee.setVisibility(View.INVISIBLE);
                saveImage();
                break;
            case R.id.iv_signature:
                resultLauncher.launch(new Intent(this, SignActivity.class));
                break;
            case R.id.iv_add_other_fee:
                // The catalogue is requested as page 1 with a page size of 999 and cached in
                // materialBeans, so later taps open the dialog without a request.
                if (materialBeans == null) {
                    MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
                    Map<String, String> map = new HashMap<>();
                    map.put("supplier", "135");
                    map.put("currentPage", "1");
                    map.put("pageSize", "999");
                    RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(map));
                    sSharedApi.getMateriel(requestBody)
                            .compose(Transformer.switchSchedulers(this, true))
                            .subscribe(new CommonObserver<MaterialBean>(this) {
                                @Override
                                public void doOnNext(MaterialBean bean) {
                                    // The dialog opens only on a code of "1"; the wait dialog is
                                    // hidden either way.
                                    if (bean.code.equals("1")) {
                                        materialBeans = bean.data.rows;
                                        showAddFeeDialog();
                                    }
                                    hideWaitDialog();
                                }
                            });
                } else {
                    showAddFeeDialog();
                }
                break;
            case R.id.action_share:
                // An order the server reports as signed already has its signature, so the card is
                // shared without a new capture, and break skips the capture steps below.
                if(signatureStatus.equals("1")){
                    share();
                    break;
                }
                // Share path: option 1 makes autograph call share after the post. ivSign is set
                // GONE and, unlike the other two controls, is not shown again afterwards.
                option = 1;
                ivSign.setVisibility(View.GONE);
                ivSignature.setVisibility(View.INVISIBLE);
                ivAddOtherFee.setVisibility(View.INVISIBLE);
                saveImage();
                // Restoring visibility right away does not affect the image, because saveImage
                // draws the bitmap synchronously before the asynchronous upload starts.
                ivSignature.setVisibility(View.VISIBLE);
                ivAddOtherFee.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void share(){
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.example/"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        // The order id is appended as a query value, e.g. id "42" gives the path ending in
        // "project?id=42".
        miniProgramObj.path = "/pages/engineer/project/project?id="+id;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = "示例工程单";
        msg.description = "示例新装设备工程单";

        // The thumbnail is a bundled mipmap image, converted to bytes by ImageUtil.bmpToByteArray
        // for thumbData.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_share_work_order_cover);

        msg.thumbData = ImageUtil.bmpToByteArray(bmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is the type plus the current millisecond count, so shares made in
        // different milliseconds get different tags.
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        // WXSceneSession sends the card to a chat chosen in WeChat rather than posting it to
        // Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession;

        api.sendReq(req);
    }
    /**
     * A null type yields just the millisecond count; otherwise the count is appended, e.g.
     * "miniProgram" at 12345 ms gives "miniProgram12345".
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Iterates materialBeans, so it is called only after the catalogue has loaded. The dialog view
     * is inflated anew on each call, so no input carries over between openings.
     */
    private void showAddFeeDialog() {
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(NewBillSignActivity.this).create();
        View view = LayoutInflater.from(NewBillSignActivity.this).inflate(R.layout.dialog_add_fee, null);
        EditText etUnitPrice = view.findViewById(R.id.et_unit_price);
        EditText etCount = view.findViewById(R.id.et_count);
        TextView tvTotalPrice = view.findViewById(R.id.tv_total_price);
        AutoCompleteTextView chooseFeeType = view.findViewById(R.id.chose_fee);
        ArrayAdapter<String> adapter;
        adapter = new ArrayAdapter<>(NewBillSignActivity.this, R.layout.exposed_dropdown_popup_item, new ArrayList<>());

        for(MaterialBean.DataDTO.RowsDTO dto : materialBeans){
            // Each dropdown entry is "name(model)", e.g. name "Pump" and model "A1" give
            // "Pump(A1)"; the click handler rebuilds this label to find the chosen row.
            adapter.add(dto.materielName + "(" + dto.model + ")");
        }

        chooseFeeType.setAdapter(adapter);

        chooseFeeType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is compared with every row and the loop does not stop at a
                // match, so when two rows share a label the last one sets the price.
                for(MaterialBean.DataDTO.RowsDTO dto : materialBeans){
                    if((dto.materielName + "(" + dto.model + ")").equals(chooseFeeType.getText().toString())){
                        // A missing selling price clears the field, and the add button then
                        // refuses to add until a price is typed.
                        if(dto.sellingPrice != null)
                            etUnitPrice.setText(dto.sellingPrice);
                        else
                            etUnitPrice.setText("");
                    }
                }
            }
        });

        MaterialButton btnAddFee = view.findViewById(R.id.btn_add_fee);
        btnAddFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order type, count, price and stop at the first empty field;
                // only emptiness is checked here, not number format.
                if(TextUtils.isEmpty(chooseFeeType.getText().toString())){
                    showShortToast("请选择费用类型");
                    return;
                }
                if(TextUtils.isEmpty(etCount.getText().toString())){
                    showShortToast("请输入个数");
                    return;
                }
                if(TextUtils.isEmpty(etUnitPrice.getText().toString())){
                    showShortToast("请输入单价");
                    return;
                }
                // The total is whatever tvTotalPrice shows, which is the last product the watchers
                // below could compute.
                feeAdapter.addData(new FeeBean(chooseFeeType.getText().toString(), etUnitPrice.getText().toString(),
                        etCount.getText().toString(), tvTotalPrice.getText().toString()));
                // A count of 1 right after the add means this was the first row, so the column
                // header is attached and the list is shown at that point.
                if (feeAdapter.getItemCount() == 1) {
                    feeAdapter.setHeaderView(LayoutInflater.from(NewBillSignActivity.this).inflate(R.layout.item_fee, null));
                    rvOtherFee.setVisibility(View.VISIBLE);
                }
                alertDialog.dismiss();
            }
        });

        etUnitPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the total as price times the current count on each price change;
                // while either field is empty, the previous total stays on screen.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(etCount.getText().toString())) {
                    return;
                }
                try {
                    double unitPrice = Double.valueOf(s.toString());
                    // Example: price "12.5" and count "3" give 37.5, while count "2" and price
                    // "10" show "20.0", because String.valueOf prints a double with a decimal
                    // part.
                    double total = unitPrice * Double.valueOf(etCount.getText().toString());
                    tvTotalPrice.setText(String.valueOf(total));
                } catch (NumberFormatException e) {
                    // A lone "." is no number yet; the total waits for the next keystroke.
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
                // Mirrors the price watcher, so the total appears whichever of the two fields is
                // filled last.
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(etUnitPrice.getText().toString())) {
                    return;
                }
                try {
                    double count = Double.valueOf(s.toString());
                    double total = count * Double.valueOf(etUnitPrice.getText().toString());
                    tvTotalPrice.setText(String.valueOf(total));
                } catch (NumberFormatException e) {
                    // A lone "." is no number yet; the total waits for the next keystroke.
                }
            }
        });
        alertDialog.setView(view);
        alertDialog.show();
    }

    private void getOrderData() {
        sSharedApi.details(id)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<OrderDetailBean>(this) {
                    @Override
                    public void doOnNext(OrderDetailBean bean) {
                        if (bean.code.equals("1")) {
                            // Only an explicit "1" counts as signed; a null or any other status
                            // falls through to the editable form.
                            if(bean.data.signatureStatus != null && bean.data.signatureStatus.equals("1")) {
                                signatureStatus = bean.data.signatureStatus;
                                llContent.setVisibility(View.GONE);
                                btnSubmit.setVisibility(View.GONE);
                                ivSigned.setVisibility(View.VISIBLE);
                                // The stored signature is loaded by appending customerSignature to
                                // a fixed file URL; this branch skips the form text, the fee
                                // adapter and the item lists.
                                Glide.with(NewBillSignActivity.this).load("http://erp.example/file/p/"+bean.data.customerSignature).into(ivSigned);

                            }else {
                                feeAdapter = new FeeAdapter(R.layout.item_fee, new ArrayList<>());
                                rvOtherFee.setAdapter(feeAdapter);
                                // A long press asks for confirmation before a fee row is removed.
                                feeAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                                    new MaterialAlertDialogBuilder(NewBillSignActivity.this).setTitle("提示")
                                            .setMessage("确定删除该条费用吗？")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    feeAdapter.removeAt(position);
                                                    // After a removal, a count of 1 is taken to mean
                                                    // only the header is left, so the header is removed
                                                    // and the list hidden, undoing the first-add step in
                                                    // the fee dialog.
                                                    if (feeAdapter.getItemCount() == 1) {
                                                        feeAdapter.removeAllHeaderView();
                                                        rvOtherFee.setVisibility(View.GONE);
                                                    }
                                                }
                                            })
                                            .setNegativeButton("取消", null)
                                            .show();
                                    return false;
                                });

                                tvCompanyName.setText("公司名称：" + bean.data.companyName);
                                tvAppointmentDate.setText("预约时间：" + bean.data.appointmentDate);
                                tvContactsInfo.setText("联系人/电话：" + bean.data.contacts + "  " + bean.data.phone);
                                tvContactsAddress.setText("预约地址：" + bean.data.address);
                                tvOrderNumber.setText("订单编号：" + bean.data.distributeNo);
                                tvCreaterName.setText("创建人：" + bean.data.createName);
                                tvCreateDate.setText("创建时间：" + bean.data.createDate);
                                // A null relation number or remark is shown as an empty value
                                // instead of the text "null".
                                tvRelationNo.setText("关联单号：" + (bean.data.relationNo == null ? "" : bean.data.relationNo));
                                // A null list from the server shows no names.
                                tvCooperation.setText("合作工程师：" + (bean.data.cooperation == null ? "" : TextUtils.join(",", bean.data.cooperation)));
                                tvRemark.setText("备注：" + (bean.data.remark != null ? bean.data.remark : ""));

                                // Fresh adapters start empty; each section is shown only when its
                                // list from the server is non-null and non-empty.
                                ThingsCountAdapter hostCountAdapter = new ThingsCountAdapter(R.layout.item_things_count, new ArrayList<>());
                                rvHost.setAdapter(hostCountAdapter);
                                ThingsCountAdapter partsCountAdapter = new ThingsCountAdapter(R.layout.item_things_count, new ArrayList<>());
                                rvParts.setAdapter(partsCountAdapter);

                                if (bean.data.host != null && bean.data.host.size() > 0) {
                                    hostCountAdapter.setList(bean.data.host);
                                    llHost.setVisibility(View.VISIBLE);
                                } else {
                                    llHost.setVisibility(View.GONE);
                                }

                                if (bean.data.parts != null && bean.data.parts.size() > 0) {
                                    partsCountAdapter.setList(bean.data.parts);
                                    llParts.setVisibility(View.VISIBLE);
                                } else {
                                    llParts.setVisibility(View.GONE);
                                }
                            }
                        }
                        hideWaitDialog();
                    }
                });
    }

    private ActivityResultLauncher<Intent> resultLauncher;
    /**
     * Runs when SignActivity returns; any result code other than SIGN_FLAG leaves the screen state
     * unchanged.
     */
    private ActivityResultCallback activityResultCallback = (ActivityResultCallback<ActivityResult>) result -> {
        if (result.getResultCode() == SignActivity.SIGN_FLAG) {
            ivSign.setVisibility(View.VISIBLE);
            // Hiding the share button after an in-app signature leaves the submit button as the
            // way to record the signature.
            actionShare.setVisibility(View.GONE);
            signFlag = 1;
            // The preview loads the file path passed back in the "sign_path" extra, so the result
            // must carry data whenever the code is SIGN_FLAG.
            Glide.with(NewBillSignActivity.this).load(result.getData().getStringExtra("sign_path")).into(ivSign);
        }
    };

    //保存文件到指定路径
    public void saveImage() {
        try {
            Bitmap bitmap = getLinearLayoutBitmap(llContent);
            // A random UUID gives each capture its own file name, so repeated captures do not
            // overwrite one another.
            fileName = "sign-" + UUID.randomUUID().toString() + ".png";
            File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);
            FileOutputStream fos = new FileOutputStream(file);

            // PNG is lossless, so Bitmap.compress ignores the quality value 50 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
            fos.flush();
            fos.close();
            // The upload starts only after the file is flushed and closed; on an IOException the
            // stack trace is printed and nothing is uploaded or posted.
            uploadImage();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取控件的图像
     */
    private Bitmap getLinearLayoutBitmap(LinearLayout view) {
        // Needs a laid-out view, since the bitmap takes the view's current width and height; a
        // zero size makes createBitmap throw IllegalArgumentException. ARGB_8888 uses 4 bytes per
        // pixel, so 1080 by 2000 pixels take 8,640,000 bytes.
        Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        view.draw(c);
        return b;
    }

    private void uploadImage() {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Rebuilds the path from fileName with the same directory that saveImage used, so the two
        // must stay in step.
        File file = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath(), fileName);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as the multipart form field "file" under its generated name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        parts.add(part);

        sSharedApi.upload(parts)
                .compose(Transformer.switchSchedulers(this, true))
                .subscribe(new CommonObserver<UploadResultBean>(this) {
                    @Override
                    public void doOnNext(UploadResultBean bean) {
                        if (bean.code.equals("1")) {
                            // On code "1" the response data is the stored file path, which is
                            // passed on to record the signature.
                            autograph(bean.data);
                        }
                        hideWaitDialog();
                    }
                });
    }

    private void autograph(String path) {
        MediaType JSON = MediaType.parse("application/json; charset=UTF-8");
        Map<String, Object> map = new HashMap<>();
        // Same value as the id field, read again from the intent.
        map.put("id", getIntent().getStringExtra("id"));
        map.put("customerSignature", path);
        // signFlag is an int, so Gson writes signatureStatus as a JSON number (0 or 1), not as a
        // string like the status read in getOrderData.
        map.put("signatureStatus", signFlag);
        RequestBody requestBody = RequestBody.create(JSON, new Gson().toJson(map));
        sSharedApi.autograph(requestBody)
                .compose(Transformer.switchSchedulers(this, false))
                .subscribe(new CommonObserver<BaseData>(this) {
                    @Override
                    public void doOnNext(BaseData bean) {
                        if (bean.code.equals("1")) {
                            // Nothing runs on a code other than "1", so the screen stays open and
                            // no share is sent.
                            if(option == 0) {
                                showShortToast("提交成功");
                                finish();
                            }else
                                share();
                        }
                    }
                });
    }
}
