/*
 * Builds the web API's HTTP endpoint URLs as string constants, each joining one shared host prefix
 * to a versioned path. The host comes from the panda.api.host system property, or a built-in
 * default, and is read once when the outer class initialises. Nested holder classes group the
 * endpoints by screen or feature and cannot be instantiated.
 */
package com.zalratec.provider.dal.net.http.webapi;

/**
 * StoryPlayer Web Api 集合类
 */
public final class WebApi {

    private static final String URL_SPLITTER = "/";

    /**
     * Read only during class initialisation. Setting the property later, or reassigning this
     * field, leaves URL_API_HOST and every endpoint constant unchanged, because they were already
     * concatenated.
     */
    private static String HOST_URL = System.getProperty("panda.api.host", "http://api.example");

    /**
     * The host plus one slash, so each endpoint path below is written without a leading slash. A
     * host value that already ends in a slash would give a double slash.
     */
    public static final String URL_API_HOST = HOST_URL + URL_SPLITTER;

    /**
     * 首页
     */
    public static final class HomePage {
        /**
         * Private so the holder is used only through its static fields; the same pattern repeats
         * in each nested class except the one at the end.
         */
        private HomePage() {

        }

        //首页-故事推荐
        public static final String HOME_PAGE_STORY = URL_API_HOST + "v1/top/recmd/";

        //首页-声音Boutique
        public static final String HOME_PAGE_SOUND = URL_API_HOST + "v2/top/recmd/";

    }

    /**
     * 其他随便看
     */
    public static final class CasualLook {
        private CasualLook() {

        }

        public static final String CASUAL_LOOK = URL_API_HOST + "v1/list/anylook/";
    }

    /**
     * 趣闻
     */
    public static final class Joke {

        private Joke() {

        }

        /**
         * 趣闻：详情
         */
        public static final String JOKE = URL_API_HOST + "v2/joke/index/";

    }

    /**
     * 专题
     */
    public static final class Subject {
        private Subject() {

        }

        /**
         * 图文专题：目录
         */
        public static final String SUBJECT_CATALOG = URL_API_HOST + "v1/list/cate/";

        /**
         * 图文专题：内容
         */
        public static final String SUBJECT_CONTENT = URL_API_HOST + "v1/list/catearticle/";

    }

    /**
     * 期刊
     */
    public static final class Periodical {
        private Periodical() {

        }

        /**
         * 期刊目录：期刊编号
         */
        public static final String PERIODICAL_CATALOG = URL_API_HOST + "v1/topic/subtopic/";

        /**
         * 期刊内容：期刊ID
         */
        public static final String PERIODICAL_CONTENT = URL_API_HOST + "v1/topic/article/";
    }

    /**
     * 故事：详情
     */
    public static final class Detail {
        private Detail() {

        }

        //故事详情
        public static final String ARTICLE_DETAIL = URL_API_HOST + "v1/detail/article/";

        //故事数量
        public static final String ARTICLE_QUANTITY = URL_API_HOST + "v1/detail/articleview/";

    }

    /**
     * 有声故事：Boutique
     */
    public static final class HotSoundList {
        private HotSoundList() {

        }

        //声音Boutique
        public static final String HOT_SOUND_LIST = URL_API_HOST + "v2/list/hot/";

    }

    /**
     * 有声故事：分类
     */
    public static final class Sound {
        private Sound() {

        }

        //声音分类
        public static final String SOUND_TYPE_LIST = URL_API_HOST + "v2/list/cate/";

        //声音具体的List
        public static final String SOUND_LIST = URL_API_HOST + "v2/list/catearticle/";

    }

    /**
     * 有声故事：详情
     */
    public static final class SoundDetail {

        private SoundDetail() {

        }

        /**
         * Like most paths here it ends in a slash, so text appended directly forms a further path
         * segment.
         */
        public static final String SOUND_DETAIL = URL_API_HOST + "v2/detail/article/";

    }

    /**
     * 收藏
     */
    public static final class Subscribe {
        private Subscribe() {

        }

        //最新的章节
        public static final String NEWEST_CHAPTER = URL_API_HOST + "v2/list/subscribearticle";

    }


}
