/*
 * Full-screen translucent panel that recommends up to six apps in a three-by-two grid of
 * AppDownloadView cells, on a rounded background image with a title, an exit button and a retry
 * button. The app list is a static field, so every instance shows the list last passed to
 * setRecommendAppData. initScreenSize registers an InstallReceiver on the application context.
 * When a listed package is installed, the receiver deletes its download entry, moves that app to
 * the end of the list and rebinds the cells. onDetachedFromWindow unregisters the receiver and
 * clears the exit-or-splash-showing flag.
 */
package app.ad.exit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalsaria.flames.phrike.core.DownloadManager;
import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.util.device.DrawableFactory;
import app.util.device.ScreenAdapter;
import ad.splash.byte_.char_.SplashView;
import app.ad.exit.widget.AppDownloadView;

import java.util.ArrayList;
import java.util.List;

public class RecommendView extends SplashView {
    public FrameLayout appContainer;
    public TextView titleText;
    public Drawable bgDrawable;
    public ImageView bgImage;
    public TextView exitButton;
    public TextView cancelButton;

    @ColorInt
    public int textColor = Color.WHITE;

    /**
     * Six cells split into two rows of APP_COUNT / 2 = 3.
     */
    public final static int APP_COUNT = 6;
    /**
     * These spacings are computed once, when the class loads, from the ScreenAdapter scale at that
     * time.
     */
    public final static int SPACING = ScreenAdapter.getInstance().scaleWidth(45);
    public final static int PADDING = ScreenAdapter.getInstance().scaleWidth(70);
    public final static int MARGIN_TOP = ScreenAdapter.getInstance().scaleWidth(24);

    public FrameLayout.LayoutParams itemParams;
    public AppDownloadView itemView;
    public List<AppDownloadView> itemViews = new ArrayList<>();

    /**
     * Static, so it is shared by all instances and by the inner receiver through the outer class.
     */
    public static List<AppInfo> appList;
    public InstallReceiver receiver;

    /**
     * Ids set on the exit and retry buttons so they can be told apart.
     */
    public static final int BTN_EXIT_ID = 0;
    public static final int BTN_RETRY_ID = 0x111111;
    /**
     * Static entry the inner receiver uses to rebind its outer view.
     */
    public static void refreshAppItems(RecommendView view) {
        view.bindItems();
    }

    private ColorStateList createTextColors() {
        // Black text when the button is selected or focused, translucent white otherwise.
        // ColorStateList takes the first matching state set, so the empty set must stay last as
        // the fallback.
        final int[] textColors = {
                Color.BLACK,
                Color.BLACK,
                0x99ffffff
        };
        final int[][] states = new int[][] {
                new int[]{android.R.attr.state_selected
                },
                new int[]{android.R.attr.state_focused
                },
                new int[] {}
        };
        return new ColorStateList(states, textColors);
    }

    /**
     * Binds up to APP_COUNT (6) entries of appList; cells without an entry are hidden.
     */
    private void bindItems() {
        // itemViews holds exactly APP_COUNT cells from initScreenSize, so get(i) stays in range;
        // with four apps, cells 0 to 3 show and 4 and 5 are gone.
        for (int i = 0; i < APP_COUNT; i++) {
            if (appList != null && i < appList.size()) {
                itemViews.get(i).setData(appList.get(i));
                itemViews.get(i).setVisibility(View.VISIBLE);
            } else {
                itemViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    public void clearAppData() {
        // clear() empties the very list passed to setRecommendAppData, not a copy, so the caller's
        // list is emptied too before the shared reference is dropped.
        if (appList != null) {
            appList.clear();
            appList = null;
        }
    }

    public void loadBackground() {
        if (bgImage != null) {
            try {
                // The asset is reopened on each call; if loading fails, the exception is dropped
                // and the image stays empty.
                RoundedBitmapDrawable dr = RoundedBitmapDrawableFactory.create(getResources(), getContext().getAssets().open("app_recom_ad_bg.png"));
                dr.setCornerRadius(ScreenAdapter.getInstance().scaleWidth(6));
                dr.setAntiAlias(true);
                bgImage.setImageDrawable(dr);
            } catch (Exception e) {

            }
        }
    }

    public TextView getBtCancel() {
        return cancelButton;
    }

    public TextView getBtExit() {
        return exitButton;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregisters from the same application context the receiver was registered on.
        DalsariaAdManager.getInstance().getApplicationContext().unregisterReceiver(receiver);
        DalsariaAdManager.getInstance().setExitOrSplashShowing(false);
    }

    public void setRecommendAppData(List<AppInfo> appData) {
        // Writes the shared static list, so every instance sees the new apps.
        this.appList = appData;
        bindItems();
    }

    public RecommendView(Context context) {
        this(context, null);
    }

    public RecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScreenSize(context);
    }

    @Override
    public void initScreenSize(Context context) {
        try {
            // If the asset cannot be read, the exception is dropped and bgDrawable stays null.
            bgDrawable = Drawable.createFromStream(context.getAssets().open("app_recom_ad_bg.png"), "app_recom_ad_bg.png");
        } catch (Exception e) {
        }

        DownloadManager.getInstance(getContext());
        bgImage = new ImageView(context);
        // Translucent black backdrop behind the whole panel.
        setBackgroundColor(0xCC000000);
        RelativeLayout.LayoutParams lp = ScreenAdapter.getInstance().createLayoutParams(480, 200, 960, 540);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bgImage.setLayoutParams(lp);
        loadBackground();
        addView(bgImage);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams lpTitle = ScreenAdapter.getInstance().createLayoutParams(824, 226, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(lpTitle);
        titleText.setTextSize(ScreenAdapter.getInstance().toDp(34));
        titleText.setTextColor(Color.WHITE);
        titleText.setText("为您推荐以下应用");
        addView(titleText);

        // Exit and retry share the same style from createButton and differ only in position, text
        // and id.
        exitButton = createButton(ScreenAdapter.getInstance().createLayoutParams(580, 790, 280, 80), "退出");
        exitButton.setId(BTN_EXIT_ID);
        addView(exitButton);

        cancelButton = createButton(ScreenAdapter.getInstance().createLayoutParams(1060, 790, 280, 80), "再逛逛");
        cancelButton.setId(BTN_RETRY_ID);
        addView(cancelButton);

        appContainer = new FrameLayout(getContext());
        RelativeLayout.LayoutParams lpOffer = ScreenAdapter.getInstance().createLayoutParams(480, 282, 960, 424);
        appContainer.setLayoutParams(lpOffer);
        // The horizontal padding moves every cell margin in from the container's edges.
        appContainer.setPadding(PADDING, 0, PADDING, 0);
        addView(appContainer);
        for (int i = 0; i < APP_COUNT; i++) {
            itemParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            itemView = new AppDownloadView(getContext());
            if(i<APP_COUNT / 2){
                // The column step is 2*SPACING plus a scaled 190; at a 1:1 scale that is 90 + 190
                // = 280, so the left margins are 45, 325 and 605.
                itemParams.setMargins(SPACING + ((SPACING<<1) + ScreenAdapter.getInstance().scaleWidth(190)) * i, 0, 0, 0);
            }else{
                // The second row reuses the same three left margins, with i-3 giving the column,
                // and is pushed down by a scaled 200 plus MARGIN_TOP (224 at 1:1).
                itemParams.setMargins(SPACING + (i-APP_COUNT / 2)*((SPACING<<1) + ScreenAdapter.getInstance().scaleWidth(190)), ScreenAdapter.getInstance().scaleWidth(200)+MARGIN_TOP , 0, 0);
            }

            itemView.setLayoutParams(itemParams);
            appContainer.addView(itemView);
            // Cells are added in loop order, so index i in itemViews is grid cell i, which
            // bindItems relies on.
            itemViews.add(i, itemView);
        }

        receiver = new InstallReceiver();
        // Each instance registers its own receiver, which onDetachedFromWindow removes.
        registerInstallReceiver(receiver);
    }

    //创建普通按钮
    private TextView createButton(RelativeLayout.LayoutParams lp, String name) {
        TextView btn = new TextView(getContext());
        btn.setTextColor(createTextColors());
        btn.setLayoutParams(lp);
        btn.setText(name);
        btn.setTextSize(ScreenAdapter.getInstance().toDp(32));
        btn.setGravity(Gravity.CENTER);
        // DrawableFactory.createSelector switches the button between a stroked layer and a rounded
        // dark fill, both with a scaled 40 corner radius.
        Drawable drawable = DrawableFactory.createSelector(
                DrawableFactory.createStrokeLayerDrawable(getContext(), Color.BLACK, 8, Color.WHITE, 4, Color.WHITE, ScreenAdapter.getInstance().scaleWidth(40)),
                DrawableFactory.createRoundedDrawable(0xFF3C4046, ScreenAdapter.getInstance().scaleWidth(40))
        );
        btn.setBackgroundDrawable(drawable);
        return btn;
    }

    /**
     * 注册安装监听广播
     */
    public void registerInstallReceiver (InstallReceiver receiver){
        IntentFilter filter = new IntentFilter();
        // PACKAGE_ADDED broadcasts carry a package: data URI, so the filter needs the "package"
        // scheme to match them.
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        DalsariaAdManager.getInstance().getApplicationContext().registerReceiver(receiver,filter);
    }

    /**
     * 监听apk的安装广播，然后数据刷新
     *
     */
    public class InstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED))
            {
                String packageName = intent.getDataString();
                // A data string such as "package:com.example.app" becomes "com.example.app", the
                // text after the first colon.
                String pName=packageName.substring(packageName.indexOf(":")+1);
                if(appList!=null&&appList.size()>0){
                    for(AppInfo info : appList){
                        if(info.getPackageName().equals(pName)){
                            // The finished download's entry is deleted by its id.
                            DownloadManager.getInstance(getContext()).deleteDownloadEntry(true,info.getDownloadId());
                            // Moves the installed app to the end, so [A, B, C] with B installed
                            // becomes [A, C, B]; breaking right after this keeps the for-each from
                            // going on over a list it just changed.
                            appList.remove(info);
                            appList.add(info);
                            // Rebinding refreshes every cell in the new order.
                            refreshAppItems(RecommendView.this);
                            break;
                        }
                    }
                }

            }
        }
    }

}
