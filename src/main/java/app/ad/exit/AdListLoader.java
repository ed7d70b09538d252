/*
 * Turns an ad placement into a RecommendModel and loads each app's icon bitmap along the way. It
 * reorders the app list so apps not installed on the device come first and installed ones follow.
 * release clears the model's advertisement list.
 */
package app.ad.exit;

import android.graphics.Bitmap;
import android.util.Log;

import com.dalsaria.euthenia.manager.DalsariaAdManager;

import app.ad.model.AdPlacement;
import app.threading.Scheduler2;
import ad.exception.AdException;
import ad.presenter.AdPresenter;
import app.util.device.PackageChecker;
import image.cache.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AdListLoader extends AdPresenter<RecommendModel> {

    public AdListLoader(Scheduler2 scheduler) {
        super(scheduler);
    }

    @Override
    public void release(RecommendModel model) {
        model.getAdvertisement().clear();
    }

    @Override
    public RecommendModel toPresentation(AdPlacement model) throws Throwable {
        // Stays null when the placement is null, so callers get null back.
        RecommendModel listModel = null;
        if (model != null) {
            listModel = new RecommendModel(model);
            List<AppInfo> appInfos = model.getRequiredAdvertisement().getAppData();
            //需要添加的广告
            List<AppInfo> needAddAd = new ArrayList<>();
            for (int i = 0; i < appInfos.size(); i++) {
                AppInfo info = appInfos.get(i);
                Log.d("当前数据", info.getPackageName());
                // A null bitmap leaves the app's existing icon untouched. The listener turns a
                // download timeout into an AdException.
                Bitmap bitmap = ImageLoader.getInstance().loadBitmap(info.getAppId(), DalsariaAdManager.getInstance().getApplicationContext(), new ImageLoader.DownloadListener() {
                    @Override
                    public void onTimeout() {
                        throw new AdException("download image over time and skip ad!!!");
                    }
                });
                if (bitmap != null) {
                    info.setIcon(bitmap);
                }

                if (!PackageChecker.isPackageInstalled(DalsariaAdManager.getInstance().getApplicationContext(), info.getPackageName())){
                    needAddAd.add(info);
                }
            }
            // Example: for [A installed, B missing, C missing], needAddAd is [B, C] and appInfos
            // shrinks to [A], so the apps become [B, C, A]. removeAll matches by equals, and it
            // changes the very list that getAppData returned.
            appInfos.removeAll(needAddAd);
            needAddAd.addAll(appInfos);
            listModel.setApps(needAddAd);
            for (AppInfo info:needAddAd){
                Log.d("真实数据", info.getPackageName()+"----"+info.getDescription());
            }
        }
        return listModel;
    }


}
