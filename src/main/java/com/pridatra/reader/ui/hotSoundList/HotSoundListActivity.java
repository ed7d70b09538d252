package com.pridatra.reader.ui.hotSoundList;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.hotSoundList.vm.HotListResponseVM;
import com.pridatra.reader.ui.soundList.adapter.SoundContentViewHolderOwner;
import com.pridatra.reader.util.Config;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.zalratec.provider.dal.net.http.entity.SoundEssay;
import com.zalratec.provider.dal.net.http.response.HotListResponse;

import javax.inject.Inject;

//最热
@RRUri(uri = "panda://app.hot")
public class HotSoundListActivity extends BaseActivity implements HotSoundListContract.IHotSoundListViewer {

    private static final int COLUMNS = 5;

    @Inject
    HotSoundListPresenter presenter;

    private XVerticalRecyclerView contentRv;
    private CommonMultiSeizeAdapter<SoundEssay> contentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_sound_list);
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            initView();
            presenter.requestHotList();
        });
    }

    private void initView() {
        contentRv = findViewById(R.id.activity_hot_sound_list_rv);
        contentAdapter = new CommonMultiSeizeAdapter<>();
        contentAdapter.setGetItemType(t -> -214340);
        contentAdapter.addSupportViewHolder(-214340, new SoundContentViewHolderOwner(this, contentAdapter, true));
        if (Config.isPhone) contentRv.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        contentRv.setNumColumns(COLUMNS);
        contentRv.setAdapter(CommonRecyclerAdapter.single(contentAdapter));
    }

    @Override
    public void onRequestHotList(HotListResponseVM responseVM) {
        contentAdapter.setList(((HotListResponse) responseVM.getModel()).getHotList());
        contentAdapter.notifyDataSetChanged();
        contentRv.requestFocus();
    }
}
