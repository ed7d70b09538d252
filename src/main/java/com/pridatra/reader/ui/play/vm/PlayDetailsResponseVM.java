package com.pridatra.reader.ui.play.vm;

import com.pridatra.reader.application.router.RouterProtocol;
import com.zalratec.provider.bll.vm.VM;
import com.zalratec.provider.dal.db.model.Subscribe;
import com.zalratec.provider.dal.net.http.response.PlayDetailsResponse;

/**
 * A book's details, and the subscription that the play screen saves for it.
 */
public class PlayDetailsResponseVM extends VM<PlayDetailsResponse> {

    public PlayDetailsResponseVM(PlayDetailsResponse model) {
        super(model);
    }

    /**
     * The book as a subscription: its link opens this screen again, its part is the chapter count
     * that new chapters are counted from, and it is read now.
     */
    public Subscribe getSubscribe() {
        PlayDetailsResponse.DetailBean detail = getModel().getDetail();
        Subscribe subscribe = new Subscribe();
        subscribe.setId(detail.getId());
        subscribe.setIcon(detail.getImg());
        subscribe.setName(detail.getName());
        subscribe.setState(detail.getStatus());
        subscribe.setType(detail.getTypename());
        subscribe.setLink(RouterProtocol.Db.APP_DETAILS + "?id=" + detail.getId());
        subscribe.setGeneralPart(detail.getPart());
        subscribe.setLastReadTime(System.currentTimeMillis());
        subscribe.setHasUpdate(false);
        return subscribe;
    }
}
