/*
 * Collects a new sporadic purchase order (supplier, applying department or project, pay type,
 * auditor, remark, pictures and a list of item rows) and sends it to the server. Pickers are
 * started for results, and onActivityResult routes their replies by result code into fields such
 * as gysId, applyDeptStr and auditStr. Item rows live in BeanList, and
 * SporadicpurchaseBodyAdapter's watchers copy each edit into that row's bean and recompute the row
 * amount and the running total. On commit, allFieldsFilled gates Utils.uploadImage, and the
 * doPostData override passes an attachment string to postData, which sends the whole form and
 * finishes with result 800 when the status is "0000".
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.Interfaec.PopWindowItemClickListener;
import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.activity.lixiangguanli.SeleteNotEstablishedListActivity;
import user.rallanix.com.activity.app.project.bean.NotEstablishedListBean;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.ProjectDepartmentActivity;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SaveSporadicPurchaseBean;
import user.rallanix.com.activity.app.yingxiao.manager.bean.SporadicpurchaseBodyBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.activity.other.SelectStaffSingActivity;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.CommonPopWindow;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

//新增零星采购
public class AddPurchaseSporadicOrderActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.payType)
    Spinner payType;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    @BindView(R.id.tvapplyDept)
    TextView tvapplyDept;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.audit)
    TextView audit;
    @BindView(R.id.listView)
    ListViewForScrollView listView;

    /**
     * Supplier bean returned by the supplier picker; its name fills supplierName and its gysId is
     * copied into gysId.
     */
    SupplierListBean.ReturnDataBean returnDataBean;

    /**
     * Supplier id sent as supplierId; it is set only by the supplier picker reply (result code
     * 200).
     */
    String gysId;
    /**
     * Kept so that onDestroy can cancel a save request that is still in flight.
     */
    private Call call;
    /**
     * Sum of all rows' amount values, recomputed by the amount watcher in the adapter; postData
     * sends it as a string.
     */
    private double totalAmountAll;
    /**
     * Id of the chosen department or project, sent as applyDeptId; it comes from either the 105 or
     * the 699 reply.
     */
    String applyDeptStr;
    /**
     * "1" when the department picker was chosen and "2" for the project picker, set at the moment
     * of choice in the popup, before any reply arrives.
     */
    String deptTypeId;
    /**
     * Built lazily on the first tap of tvapplyDept and reused afterwards.
     */
    private CommonPopWindow popWindow;
    /**
     * Labels shown in the popup; OnPopClick switches on these exact strings, so they must match
     * its case labels.
     */
    List<String> itemString = Arrays.asList("项目", "部门");
    int pay = -1;
    /**
     * Starts empty so that validation blocks submission until the staff picker has returned.
     */
    String auditStr = "";
    /**
     * One bean per item row, shared by the row watchers, by allFieldsFilled and by postData, which
     * sends this list itself as the body list.
     */
    List<SporadicpurchaseBodyBean> BeanList;
    SporadicpurchaseBodyAdapter adapter;

    @Override
    protected void onClick() {

        // Fills the pay type spinner and maps the chosen label to the code sent as payType: "现金"
        // is 1, "往来" is 2, and anything else is -1, which allFieldsFilled rejects.
        Utils.setDefaultSpinner(mContext, payType, getResources().getStringArray(R.array.payType));

        payType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Reads the same array the spinner was filled from, so position indexes the label
                // the user actually sees.
                String[] payType = getResources().getStringArray(
                        R.array.payType);
                if ("现金".equals(payType[position])) {
                    pay = 1;
                } else if ("往来".equals(payType[position])) {
                    pay = 2;
                } else {
                    pay = -1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    protected void initData() {
        // The picture chooser is wired up before setData seeds the first item row.
        Utils.initPictureChoose(this, gvp_add);
        setData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_purchase_sporadic_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增零星采购单");
    }

    /**
     * Each picker is started with its own request code, but onActivityResult tells the replies
     * apart by result code.
     */
    @OnClick({R.id.audit, R.id.commit,R.id.supplierName,R.id.tvapplyDept})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.commit:
                // Nothing is posted from here; the upload is started only after every check in
                // allFieldsFilled passes.
                if (allFieldsFilled()) {
                    Utils.uploadImage(this);
                }
                break;
            case R.id.audit:
                Intent intent = new Intent(this, SelectStaffSingActivity.class);//选择人员-----------只能选择一个
                startActivityForResult(intent, 101);
                break;
            case R.id.supplierName:
                Intent intent1 = new Intent(this, Supplier.class);//选择供货单位
                intent1.putExtra("type", "选择");
                startActivityForResult(intent1, 201);
                break;
            case R.id.tvapplyDept:
                // The popup and its listener are built once; later taps only show it again.
                if (popWindow == null) {
                    popWindow = new CommonPopWindow(this, new PopWindowItemClickListener() {
                        @Override
                        public void OnPopClick(View v, int position, String itemString) {
                            popWindow.dismiss();
                            switch (itemString) {
                                case "部门":
                                    // Recorded before the picker opens, so the type reflects the
                                    // last popup choice even if no department is picked.
                                    deptTypeId = "1";
                                    Intent deptIntent = new Intent(AddPurchaseSporadicOrderActivity.this, ProjectDepartmentActivity.class);
                                    startActivityForResult(deptIntent, 100);
                                    break;
                                case "项目":
                                    deptTypeId = "2";
                                    Intent aIntent = new Intent(AddPurchaseSporadicOrderActivity.this, SeleteNotEstablishedListActivity.class);
                                    startActivityForResult(aIntent, 601);
                                    break;
                            }
                        }
                    }, itemString);
                }
                // Shown from the bottom centre on every tap of the applying-department field.
                popWindow.showAtLocation(tvapplyDept, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    /**
     * Dispatches on the result code each picker returns: 200 for supplier, 112 for staff, 699 for
     * project and 105 for department; requestCode is used only by the picture chooser below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200) {
            returnDataBean = (SupplierListBean.ReturnDataBean) data.getSerializableExtra("data");
            supplierName.setText(returnDataBean.supplierName);
            gysId = returnDataBean.gysId;
        } else if(resultCode == 112) {// 选择 审核人／协作人的返回结果
            // A missing staffId becomes "0", which is not empty, so the auditor check in allFieldsFilled
            // passes on it.
            auditStr = String.valueOf(data.getIntExtra("staffId", 0));
            audit.setText(data.getStringExtra("staffName"));
        } else if (resultCode == 699) {// 选择申请部门的返回结果
            // The project is applied only when the reply carries a "Result" extra; otherwise the
            // previous choice stays.
            if (data.getSerializableExtra("Result") != null) {
                NotEstablishedListBean.ReturnDataBean applyDeptResult = (NotEstablishedListBean.ReturnDataBean) data
                        .getSerializableExtra("Result");
                // The project title becomes the visible applying unit, and its projId becomes
                // applyDeptStr.
                tvapplyDept.setText(getContent(applyDeptResult.projectTitle));
                applyDeptStr = String.valueOf(applyDeptResult.projId);
            }
        }else if (resultCode == 105) {// 项目部 的返回结果
            // A missing "deptid" extra gives "0" as the id.
            applyDeptStr = String.valueOf(data.getIntExtra("deptid", 0));
            String deptname = data.getStringExtra("deptname");
            tvapplyDept.setText(deptname);
        }
        // Runs after every branch, so picture-picker replies are handled whatever result code came
        // back.
        Utils.initPictureChooseResult(requestCode, resultCode, data);
    }

    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Checks run in a fixed order (supplier, applying unit, pay type, each row, auditor); the
     * first failure shows its toast and returns false, so only one message appears per tap.
     */
    private boolean allFieldsFilled() {
        // The displayed text is checked here rather than gysId, so any non-empty label passes.
        if (TextUtils.isEmpty(supplierName.getText().toString().trim())) {
            toast("请选择供货单位");
            return false;
        }else if (TextUtils.isEmpty(tvapplyDept.getText().toString().trim())) {
            toast("请选择申请单位");
            return false;
        } else if(pay == -1){
            toast("请选择付款方式");
            return false;
        }else {
            // Rows are checked in list order, with a 1-based number in the message; for example, a
            // second row with a blank unit stops here with "请输入第2个商品的单位".
            for (int i = 0; i <BeanList.size() ; i++) {
                if (TextUtils.isEmpty(BeanList.get(i).productName)) {
                    toast("请输入第"+(i+1)+"个商品的产品名称");
                    return false;
                } else if(TextUtils.isEmpty(BeanList.get(i).specifications)){
                    toast("请输入第"+(i+1)+"个商品的规格型号");
                    return false;
                }else if(TextUtils.isEmpty(BeanList.get(i).measurementUnit)){
                    toast("请输入第"+(i+1)+"个商品的单位");
                    return false;
                }else if(BeanList.get(i).purchaseQuantity==0){
                    toast("请输入第"+(i+1)+"个商品的采购数量");
                    return false;
                }else if(BeanList.get(i).unitPrice==0){
                    toast("请输入第"+(i+1)+"个商品的单价");
                    return false;
                }
            }
            // The auditor is checked only after every row has passed.
            if (TextUtils.isEmpty(auditStr.toString().trim())) {
                toast("请选择审核人");
                return false;
            }
        }
        return true;
    }

    /**
     * 数据
     */
    private void setData() {
        // Seeds the list with one empty bean so the form opens with a single blank row.
        BeanList = new ArrayList<SporadicpurchaseBodyBean>();
        SporadicpurchaseBodyBean sporadicpurchaseBodyBean = new SporadicpurchaseBodyBean();
        BeanList.add(sporadicpurchaseBodyBean);
        // The adapter is created only on the first call and bound to the list that exists at that
        // moment.
        if (adapter == null) {
            adapter = new SporadicpurchaseBodyAdapter(BeanList);
        }
        listView.setAdapter(adapter);
    }

    /**
     * Binds each row layout to BeanList.get(position); the row's editors write straight into that
     * bean, and its delete and add controls reshape the list.
     */
    public class SporadicpurchaseBodyAdapter extends DefaultBaseAdapter {

        public SporadicpurchaseBodyAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            // ViewHolder.get may return a recycled convertView, which is why every listener below
            // is replaced rather than stacked.
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, viewGroup,
                    R.layout.lv_iten_addpurchasel, position);
            TextView tv_delete = (TextView) viewHolder.getView(R.id.tv_delete);
            LinearLayout ll_add = (LinearLayout) viewHolder.getView(R.id.ll_add);
            TextView tv_add = (TextView) viewHolder.getView(R.id.tv_add);
            final EditText productName = (EditText) viewHolder.getView(R.id.productName);
            final EditText specificationModel = (EditText) viewHolder.getView(R.id.specificationModel);
            final EditText units = (EditText) viewHolder.getView(R.id.units);
            final EditText purchasingQuantity = (EditText) viewHolder.getView(R.id.purchasingQuantity);
            final MoneyEditText unitPrice = (MoneyEditText) viewHolder.getView(R.id.unitPrice);
            // Restricts what can be typed into the price field with the filters held in number.
            unitPrice.setFilters(number);
            final TextView amount = (TextView) viewHolder.getView(R.id.amount);

            watch(productName, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The trimmed name is stored on every change, so the bean always matches the
                    // field.
                    BeanList.get(position).productName = productName.getText().toString().trim();
                }
            });
            watch(specificationModel, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    BeanList.get(position).specifications = specificationModel.getText().toString().trim();
                }
            });
            watch(units, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Commas are stripped from the unit before it is stored.
                    BeanList.get(position).measurementUnit = units.getText().toString().trim().replace(",", "");
                }
            });
            watch(purchasingQuantity, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // A non-empty quantity that starts with "0" is refused: typing "05" shows the
                    // toast, zeroes the bean and clears the field, and clearing it re-enters this
                    // watcher with empty text, which again leaves 0. Typing "12" stores 12.
                    if (!TextUtils.isEmpty(purchasingQuantity.getText().toString().trim())) {
                        if (purchasingQuantity.getText().toString().trim().startsWith("0")) {
                            toast("采购数量不能以“0”开头");
                            BeanList.get(position).purchaseQuantity = 0;
                            purchasingQuantity.setText("");
                            return;
                        }
                        // A second guard for a value that parses to zero even though it does not
                        // start with "0".
                        if (Integer.parseInt(purchasingQuantity.getText().toString().trim()) == 0) {
                            toast("请输入正确格式的采购数量");
                            BeanList.get(position).purchaseQuantity = 0;
                            purchasingQuantity.setText("");
                            return;
                        }
                    }
                    // An empty field stores 0, which allFieldsFilled later reports as a missing
                    // quantity.
                    if (TextUtils.isEmpty(purchasingQuantity.getText().toString().trim())) {
                        BeanList.get(position).purchaseQuantity = 0;
                    } else {
                        BeanList.get(position).purchaseQuantity = Integer.valueOf(purchasingQuantity.getText().toString().trim());
                    }
                }
            });
            // The row amount is recalculated only when the quantity field loses focus and both
            // quantity and price are filled; for example, 3 and "1,250.50" give 3 × 1250.5 =
            // 3751.5 after the commas are stripped.
            purchasingQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(purchasingQuantity.getText().toString().trim()) && !TextUtils.isEmpty(unitPrice.getText().toString().trim())) {
                            int pQuantity = Integer.parseInt(purchasingQuantity.getText().toString().trim());
                            double uPrice = Double.parseDouble(unitPrice.getText().toString().trim().replace(",", ""));
                            BeanList.get(position).amount = pQuantity * uPrice;
                            // Setting this text fires the amount watcher, which refreshes the
                            // order total.
                            amount.setText(FormatUtils.parseMoney(pQuantity * uPrice));
                        }
                    }
                }
            });
            watch(unitPrice, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The price is stored on every keystroke with commas removed, but the amount
                    // follows only on focus loss.
                    if (!TextUtils.isEmpty(unitPrice.getText().toString().trim())) {
                        BeanList.get(position).unitPrice = Double.parseDouble(unitPrice.getText().toString().trim().replace(",", ""));
                    } else {
                        BeanList.get(position).unitPrice = 0;
                    }

                }
            });
            // Mirrors the quantity focus handler, so leaving either field updates the amount once
            // both are filled.
            unitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (!TextUtils.isEmpty(unitPrice.getText().toString().trim()) && !TextUtils.isEmpty(purchasingQuantity.getText().toString().trim())) {
                            int pQuantity = Integer.parseInt(purchasingQuantity.getText().toString().trim());
                            double uPrice = Double.parseDouble(unitPrice.getText().toString().trim().replace(",", ""));
                            BeanList.get(position).amount = pQuantity * uPrice;
                            amount.setText(FormatUtils.parseMoney(pQuantity * uPrice));
                        }
                    }
                }
            });
            // Any change to a row's amount text re-sums amount over every bean, so the total
            // reflects all rows, not only this one.
            watch(amount, new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    double money = 0;
                    for (int i = 0; i < BeanList.size(); i++) {
                        money += BeanList.get(i).amount;
                    }
                    totalAmountAll = money;
                    totalAmount.setText(FormatUtils.parseMoney(totalAmountAll));
                }
            });
            // The delete control is hidden only when the sole remaining row is shown, so the last
            // row cannot be removed from the screen.
            if (position == 0 && BeanList.size() == 1) {
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_delete.setVisibility(View.VISIBLE);
            }
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // After removal, notifyDataSetChanged rebinds the rows, so later rows shift up
                    // and their watchers are re-created with their new positions.
                    BeanList.remove(position);
                    adapter.notifyDataSetChanged();
                }
            });
            // Only the last row shows the add control.
            if (position == BeanList.size() - 1) {
                ll_add.setVisibility(View.VISIBLE);
            } else {
                ll_add.setVisibility(View.GONE);
            }
            tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Appends an empty bean; the new row appears once the list is rebound.
                    SporadicpurchaseBodyBean sporadicpurchaseBodyBean = new SporadicpurchaseBodyBean();
                    BeanList.add(sporadicpurchaseBodyBean);
                    adapter.notifyDataSetChanged();
                }
            });
            return viewHolder.getConvertView();
        }

        /** Gives the field of a reused row view this row's watcher in place of the one that an earlier row left on it. */
        private void watch(TextView field, TextWatcher watcher) {
            field.removeTextChangedListener((TextWatcher) field.getTag());
            field.setTag(watcher);
            field.addTextChangedListener(watcher);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the save request if one is still pending when the screen goes away.
        NetUtils.cancelNet(call);
    }



    //提交数据
    private void postData(String attaStr) {
        // Gathers every form field into the request bean; ids and labels come from the picker
        // replies stored in the fields above.
        SaveSporadicPurchaseBean saveBean = new SaveSporadicPurchaseBean();
        saveBean.tokenCode = GlobalVariable.getAccessToken();
        saveBean.supplierId = gysId;
        // The total is sent as the double's string form, so 3751.5 becomes "3751.5".
        saveBean.totalAmount = totalAmountAll+"";
        saveBean.applyDeptId = applyDeptStr;
        saveBean.payType = pay;
        saveBean.deptType = deptTypeId;
        saveBean.loginUserId = GlobalVariable.getUserId();
        saveBean.remark = remark.getText().toString().trim();
        saveBean.auditUserIds = auditStr;
        saveBean.atta = attaStr;
        // The row list is attached as it stands, including each row's computed amount.
        saveBean.sporadicpurchaseBodyList = BeanList;

        // The progress bar is shown before the request is enqueued and dismissed in both
        // callbacks.
        showProgressBar();
        call = NetUtils.getRetrofit().create(PurchaseApi.class).saveSporadicPurchase(saveBean);
        call.enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getStatusCode() != null) {
                            // Only status "0000" counts as success; the screen then returns result
                            // 800 to its caller and closes.
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                setResult(800);
                                finish();
                            } else {
                                toast(getString(R.string.server_error));
                            }
                        } else {
                            // With no status code, the server's statusDesc is shown and logged
                            // instead.
                            toast(response.body().statusDesc);
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        toast(getString(R.string.server_error));
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    toast(getString(R.string.server_error));
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }
            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }
}
