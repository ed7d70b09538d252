/*
 * Presenter that turns a placement model into a PlacementItem whose text is "Ad placement id: "
 * followed by the placement id. The scheduler goes unchanged to the AdPresenter base, and release
 * does nothing.
 */
package ad.placement;

import app.ad.model.AdPlacement;
import app.threading.Scheduler2;
import ad.presenter.AdPresenter;

/**
 * 将广告位转换为页面中需要展示的数据
 */
public class AdPlacementCreator extends AdPresenter<PlacementItem> {


    public AdPlacementCreator(Scheduler2 scheduler) {
        super(scheduler);
    }

    @Override
    public PlacementItem toPresentation(AdPlacement model) throws Throwable {
        PlacementItem item = new PlacementItem(model);
        item.setText("Ad placement id: " + model.getPlacementId());
        return item;
    }

    @Override
    public void release(PlacementItem item) {

    }
}
