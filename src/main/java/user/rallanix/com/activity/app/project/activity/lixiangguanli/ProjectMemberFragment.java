/*
 * Lists a project's teams and their members in an expandable list and opens a member's detail
 * screen when a member row is tapped. initView reads the project id from the fragment arguments
 * and starts the request. The callback flattens the returned groups into parallel name and count
 * lists plus a map from group name to member names for ExpandableListAdapter. The raw returnData
 * list is kept so the child click listener can map a group and child position back to a member id.
 */
package user.rallanix.com.activity.app.project.activity.lixiangguanli;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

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
import user.rallanix.com.base.BaseFragment;
import user.rallanix.com.retrofit.NetUtils;
import user.rallanix.com.utils.GlobalVariable;
import user.rallanix.com.utils.LogPrint;
import user.rallanix.com.utils.ToastUtils;

public class ProjectMemberFragment extends BaseFragment {
    @BindView(R.id.simple_expandableELV)
    ExpandableListView simpleExpandableELV;
    /**
     * Project id from the "ProjectID" argument, sent with the team request.
     */
    int ProjextID;
    /**
     * Groups as returned by the server; each group's index here matches its index in groupNames,
     * which the child click listener relies on.
     */
    List<ProjectTeamAndGorupMemBean.ReturnDataBean> returnData;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_xiangmuchengyuan;
    }

    @Override
    protected void initView() {
        // Requires fragment arguments. A missing "ProjectID" gives 0, and the request is still
        // sent with it.
        ProjextID = getArguments().getInt("ProjectID", 0);
        getData();
    }

    private void getData() {
        showProgressBar();
        NetUtils.getRetrofit().create(ProjectApi.class).getProjectTeamAndGorupMem(GlobalVariable.getAccessToken(), ProjextID).enqueue(new Callback<ProjectTeamAndGorupMemBean>() {
            @Override
            public void onResponse(Call<ProjectTeamAndGorupMemBean> call, final Response<ProjectTeamAndGorupMemBean> response) {
                dismissProgressBar();
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if ("0000".equals(response.body().getStatusCode())) {
                            returnData = response.body().getReturnData();
                            // A null or empty list still installs an adapter, built with null
                            // lists, so whatever the list showed before is replaced.
                            if (returnData != null && returnData.size() > 0) {
                                // groupNames and num are indexed like returnData: group name and member
                                // count as text. childMap maps each group name to its member
                                // names.
                                ArrayList<String> groupNames = new ArrayList<>();
                                ArrayList<String> num = new ArrayList<>();
                                HashMap<String, List<String>> childMap = new HashMap<>();
                                for (int i = 0; i < returnData.size(); i++) {
                                    // Appending "" turns a null name into the text "null". A
                                    // repeated name gets an invisible suffix so each group keeps
                                    // its own map entry.
                                    String groupName = returnData.get(i).getGroupName() + "";
                                    // For example, three groups named A are keyed as A, A followed
                                    // by one zero-width space, and A followed by two.
                                    while (groupNames.contains(groupName)) {
                                        groupName += "\u200B";
                                    }
                                    groupNames.add(groupName);
                                    // Member count as text, such as "3"; this assumes each group
                                    // returns a non-null member list.
                                    num.add(returnData.get(i).getPmInitMembers().size() + "");
                                    ArrayList<String> memberNames=new ArrayList<String>();
                                    for (int y = 0;y < returnData.get(i).getPmInitMembers().size(); y++){
                                        String memberName = returnData.get(i).getPmInitMembers().get(y).getMemberName();
                                        memberNames.add(memberName+"");
                                    }
                                    // Keyed by group name, which is unique within groupNames, so
                                    // every group keeps its own member list.
                                    childMap.put( groupNames.get(i), memberNames);
                                }

                                ExpandableListAdapter adapter;
                                adapter = new ExpandableListAdapter(getActivity(),groupNames,num,childMap);
                                // The view may already be unbound when the response arrives, so
                                // the adapter and listener are set only while the list view field
                                // is non-null.
                                if (simpleExpandableELV != null) {
                                    simpleExpandableELV.setAdapter(adapter);
                                    simpleExpandableELV.setOnChildClickListener(onChildClickListener);
                                }

                            } else {
                                ExpandableListAdapter adapter;
                                adapter = new ExpandableListAdapter(getActivity(),null,null,null);
                                if (simpleExpandableELV != null) {
                                    simpleExpandableELV.setAdapter(adapter);
                                    simpleExpandableELV.setOnChildClickListener(onChildClickListener);
                                }
                            }
                        } else {
                            // A status other than "0000", a null body or an HTTP error is only
                            // logged; only a transport failure shows a toast.
                            LogPrint.FT(response.body().statusDesc);
                        }
                    } else {
                        LogPrint.FT("服务器出错:" + response.message());
                    }
                } else {
                    LogPrint.FT("!isSuccessful():" + response.message());
                }
            }

            @Override
            public void onFailure(Call<ProjectTeamAndGorupMemBean> call, Throwable t) {
                dismissProgressBar();
                t.printStackTrace();
                ToastUtils.showToast(mActivity, mActivity.getString(R.string.server_error));
            }
        });

    }

    private ExpandableListView.OnChildClickListener onChildClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v,
                                    int groupPosition, int childPosition, long id) {
            //点击子条目时触发
            Intent intent = new Intent(getActivity(), MembersInformationActivity.class);
            // Indexes returnData directly, so it depends on the adapter data having been built
            // from the same list in the same order. Returning false reports the click as not
            // consumed.
            int mid = returnData.get(groupPosition).getPmInitMembers().get(childPosition).getMid();
            intent.putExtra("mid", mid);
            startActivity(intent);
            return false;
        }
    };
}
