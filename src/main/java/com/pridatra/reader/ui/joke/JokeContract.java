/*
 * Groups the joke screen's viewer and presenter interfaces, both package-private, so that
 * JokeActivity and JokePresenter talk only through these methods.
 */
package com.pridatra.reader.ui.joke;

import com.dalsaria.mvparchitecture.presenter.Presenter;
import com.dalsaria.mvparchitecture.viewer.Viewer;
import com.pridatra.reader.ui.joke.vm.JokeResponseVM;

public class JokeContract {
    interface IJokeViewer extends Viewer {
        /*更新视图*/
        void onRequestJoke(JokeResponseVM responseVM);
    }

    /**
     * requestJoke takes the id to continue from as a string, while reading progress is stored and
     * returned as an int.
     */
    interface IJokePresenter extends Presenter {
        /**
         *
         * 获取数据
         * @param id 当前最后阅读的位置
         *
         * */
        void requestJoke(String id);

        /**
         * 获取本地最后阅读的段子的位置，再拉去数据
         * @return 返回本地最后一次阅读的位置,从该位置开始重新开始拉去数据
         * */
        int requestReadingProgress();

        /**
         * 保存最新的阅读位置
         *
         * @param readingProgress 阅读位置
         */
        void saveReadingProgress(int readingProgress);
    }
}
