package com.pridatra.reader.ui.soundList;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.dalsaria.palaemon.leanback.OnChildViewHolderSelectedListener;
import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.soundList.adapter.SoundContentViewHolderOwner;
import com.pridatra.reader.ui.soundList.adapter.SoundGalleryRecyclerViewAdapter;
import com.pridatra.reader.ui.soundList.view.SoundGalleryRecyclerView;
import com.pridatra.reader.util.Config;
import com.pridatra.reader.util.YouMengHelper;
import com.wangjie.rapidrouter.api.annotations.RRParam;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.zalratec.provider.dal.net.http.entity.SoundEssay;
import com.zalratec.provider.dal.net.http.response.SoundListResponse;
import com.zalratec.provider.dal.net.http.response.SoundTypeListResponse;
import com.zalratec.provider.dal.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//有声分类列表
@RRUri(
        uri = "panda://app.sound",
        params = {@RRParam(name = "id", type = String.class)
        }
)
public class SoundListActivity extends BaseActivity implements SoundListContract.ISoundListViewer {

    private static final int COLUMNS = 4;

    @Inject
    SoundListPresenter presenter;

    private SoundGalleryRecyclerView galleryRv;
    private XVerticalRecyclerView contentRv;
    private CommonMultiSeizeAdapter<SoundEssay> contentAdapter;
    /**
     * The type to open with, from the route.
     */
    private String id;
    private String typeId;
    /**
     * The last page asked for of the current type, and how many pages it has.
     */
    private int page;
    private int pageTotal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound_list);
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            id = getIntent().getStringExtra("id");
            initView();
            presenter.requestTypeLists();
        });
    }

    private void initView() {
        galleryRv = findViewById(R.id.activity_sound_list_gallery);
        contentRv = findViewById(R.id.activity_sound_list_content);
        contentAdapter = new CommonMultiSeizeAdapter<>();
        contentAdapter.setGetItemType(t -> -214340);
        contentAdapter.addSupportViewHolder(-214340, new SoundContentViewHolderOwner(this, contentAdapter, false));
        if (Config.isPhone) contentRv.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        contentRv.setNumColumns(COLUMNS);
        contentRv.setAdapter(CommonRecyclerAdapter.single(contentAdapter));
        // Reaching the last row asks for the next page, once per page.
        contentRv.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                if (position / COLUMNS == (contentAdapter.getItemCount() - 1) / COLUMNS && page < pageTotal) {
                    presenter.requestSoundList(typeId, ++page);
                }
            }
        });
    }

    @Override
    public void onRequestTypeLists(SoundTypeListResponse response) {
        List<SoundTypeListResponse.TypeListBean> list = response.getData();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId().equals(id)) {
                index = i;
            }
        }
        SoundGalleryRecyclerViewAdapter adapter = new SoundGalleryRecyclerViewAdapter(list);
        galleryRv.setAdapter(adapter);
        if (Config.isPhone) {
            adapter.setSelectPosition(index);
            adapter.setGalleryRecyclerViewClickListener(position -> selectType(list.get(position % list.size())));
            selectType(list.get(index));
        } else {
            galleryRv.setOnChildViewSelectedListener(position -> selectType(list.get(position % list.size())));
            galleryRv.setSelectedPosition(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % list.size() + index);
            galleryRv.requestFocus();
        }
    }

    /**
     * Loads the type's first page; its statistics keys name the events of the books opened and
     * played from here on.
     */
    private void selectType(SoundTypeListResponse.TypeListBean bean) {
        YouMengHelper.BOOK_CLICKNUM = bean.getBookClickNum();
        YouMengHelper.VIDEO_PLAYNUM = bean.getVideoPlayNum();
        YouMengHelper.VIDEO_PLAYSUCNUM = bean.getVideoPlaySucNum();
        if (!TextUtils.isEmpty(bean.getEnterClickNum())) {
            YouMengHelper.onEvent(this, bean.getEnterClickNum());
        }
        typeId = bean.getId();
        page = 1;
        pageTotal = 0;
        presenter.requestSoundList(typeId, page);
    }

    @Override
    public void onRequestSoundList(String typeId, int page, SoundListResponse response) {
        if (!typeId.equals(this.typeId)) {
            return;
        }
        List<SoundEssay> list = page == 1 || contentAdapter.getList() == null ? new ArrayList<>() : contentAdapter.getList();
        if (response.getSoundList() != null) {
            list.addAll(response.getSoundList());
        }
        pageTotal = response.getPagetotal();
        contentAdapter.setList(list);
        contentAdapter.notifyDataSetChanged();
        if (page == 1) {
            contentRv.scrollToPosition(0);
        }
    }
}
