package com.pridatra.reader.ui.read;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.pridatra.reader.R;
import com.pridatra.reader.control.dbroute.internal.ContactsIntentHandle;
import com.pridatra.reader.control.view.XRelativeLayout;
import com.pridatra.reader.ui.base.BaseActivity;
import com.pridatra.reader.ui.read.adapter.PageWidgetAdapter;
import com.pridatra.reader.ui.read.pageutil.Book;
import com.pridatra.reader.ui.read.pageutil.PageFactory;
import com.pridatra.reader.ui.read.pageutil.TRPage;
import com.pridatra.reader.ui.read.tts.TtsUtil;
import com.pridatra.reader.ui.read.view.InsideSynthesizerListener;
import com.pridatra.reader.ui.read.view.PageWidget;
import com.pridatra.reader.ui.read.view.ReadText;
import com.pridatra.reader.ui.read.vm.ReadResponseVM;
import com.pridatra.reader.ui.setting.SettingDialog;
import com.pridatra.reader.util.YouMengHelper;
import com.wangjie.rapidrouter.api.annotations.RRParam;
import com.wangjie.rapidrouter.api.annotations.RRUri;
import com.zalratec.provider.dal.db.model.Setting;

import java.util.List;

import javax.inject.Inject;

//阅读文章
@RRUri(
        uri = "panda://app.article",
        params = {@RRParam(name = "id", type = String.class),
                @RRParam(name = "type", type = String.class)
        }
)
public class ReadActivity extends BaseActivity implements ReadContract.IReadViewer,
        PageWidgetAdapter.OnPageWidgetAdapterClickListener, SettingDialog.SettingOnClickListener,
        InsideSynthesizerListener.OnPagePositionListener {

    @Inject
    ReadPresenter presenter;

    private XRelativeLayout mainRl;
    private PageWidget pageWidget;
    /**
     * Invisible text of the pages' size; it lays out a book's content so that it can be cut into
     * pages.
     */
    private ReadText readText;
    private Setting setting;
    private Book book;
    /**
     * The article after book, paged for the preview spread; null until it has been fetched.
     */
    private Book nextBook;
    /**
     * The book whose next article was last requested; null while a new article is opening.
     */
    private Book nextRequestedFor;
    /**
     * The spread to show once book is paged: 0 for a new article, the current one when re-paged.
     */
    private int keepSpread;
    private InsideSynthesizerListener synthesizerListener;
    private int spokenSpread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_read);
        getViewerComponent().inject(this);
        presenter.bind(this);
        ContactsIntentHandle contactsIntentHandle = new ContactsIntentHandle();
        getWindow().getDecorView().post(() -> {
            contactsIntentHandle.handleDispatcher(this);
            initView();
            openArticle(getIntent().getStringExtra("id"), getIntent().getStringExtra("type"));
        });
        YouMengHelper.onEvent(this, "total_read");
    }

    private void initView() {
        mainRl = findViewById(R.id.activity_read_main);
        pageWidget = findViewById(R.id.activity_read_page_widget);
        readText = findViewById(R.id.activity_read_text);
        setting = presenter.querySetting();
        mainRl.setBackgroundResource(setting.getBackground());
    }

    private void openArticle(String id, String type) {
        presenter.requestArticleDetail(id, type);
        presenter.requestArticleQuantity(id, type);
    }

    @Override
    public void onRequestArticleDetail(ReadResponseVM responseVM) {
        book = responseVM.getBook();
        nextBook = null;
        nextRequestedFor = null;
        keepSpread = 0;
        paginate(book);
    }

    @Override
    public void onRequestNextArticle(ReadResponseVM responseVM) {
        if (book == null || nextRequestedFor != book) {
            return;
        }
        paginate(responseVM.getBook());
    }

    /**
     * Lays the book's content out in readText with the current setting; drawOver gets its pages.
     */
    private void paginate(Book target) {
        readText.setTextSize(setting.getTextSize());
        readText.getPaint().setFakeBoldText(setting.isBold());
        readText.setText(target.getContent());
        readText.post(new PageFactory(this, readText).setDrawText(pages -> drawOver(target, pages)));
    }

    private void drawOver(Book target, List<TRPage> pages) {
        target.setPageList(pages);
        if (target == book) {
            showPages(keepSpread);
            // The next article is fetched (or re-paged) for the preview spread that ends this one.
            if (!"0".equals(book.getNextid())) {
                if (nextBook == null) {
                    nextRequestedFor = book;
                    presenter.requestNextArticle(book.getNextid(), book.getNextcolumn());
                } else {
                    paginate(nextBook);
                }
            }
        } else if (nextRequestedFor == book) {
            nextBook = target;
            showPages(pageWidget.getDisplayedChild());
        }
    }

    private void showPages(int spread) {
        PageWidgetAdapter adapter = new PageWidgetAdapter(this, book, setting, nextBook);
        adapter.setOnPageWidgetAdapterClickListener(this);
        pageWidget.setAdapter(adapter);
        pageWidget.setDisplayedChild(spread);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (book != null && !book.getPageList().isEmpty()) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    // Past the last spread the next article opens.
                    if (!pageWidget.turnNext() && !"0".equals(book.getNextid())) {
                        OnPageWidgetAdapterClickNext();
                    }
                    return true;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    if (!pageWidget.turnLast() && !"0".equals(book.getPrevid())) {
                        OnPageWidgetAdapterClickLast();
                    }
                    return true;
                case KeyEvent.KEYCODE_MENU:
                    OnPageWidgetAdapterClickMenu();
                    return true;
                case KeyEvent.KEYCODE_DPAD_CENTER:
                case KeyEvent.KEYCODE_ENTER:
                    readAloud();
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts reading the shown spread aloud, or pauses or resumes the reading.
     */
    private void readAloud() {
        if (synthesizerListener == null) {
            synthesizerListener = new InsideSynthesizerListener(pageWidget);
            synthesizerListener.setOnPagePositionListener(this);
            TtsUtil.getInstance().setSynthesizerListener(synthesizerListener);
        }
        spokenSpread = pageWidget.getDisplayedChild();
        presenter.saveIsPlaying(TtsUtil.getInstance().playOrPause(spreadText(spokenSpread)));
    }

    /**
     * A spread was spoken and the widget has turned: the new spread is read on, and reading stops
     * when the widget could not turn.
     */
    @Override
    public void setPosition() {
        int spread = pageWidget.getDisplayedChild();
        if (spread != spokenSpread) {
            spokenSpread = spread;
            TtsUtil.getInstance().play(spreadText(spread));
        } else {
            TtsUtil.getInstance().stop();
            presenter.saveIsPlaying(false);
        }
    }

    /**
     * The text of a spread's two pages; the spread after the article's own shows the next one.
     */
    private String spreadText(int spread) {
        Book shown = spread * 2 < book.getPageList().size() ? book : nextBook;
        int first = shown == book ? spread * 2 : 0;
        StringBuilder text = new StringBuilder();
        for (int i = first; i < first + 2 && i < shown.getPageList().size(); i++) {
            text.append(shown.getPageList().get(i).getContent());
        }
        return text.toString();
    }

    @Override
    public void OnPageWidgetAdapterClickMenu() {
        YouMengHelper.onEvent(this, "click_settings");
        SettingDialog settingDialog = new SettingDialog(this);
        settingDialog.setSettingOnClickListener(this);
        settingDialog.show();
    }

    @Override
    public void OnPageWidgetAdapterClickOk() {
    }

    @Override
    public void OnPageWidgetAdapterClickNext() {
        openArticle(book.getNextid(), book.getNextcolumn());
    }

    @Override
    public void OnPageWidgetAdapterClickLast() {
        openArticle(book.getPrevid(), book.getPriorcolumn());
    }

    /**
     * The confirmed setting: the article is paged again with it, staying on the shown spread.
     */
    @Override
    public void settingViewOnclick(Setting model) {
        setting = model;
        mainRl.setBackgroundResource(setting.getBackground());
        keepSpread = pageWidget.getDisplayedChild();
        paginate(book);
    }

    @Override
    public void settingViewOnback() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (synthesizerListener != null) {
            TtsUtil.getInstance().stop();
            TtsUtil.getInstance().unregisterListener();
        }
    }
}
