package com.pridatra.reader.ui.periodical;

import android.os.Bundle;

import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XVerticalRecyclerView;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.base.adapter.CommonMultiSeizeAdapter;
import com.pridatra.reader.ui.base.adapter.CommonRecyclerAdapter;
import com.pridatra.reader.ui.periodical.adapter.ArticleViewHolderOwner;
import com.pridatra.reader.ui.periodical.vm.ArticleResponseVM;
import com.pridatra.reader.ui.periodical.vm.CatalogResponseVM;
import com.pridatra.reader.ui.subject.adapter.GalleryRecyclerViewAdapter;
import com.pridatra.reader.ui.subject.view.GalleryRecyclerView;
import com.pridatra.reader.util.Config;
import com.wangjie.rapidrouter.api.annotations.RRParam;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.zalratec.provider.dal.net.http.entity.Article;
import com.zalratec.provider.dal.net.http.entity.Category;
import com.zalratec.provider.dal.net.http.response.ArticleResponse;
import com.zalratec.provider.dal.net.http.response.CatalogResponse;
import com.zalratec.provider.dal.util.collection.CollectionUtil;

import java.util.List;

import javax.inject.Inject;

//期刊
@RRUri(
        uri = "panda://app.periodical",
        params = {@RRParam(name = "id", type = Integer.class)
        }
)
public class PeriodicalActivity extends BaseActivity implements PeriodicalContract.IPeriodicalViewer {

    @Inject
    PeriodicalPresenter presenter;

    private GalleryRecyclerView galleryRv;
    private XVerticalRecyclerView contentRv;
    private CommonMultiSeizeAdapter<Article> contentAdapter;
    /**
     * The periodical (topic) id, from the route; every article request sends it too.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_periodical);
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            id = getIntent().getIntExtra("id", 0);
            initView();
            presenter.requestCategoryLists(id);
        });
    }

    private void initView() {
        galleryRv = findViewById(R.id.activity_periodical_gallery);
        contentRv = findViewById(R.id.activity_periodical_content);
        contentAdapter = new CommonMultiSeizeAdapter<>();
        contentAdapter.setGetItemType(t -> -214340);
        contentAdapter.addSupportViewHolder(-214340, new ArticleViewHolderOwner(this, contentAdapter));
        contentRv.setAdapter(CommonRecyclerAdapter.single(contentAdapter));
    }

    @Override
    public void onRequestCategoryLists(CatalogResponseVM responseVM) {
        List<Category> list = ((CatalogResponse) responseVM.getModel()).getItems();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        GalleryRecyclerViewAdapter adapter = new GalleryRecyclerViewAdapter(list);
        galleryRv.setAdapter(adapter);
        if (Config.isPhone) {
            adapter.setGalleryRecyclerViewClickListener(position -> presenter.requestEssayList(list.get(position % list.size()).getId(), id));
            presenter.requestEssayList(list.get(0).getId(), id);
        } else {
            galleryRv.setOnChildViewSelectedListener(position -> presenter.requestEssayList(list.get(position % list.size()).getId(), id));
            galleryRv.setSelectedPosition(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % list.size());
            galleryRv.requestFocus();
        }
    }

    @Override
    public void onRequestEssayList(ArticleResponseVM responseVM) {
        contentAdapter.setList(((ArticleResponse) responseVM.getModel()).getArticleList());
        contentAdapter.notifyDataSetChanged();
        contentRv.scrollToPosition(0);
    }
}
