/*
 * Shows a project's members grouped by group name in an expandable list. Tapping a member opens
 * that member's details, and the add button starts AddMembersActivity. getData sends projectId,
 * which initView reads from the launching intent. It flattens the returned groups into a list of
 * names, a parallel list of member counts and a map from name to member names, and passes them to
 * ExpandableListAdapter. The raw returnData is kept so the child click listener can turn a group
 * and child position into a member's mid. A result code of 888 from any started activity runs
 * getData again.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import user.rallanix.com.R;
import user.rallanix.com.activity.app.project.adapter.ExpandableListAdapter;
import user.rallanix.com.activity.app.project.bean.ProjectTeamAndGorupMemBean;
import user.rallanix.com.activity.app.project.utils.ProjectApi;
import user.rallanix.com.base.BaseActivity;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;

public class XiangMuChengYuanActivity extends BaseActivity {
    @BindView(R.id.iv_appexa_back)
    ImageView ivAppexaBack;
    @BindView(R.id.tv_project_title_left)
    TextView tvProjectTitleLeft;
    @BindView(R.id.tv_project_title)
    TextView tvProjectTitle;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.simple_expandableELV)
    ExpandableListView simpleExpandableELV;
    /**
     * -1 when the launching intent has no projectId; sent both with the member request and to
     * AddMembersActivity.
     */
    private int projectId;

    @Override
    protected void onClick() {

    }

    @Override
    protected void initData() {
        if (NetUtils.isNet(mContext)) {
            getData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiangmuchengyuan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        search.setVisibility(View.VISIBLE);
        // Removes the default expand and collapse arrow shown beside each group.
        simpleExpandableELV.setGroupIndicator(null);
        tvProjectTitle.setText("项目成员");
        tvProjectTitleLeft.setVisibility(View.GONE);
        // The search slot is reused as an add button, which onClick(View) handles.
        search.setImageResource(R.mipmap.yingxiaoguanli_add);

        projectId = getIntent().getIntExtra("projectId", -1);
    }

    /**
     * Bound through ButterKnife; the parameterless onClick required by BaseActivity is left empty.
     */
    @OnClick({R.id.search, R.id.iv_appexa_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                Intent intent = new Intent(this, AddMembersActivity.class);
                intent.putExtra("projectId", projectId);
                // Request code 101 is sent, but onActivityResult decides only by the result code.
                startActivityForResult(intent, 101);
                break;
            case R.id.iv_appexa_back:
                finish();
                break;
        }
    }

    /**
     * Kept after loading so that onChildClickListener can map positions back to members; group and
     * child lists are built in this list's order.
     */
    List<ProjectTeamAndGorupMemBean.ReturnDataBean> returnData;

    private void getData() {
        showProgressBar();
        NetUtils.getRetrofit().create(ProjectApi.class).getProjectTeamAndGorupMem(GlobalVariable.getAccessToken(), projectId).enqueue(new Callback<ProjectTeamAndGorupMemBean>() {
            @Override
            public void onResponse(Call<ProjectTeamAndGorupMemBean> call, Response<ProjectTeamAndGorupMemBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // "0000" is the only status code treated as success; any other code shows
                        // statusDesc instead.
                        if ("0000".equals(response.body().getStatusCode())) {
                            returnData = response.body().getReturnData();
                            // An empty or missing list still gets an adapter with null data. After
                            // a reload this replaces the earlier list, and the click listener is
                            // set as well.
                            if (returnData == null || returnData.size() <= 0) {
                                ExpandableListAdapter adapter = new ExpandableListAdapter(XiangMuChengYuanActivity.this, null, null, null);
                                if (simpleExpandableELV != null) {
                                    simpleExpandableELV.setAdapter(adapter);
                                    simpleExpandableELV.setOnChildClickListener(onChildClickListener);
                                }
                                return;
                            }
                            ArrayList<String> group = new ArrayList<>();
                            ArrayList<String> groupNum = new ArrayList<>();
                            HashMap<String, List<String>> hashMap = new HashMap<String, List<String>>();

                            for (int i = 0; i < returnData.size(); i++) {
                                // Adding an empty string turns a null group name into the text
                                // "null", so the map never gets a null key.
                                String groupName = returnData.get(i).getGroupName() + "";
                                // A repeated name gets an invisible suffix so each group keeps
                                // its own map entry.
                                while (group.contains(groupName)) {
                                    // For example, three groups all named A get the keys A, A plus
                                    // one zero-width space, and A plus two; all three look the
                                    // same on screen.
                                    groupName += "\u200B";
                                }
                                group.add(groupName);

                                // The member count is stored as text, one entry per group, in the
                                // same order as group.
                                groupNum.add(returnData.get(i).getPmInitMembers().size() + "");
                                List<String> child = new ArrayList<>();

                                for (int y = 0; y < returnData.get(i).getPmInitMembers().size(); y++) {
                                    String memberName = returnData.get(i).getPmInitMembers().get(y).getMemberName();
                                    // As with group names, a null member name becomes the text
                                    // "null".
                                    child.add(memberName + "");
                                }

                                // Keyed by group name, which is unique within group, so every
                                // group keeps its own member list.
                                hashMap.put(group.get(i), child);
                            }
                            ExpandableListAdapter adapter = new ExpandableListAdapter(XiangMuChengYuanActivity.this, group, groupNum, hashMap);
                            if (simpleExpandableELV != null) {
                                simpleExpandableELV.setAdapter(adapter);
                                simpleExpandableELV.setOnChildClickListener(onChildClickListener);
                            }

                        } else {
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
            public void onFailure(Call<ProjectTeamAndGorupMemBean> call, Throwable t) {
                dismissProgressBar();
                toast(getString(R.string.server_error));
                t.printStackTrace();
            }
        });
    }

    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                                    int childPosition, long id) {
            Intent intent = new Intent(XiangMuChengYuanActivity.this, MembersInformationActivity.class);
            // groupPosition and childPosition index returnData and its pmInitMembers directly,
            // because the adapter's groups and children were built from them in the same order.
            intent.putExtra("mid", returnData.get(groupPosition).getPmInitMembers().get(childPosition).getMid());
            startActivity(intent);
            // Returning false reports the click as not consumed by this listener.
            return false;
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 888 reloads the members, and only when a network is available.
        if (resultCode == 888) {
            if (NetUtils.isNet(mContext)) {
                getData();
            }
        }
    }
}
