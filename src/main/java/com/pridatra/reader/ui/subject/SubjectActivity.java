package com.pridatra.reader.ui.subject;

import android.os.Bundle;

import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.periodical.vm.CatalogResponseVM;
import com.pridatra.reader.ui.subject.adapter.ContentViewHolderOwner;
import com.pridatra.reader.ui.subject.adapter.GalleryRecyclerViewAdapter;
import com.pridatra.reader.ui.subject.view.GalleryRecyclerView;
import com.pridatra.reader.util.Config;
import com.wangjie.rapidrouter.api.annotations.RRParam;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.zalratec.provider.dal.net.http.entity.Category;
import com.zalratec.provider.dal.net.http.entity.Essay;
import com.zalratec.provider.dal.net.http.response.CatalogResponse;
import com.zalratec.provider.dal.net.http.response.EssayListResponse;
import com.zalratec.provider.dal.util.collection.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

//专题页
@RRUri(
        uri = "panda://app.subject",
        params = {@RRParam(name = "id", type = Integer.class)
        }
)
public class SubjectActivity extends BaseActivity implements SubjectContract.ISubjectViewer {

    @Inject
    SubjectPresenter presenter;

    private GalleryRecyclerView galleryRv;
    private XVerticalRecyclerView contentRv;
    private CommonMultiSeizeAdapter<Essay> contentAdapter;
    /**
     * The category to open with, from the route.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject);
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            id = getIntent().getIntExtra("id", 0);
            initView();
            presenter.requestCategoryLists();
        });
    }

    private void initView() {
        galleryRv = findViewById(R.id.activity_subject_gallery);
        contentRv = findViewById(R.id.activity_subject_content);
        contentAdapter = new CommonMultiSeizeAdapter<>();
        contentAdapter.setGetItemType(t -> -214340);
        contentAdapter.addSupportViewHolder(-214340, new ContentViewHolderOwner(this, contentAdapter));
        contentRv.setAdapter(CommonRecyclerAdapter.single(contentAdapter));
    }

    @Override
    public void onRequestCategoryLists(CatalogResponseVM responseVM) {
        List<Category> list = ((CatalogResponse) responseVM.getModel()).getItems();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getId() == id) {
                index = i;
            }
        }
        GalleryRecyclerViewAdapter adapter = new GalleryRecyclerViewAdapter(list);
        galleryRv.setAdapter(adapter);
        // The phone list is finite and chosen by tap; the TV list is endless and chosen by focus,
        // starting in its middle on the route's category.
        if (Config.isPhone) {
            adapter.setSelectPosition(index);
            adapter.setGalleryRecyclerViewClickListener(position -> presenter.requestEssayList(list.get(position % list.size()).getId()));
            presenter.requestEssayList(list.get(index).getId());
        } else {
            galleryRv.setOnChildViewSelectedListener(position -> presenter.requestEssayList(list.get(position % list.size()).getId()));
            galleryRv.setSelectedPosition(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % list.size() + index);
            galleryRv.requestFocus();
        }
    }

    @Override
    public void onRequestEssayList(EssayListResponse response) {
        contentAdapter.setList(response.getEssayList());
        contentAdapter.notifyDataSetChanged();
        contentRv.scrollToPosition(0);
    }
}
