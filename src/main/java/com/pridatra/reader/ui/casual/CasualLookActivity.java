package com.pridatra.reader.ui.casual;

import android.os.Bundle;

import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.subject.adapter.ContentViewHolderOwner;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.zalratec.provider.dal.net.http.entity.Essay;
import com.zalratec.provider.dal.net.http.response.CasualLookResponse;

import javax.inject.Inject;

//随意看看
@RRUri(uri = "panda://app.casual")
public class CasualLookActivity extends BaseActivity implements CasualLookContract.ICasualLookViewer {

    @Inject
    CasualLookPresenter presenter;

    private XVerticalRecyclerView contentRv;
    private CommonMultiSeizeAdapter<Essay> contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_casual_look);
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            initView();
            presenter.requestCasualList();
        });
    }

    private void initView() {
        contentRv = findViewById(R.id.activity_casual_look_rv);
        contentAdapter = new CommonMultiSeizeAdapter<>();
        contentAdapter.setGetItemType(t -> -214340);
        contentAdapter.addSupportViewHolder(-214340, new ContentViewHolderOwner(this, contentAdapter));
        contentRv.setAdapter(CommonRecyclerAdapter.single(contentAdapter));
    }

    @Override
    public void onRequestCasualList(CasualLookResponse response) {
        contentAdapter.setList(response.getCasualList());
        contentAdapter.notifyDataSetChanged();
        contentRv.requestFocus();
    }
}
