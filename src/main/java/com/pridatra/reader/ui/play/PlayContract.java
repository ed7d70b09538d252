/*
 * Declares the contracts between the play screen's parts. IPlayPresenter holds the operations
 * PlayActivity calls: fetching detail, reading and updating the last-read chapter, saving chapter
 * progress, and querying or changing subscriptions. IPlayViewer receives the detail, and IPlayer
 * adds chapter stepping and progress setup to the player.
 */
package com.pridatra.reader.ui.play;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.play.vm.PlayDetailsResponseVM;
import com.zalratec.provider.dal.db.model.ChapterItem;
import com.zalratec.provider.dal.db.model.LastRead;
import com.zalratec.provider.dal.db.model.Subscribe;

public class PlayContract {

    interface IPlayPresenter extends Presenter {
        void requestDetail(String id);

        LastRead requestLastRead(String id);

        void requestUpdateLastRead(String id, ChapterItem chapterItem);

        void subscribe(Subscribe subscribe);

        void updateSubscribe(Subscribe subscribe);

        Subscribe queryOneSubscribe(String id);

        void unSubscribe(Subscribe subscribe);

        boolean isSubscribe(String id);

        void requestSaveChapterItem(ChapterItem chapterItem);
    }

    interface IPlayViewer extends Viewer {

        void onRequestDetail(PlayDetailsResponseVM request);

    }

    /**
     * 对播放器的一些增加  扩展
     */
    public interface IPlayer {
        int playNext();

        int playLast();

        void setMax(int max);

        void setSecondaryProgress(int value);

        void close();
    }

    /**
     * PlayActivity implements this and registers itself through SeekWidget.setIPlayListener to
     * follow loading, playing, pausing, errors and the end of playback.
     */
    public interface IPlayListener {

        void onPreparedStart(int index);

        void onPrepared(int index);

        void playPause();

        void error(String s);

        void playEnd();
    }
}
