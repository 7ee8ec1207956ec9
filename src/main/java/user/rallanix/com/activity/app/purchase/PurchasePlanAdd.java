/*
 * Screen for creating a material purchase order: the user picks a supplier and a payment type,
 * pulls in material rows chosen on another screen, enters a quantity and unit price for each row,
 * attaches pictures and submits. Row ids come back in onActivityResult, getCGDData fetches the
 * rows, and MyAdapter shows them, with row listeners writing into BeanList, which is kept
 * index-aligned with returnData. The grand total is recomputed from BeanList whenever a row
 * total's text changes. On commit, allFieldsFilled checks the form and Utils.uploadImage is
 * started; doPostData then passes the attachment string to postData, which sends one save request
 * and closes the screen with result 800 on success.
 */
package user.rallanix.com.activity.app.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.utils.ViewHolder;
import user.rallanix.com.activity.app.purchase.adapter.PurchaseApi;
import user.rallanix.com.activity.app.purchase.bean.GetMaterialBodyIdsBean;
import user.rallanix.com.activity.app.purchase.bean.MaterialBodyBean;
import user.rallanix.com.activity.app.purchase.bean.SavePurchaseBean;
import user.rallanix.com.activity.app.purchase.bean.SupplierListBean;
import user.rallanix.com.activity.app.ziyuan.utils.FormatUtils;
import user.rallanix.com.activity.app.ziyuan.utils.ListViewForScrollView;
import user.rallanix.com.adapter.DefaultBaseAdapter;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.base.BaseBean;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.Utils;
import user.rallanix.com.widget.GridViewPicSelect;
import user.rallanix.com.widget.MoneyEditText;

/**
 * 新增采购订单
 */

public class PurchasePlanAdd extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.payType)
    Spinner payType;
    @BindView(R.id.supplierName)
    TextView supplierName;
    @BindView(R.id.remark)
    EditText remark;
    @BindView(R.id.gvp_add)
    GridViewPicSelect gvp_add;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.listView)
    ListViewForScrollView listView;
    /**
     * Payment code set by the spinner listener, "1", "2" or ""; it stays null until the spinner
     * reports a selection, and TextUtils.isEmpty treats null as missing too.
     */
    String pay;
    @BindView(R.id.totalAmount)
    TextView totalAmount;
    /**
     * Sum of every BeanList totalPrice, recomputed by the totalPrice watcher in MyAdapter and sent
     * as the order's totalAmount; it stays 0.0 until some row total text is set.
     */
    double totalAmountALL = 0.0;

    /**
     * Supplier id taken from the supplier picker result (resultCode 200) and sent as supplierId.
     */
    String gysId;

    /**
     * Rows shown by the adapter; BeanList holds one submission bean per row at the same index, and
     * both are replaced on every successful fetch, so values entered for earlier rows are
     * discarded.
     */
    List<MaterialBodyBean.ReturnDataBean> returnData;
    List<GetMaterialBodyIdsBean>BeanList;

    MyAdapter adapter;

    /**
     * call is the row fetch and calls is the save request; either may still be null when onDestroy
     * cancels them, if that request never started.
     */
    private Call call;
    private Call calls;

    SupplierListBean.ReturnDataBean returnDataBean;
    @Override
    protected void onClick() {
        // The listener reads the same payType array, so index i always matches the label shown at
        // that position.
        Utils.setDefaultSpinner(mContext,payType,getResources().getStringArray(R.array.payType));
        payType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the selected label to the code sent as payType: "现金" gives "1", "往来" gives
                // "2", and any other label gives "", which allFieldsFilled rejects.
                String[] payType = getResources().getStringArray(R.array.payType);
                if ("现金".equals(payType[i])) {
                    pay="1";
                } else if("往来".equals(payType[i])){
                    pay="2";
                }else {
                    pay="";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchaseorderadd;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText("新增物资采购单");
        // Sets up the picture grid; picker results come back through Utils.initPictureChooseResult
        // in onActivityResult.
        Utils.initPictureChoose(this, gvp_add);
    }

    @OnClick({R.id.add, R.id.commit,R.id.supplierName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                Intent intent = new Intent(this,PurchasePlan.class);
                // Request code 202 is not checked later; onActivityResult branches on resultCode,
                // and the chosen rows are expected back under resultCode 298.
                startActivityForResult(intent,202);
                break;
            case R.id.commit:
                // Pictures are uploaded only after the form passes; the attachment string then
                // arrives through doPostData.
                if (allFieldsFilled()) {
                        Utils.uploadImage(this);
                }
                break;
            case R.id.supplierName:
                Intent intents = new Intent(this,Supplier.class);
                // The Supplier screen is expected to answer with resultCode 200 and the chosen
                // ReturnDataBean under "data".
                intents.putExtra("type","选择");
                startActivityForResult(intents,201);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both branches read data without a null check, so these result codes must come with an
        // Intent carrying "data".
        if (resultCode==200){
            returnDataBean = (SupplierListBean.ReturnDataBean) data.getSerializableExtra("data");
            supplierName.setText(returnDataBean.supplierName);
            gysId = returnDataBean.gysId;
        }
        if (resultCode==298){
            ArrayList<String> resultData = data.getStringArrayListExtra("data");
            String id = "";
            // Joins the ids with commas, e.g. ["12","15","20"] gives "12,15,20"; an empty list
            // gives "".
            for (int i = 0; i < resultData.size(); i++) {
                if (i == 0) {
                    id = id + resultData.get(i);
                } else {
                    id = id + "," + resultData.get(i);
                }
            }
            id = id.toString().trim();
            LogPrint.FT("id :" + id);
            // When NetUtils.isNet reports no network the rows are not fetched and no message is
            // shown.
            if (NetUtils.isNet(mContext)) {
                getCGDData(id);
            }
        }

        // Runs for every result, including the two handled above, so picture picker results pass
        // through here as well.
        Utils.initPictureChooseResult(requestCode,resultCode,data);
    }

    /**
     * Receives the attachment string and forwards it to postData unchanged.
     */
    @Override
    public void doPostData(String attaStr) {
        postData(attaStr);
    }

    /**
     * Checks run in order: supplier text empty or still the placeholder "请选择", then pay, then
     * BeanList null, then each row; the first failure shows a toast and returns false.
     */
    private boolean allFieldsFilled() {
        if (TextUtils.isEmpty(supplierName.getText().toString().trim()) || "请选择".equals(supplierName.getText().toString().trim())) {
            toast("请选择供货单位");
            return false;
        } else if (TextUtils.isEmpty(pay)) {
            toast("请选择付款方式");
            return false;
        } else if (BeanList==null|| BeanList.size()<0) {
            toast("请选择物质");
            return false;
        }
        // The first row whose quantity or unit price is 0 fails; the message index is 1-based,
        // e.g. i = 2 shows "第3个", and the list scrolls to that row.
        for (int i = 0; i < BeanList.size(); i++) {
            if ( BeanList.get(i).purchasingQuantity==0){
                toast("请输入第"+(i+1)+"个的采购数量");
                listView.smoothScrollToPosition(i);
                return false;
            }else if(BeanList.get(i).unitPrice==0){
                toast("请输入第"+(i+1)+"个的单价");
                listView.smoothScrollToPosition(i);
                return false;
            }
        }
        return true;
    }

    /**
     * Builds the save request from the screen's state; it reads BeanList without a null check,
     * which the commit path has already passed through allFieldsFilled.
     */
    private void postData(String attaStr) {
        SavePurchaseBean savePurchase = new SavePurchaseBean();
        savePurchase.tokenCode = GlobalVariable.getAccessToken();
        savePurchase.supplierId = gysId;
        // Plain double-to-string conversion, e.g. 5002.0 becomes "5002.0", not a money-formatted
        // string.
        savePurchase.totalAmount = "" + totalAmountALL;
        savePurchase.payType = pay;
        savePurchase.loginUserId = GlobalVariable.getUserId();
        savePurchase.remark = remark.getText().toString().trim();
        for (int i = 0; i < BeanList.size(); i++) {
            GetMaterialBodyIdsBean getMaterialBodyIdsBean = BeanList.get(i);

            LogPrint.FT("集合："+ getMaterialBodyIdsBean.toString());
        }

        // Each bean carries the quantity, unit price, row total and materialApplicationId written
        // by the adapter's listeners.
        savePurchase.purchaseBodyList = BeanList;
        savePurchase.atta = attaStr;
        LogPrint.FT("dui："+savePurchase.toString());
        showProgressBar();
        calls = NetUtils.getRetrofit().create(PurchaseApi.class).savePurchase(savePurchase);
        calls.enqueue(new retrofit2.Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                dismissProgressBar();
                // Status "0000" means success; any other non-null code shows the generic server
                // error, a null code shows statusDesc, and a null body or non-2xx HTTP reply also
                // shows the server error.
                if (response.isSuccessful()) {
                    if (null != response.body()) {
                        if (null != response.body().getStatusCode()) {
                            if ("0000".equals(response.body().getStatusCode())) {
                                toast("新增成功");
                                // Result code 800 tells the calling screen that an order was
                                // saved.
                                setResult(800);
                                finish();

                            } else {
                                toast(getString(R.string.server_error));
                                LogPrint.FT("新增失败:" + response.body().toString());
                            }
                        } else {
                            toast((response.body()).statusDesc);
                            LogPrint.FT((response.body()).statusDesc);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetUtils.cancelNet(call);
        NetUtils.cancelNet(calls);

    }


    /**
     * id is the comma-joined list built in onActivityResult; the reply's rows replace the list
     * shown.
     */
    private void getCGDData(String id) {

        showProgressBar();
        call = NetUtils.getRetrofit().create(PurchaseApi.class).getMaterialBodyIds(
                GlobalVariable.getAccessToken(),id);
        call.enqueue(new retrofit2.Callback<MaterialBodyBean>() {
            @Override
            public void onResponse(Call<MaterialBodyBean> call, Response<MaterialBodyBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // For a non-"0000" status, an empty row list or a non-2xx reply nothing is
                        // shown and the current rows stay as they were.
                        if (response.body().statusCode.equals("0000")) {
                            returnData = response.body().getReturnData();
                            if (null != returnData && returnData.size() > 0) {
                                // One blank bean per returned row, so BeanList index i always
                                // pairs with returnData index i; the adapter writes by position
                                // and relies on this.
                                BeanList = new ArrayList<>();
                                for (int i = 0; i < returnData.size(); i++) {

                                    GetMaterialBodyIdsBean bean = new GetMaterialBodyIdsBean();
                                    BeanList.add(bean);
                                }
                                adapter = new MyAdapter(returnData);
                                listView.setAdapter(adapter);
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MaterialBodyBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
            }
        });
    }

    /**
     * Binds each material row and wires its inputs to the BeanList bean at the same position.
     */
    public class MyAdapter extends DefaultBaseAdapter<MaterialBodyBean.ReturnDataBean> {

        public MyAdapter(List datas) {
            super(datas);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder = ViewHolder.get(mContext, convertView, viewGroup, R.layout.lv_iten_purchasel, position);
            TextView projectTitle = (TextView) viewHolder.getView(R.id.projectTitle);
            TextView userName = (TextView) viewHolder.getView(R.id.userName);
            TextView materialTypeId = (TextView) viewHolder.getView(R.id.materialTypeId);
            TextView productName = (TextView) viewHolder.getView(R.id.productName);
            TextView specificationModel = (TextView) viewHolder.getView(R.id.specificationModel);
            TextView units = (TextView) viewHolder.getView(R.id.units);
            TextView budgetQuantity = (TextView) viewHolder.getView(R.id.budgetQuantity);
            TextView hasUsedQuantity = (TextView) viewHolder.getView(R.id.hasUsedQuantity);
            TextView ycgsl = (TextView) viewHolder.getView(R.id.ycgsl);  //已采购数量
            TextView applyQuantity = (TextView) viewHolder.getView(R.id.applyQuantity);
            TextView totalPrice = (TextView) viewHolder.getView(R.id.totalPrice);
            EditText purchasingQuantity = (EditText) viewHolder.getView(R.id.purchasingQuantity); //采购数量
            MoneyEditText unitPrice = (MoneyEditText) viewHolder.getView(R.id.unitPrice);
            purchasingQuantity.setFilters(number);
            unitPrice.setFilters(number);

            projectTitle.setText(getContent(datas.get(position).getProjectTitle()));
            userName.setText(getContent(datas.get(position).getUserName()));
            // Type codes 1, 2 and 3 map to fixed labels; any other code shows the fallback label.
            if (datas.get(position).getMaterialTypeId() == 1) {
                materialTypeId.setText("主材");
            } else if (datas.get(position).getMaterialTypeId() == 2) {
                materialTypeId.setText("辅材");
            } else if (datas.get(position).getMaterialTypeId() == 3) {
                materialTypeId.setText("甲供材");
            } else {
                materialTypeId.setText("暂无材料类别");
            }
            productName.setText(getContent(datas.get(position).getProductName()));
            specificationModel.setText(getContent(datas.get(position).getSpecificationModel()));
            units.setText(getContent(datas.get(position).getUnits()));
            ycgsl.setText(getContent(datas.get(position).ycgsl));
            budgetQuantity.setText(getContent(datas.get(position).getBudgetQuantity()));
            hasUsedQuantity.setText(getContent(datas.get(position).getHasUsedQuantity()));
            applyQuantity.setText(getContent(datas.get(position).getApplyQuantity()));
            // The bean gets its materialBodyId each time the row is bound, not when BeanList is
            // built.
            BeanList.get(position).materialApplicationId = datas.get(position).materialBodyId;
            purchasingQuantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Caps the quantity at the row's applyQuantity: with 10 applied and 15 typed,
                    // the bean gets 10, the text is rewritten to "10" and a toast is shown; that
                    // rewrite fires this watcher again with 10, which passes. Clearing the field
                    // stores 0, which allFieldsFilled rejects.
                    if (!TextUtils.isEmpty(editable.toString())) {
                        int notReceiverNum = Integer.valueOf(applyQuantity.getText().toString().trim());
                        if (notReceiverNum < Integer.parseInt(editable.toString())) {
                            BeanList.get(position).purchasingQuantity = notReceiverNum;
                            purchasingQuantity.setText(getContent(notReceiverNum));
                            toast("采购数量不能大于申请数量");
                        }else{
                            BeanList.get(position).purchasingQuantity = Integer.parseInt(editable.toString());
                        }

                    } else {
                        BeanList.get(position).purchasingQuantity = 0;
                    }

                }
            });
            // On losing focus, when both fields are filled, the row total is quantity times price
            // with commas removed, e.g. 4 and "1,250.50" give 4 × 1250.5 = 5002.0. Setting the
            // total text fires the grand total watcher, so totals refresh only on focus loss, not
            // while typing.
            purchasingQuantity.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        if (!TextUtils.isEmpty(purchasingQuantity.getText().toString().trim()) &&
                                !TextUtils.isEmpty(unitPrice.getText().toString().trim())) {
                            int pQuantity = Integer.parseInt(purchasingQuantity.getText().toString().trim());
                            double uPrice = Double.parseDouble(unitPrice.getText().toString().trim().replace(",",""));
                            BeanList.get(position).totalPrice =pQuantity*uPrice;
                            totalPrice.setText(FormatUtils.parseMoney(pQuantity*uPrice)) ;
                        }
                    }
                }
            });
            // Stores the unit price with commas removed before parsing; an empty field stores 0,
            // which allFieldsFilled rejects.
            unitPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(unitPrice.getText().toString().trim())) {
                            BeanList.get(position).unitPrice = Double.parseDouble(unitPrice.getText().toString().trim().replace(",",""));
                    } else {
                        BeanList.get(position).unitPrice = 0;
                    }
                }

            });
            unitPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (!b) {
                        if (!TextUtils.isEmpty(unitPrice.getText().toString().trim()) &&
                                !TextUtils.isEmpty(purchasingQuantity.getText().toString().trim())) {
                            int pQuantity = Integer.parseInt(purchasingQuantity.getText().toString().trim());
                            double uPrice = Double.parseDouble(unitPrice.getText().toString().trim().replace(",",""));
                            // The bean is written only when position lies inside BeanList, while
                            // the total text is updated either way.
                            if (position<=BeanList.size()-1)
                                BeanList.get(position).totalPrice =pQuantity*uPrice;
                            totalPrice.setText(FormatUtils.parseMoney(pQuantity*uPrice)) ;

                        }
                    }
                }
            });

            // Any change to a row total's text re-sums the totalPrice of every bean, so the grand
            // total also includes rows whose total text has not changed this time.
            totalPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                }

                @Override
                public void afterTextChanged(Editable editable) {
                    double money = 0.0;
                    for (int i = 0; i < BeanList.size(); i++) {
                        money+=  BeanList.get(i).totalPrice;
                    }
                    totalAmountALL=money;
                    totalAmount.setText(FormatUtils.parseMoney( money));
                }
            });
            return viewHolder.getConvertView();
        }
    }


}
