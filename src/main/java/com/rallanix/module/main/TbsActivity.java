/*
 * Displays a local document whose path comes in the intent extras: PDFs in a PDFView, other
 * formats in a TbsReaderView added to the layout in code. displayFile asks for storage access,
 * then checks on the UI thread whether the reader accepts the file's extension. Accepted PDFs go
 * to the PDF view, other accepted types go to the reader, and rejected files are handed to another
 * app. The options menu offers the same hand-off at any time, and onDestroy stops the reader.
 */
package com.rallanix.module.main;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;
import com.rallanix.R;
import com.rallanix.base.BaseMvpActivity;
import com.rallanix.utils.CallOtherOpenFile;
import com.rallanix.utils.ClickUtil;
import com.rallanix.utils.FileUtil;
import com.rallanix.utils.ToastUtil;

import java.io.File;

public class TbsActivity extends BaseMvpActivity {

    TbsReaderView mTbsReaderView;
    PDFView pdfView;

    @Override
    protected int getLayoutId(){
        return R.layout.activity_tbs;
    }
    String fileName;
    String filePath;
    String realName;

    @Override
    protected String getToolbarTitle() {
        return realName;
    }

    @Override
    protected void initParams(Intent intent) {
        // getExtras() must be non-null. Each value defaults to an empty string, and realName
        // becomes the toolbar title.
        super.initParams(intent);
        fileName = intent.getExtras().getString("fileName", "");
        filePath = intent.getExtras().getString("filePath", "");
        realName = intent.getExtras().getString("realName", "");

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The reader is created in code and added to root at full size, next to pdfView.
        mTbsReaderView = new TbsReaderView(this, null);
        pdfView = findView(R.id.pdfView);
        LinearLayout root = findViewById(R.id.root);
        root.addView(mTbsReaderView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        displayFile();
    }


    private void displayFile() {
        RxPermissions rxPermissions = new RxPermissions(TbsActivity.this);
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // This runs in runOnUiThread because the views below are changed from the
                        // permission callback.
                        runOnUiThread(() -> {
                            // preOpen is checked against the extension first, even for PDFs. Only
                            // when it accepts does the PDF or reader path run; otherwise the file
                            // goes to CallOtherOpenFile.
                            if (mTbsReaderView.preOpen(parseFormat(parseName(filePath)), false)) {
                                if ("pdf".equals(parseFormat(parseName(filePath)))) {
                                    showPDF();
                                } else {
                                    // The PDF view is hidden so the reader view takes the space.
                                    pdfView.setVisibility(View.GONE);
                                    showOffice();
                                }
                            } else {
                                ToastUtil.show(TbsActivity.this.activity, "查看文件失败,请选择其他方式打开");
                                CallOtherOpenFile.openFile(activity, filePath);

                            }
                        });
                    } else {
                        ToastUtil.show(TbsActivity.this.activity, "您没有开启权限，查看失败");
                    }
                });
    }

    private void showPDF() {
        pdfView.fromFile(new File(filePath))
                .load();
    }

    private void showOffice() {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        // FileUtil.RALLANIX_PATH is passed to the reader under the tempPath key, next to the file
        // path.
        bundle.putString("tempPath", FileUtil.RALLANIX_PATH);
        mTbsReaderView.openFile(bundle);
    }

    /**
     * Returns the text after the last dot, so "report.docx" gives "docx". A name with no dot
     * yields the whole name, because lastIndexOf returns -1 and the substring then starts at 0.
     */
    private String parseFormat(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    /**
     * Returns the text after the last slash, so "/sdcard/doc/report.pdf" gives "report.pdf". An
     * empty result, as for "" or a path ending in "/", is replaced with the current time in
     * milliseconds, and parseFormat then returns that digit string.
     */
    private String parseName(String filePath) {
        String fileName = null;
        try {
            fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        } finally {
            if (TextUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        MenuItem item = menu.findItem(R.id.save);
        // The shared save menu is reused, with its item retitled.
        item.setTitle("更多");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == R.id.save){
            // ClickUtil filters quick repeated taps, so the file is handed off once per burst; the
            // item still counts as handled and returns true.
            if(ClickUtil.isNotFastClick()){
                CallOtherOpenFile.openFile(activity, filePath);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The reader is stopped before super.onDestroy tears down the activity.
        mTbsReaderView.onStop();
        super.onDestroy();
    }
}
