package com.pridatra.reader.application.router;

import com.pridatra.reader.ui.casual.CasualLookActivity;
import com.pridatra.reader.ui.hotSoundList.HotSoundListActivity;
import com.pridatra.reader.ui.joke.JokeActivity;
import com.pridatra.reader.ui.periodical.PeriodicalActivity;
import com.pridatra.reader.ui.play.PlayActivity;
import com.pridatra.reader.ui.read.ReadActivity;
import com.pridatra.reader.ui.soundList.SoundListActivity;
import com.pridatra.reader.ui.subject.SubjectActivity;
import com.wangjie.rapidrouter.core.RapidRouterMapping;
import com.wangjie.rapidrouter.core.target.RouterTarget;

import java.util.HashMap;

public class HaquRouterMapping extends RapidRouterMapping {

    @Override
    public HashMap<String, RouterTarget> calcSimpleRouterMapper(HashMap<String, RouterTarget> routerMapper) {

        // 专题页
        HashMap<String, Class> maps = new HashMap<>(1, 1.0f);
        // Capacity 1 with load factor 1.0 holds the single entry without resizing; the two-entry
        // article map uses capacity 2 the same way.
        maps.put("id", Integer.class);
        routerMapper.put(RouterProtocol.Db.APP_SUBJECT, new RouterTarget(SubjectActivity.class, maps));

        // 阅读文章
        HashMap<String, Class> map1 = new HashMap<>(2, 1.0f);
        // id is declared Integer for subject and periodical but String for article, sound and
        // details.
        map1.put("id", String.class);
        map1.put("type", String.class);
        routerMapper.put(RouterProtocol.Db.APP_ARTICLE, new RouterTarget(ReadActivity.class, map1));

        // 播放单声音
        HashMap<String, Class> map2 = new HashMap<>(1, 1.0f);
        map2.put("id", String.class);
        // The sound address opens SoundListActivity, while the details address below opens
        // PlayActivity.
        routerMapper.put(RouterProtocol.Db.APP_SOUND, new RouterTarget(SoundListActivity.class, map2));

        // 期刊
        HashMap<String, Class> map3 = new HashMap<>(1, 1.0f);
        map3.put("id", Integer.class);
        routerMapper.put(RouterProtocol.Db.APP_PERIODICAL, new RouterTarget(PeriodicalActivity.class, map3));

        // 笑话页
        routerMapper.put(RouterProtocol.Db.APP_JOKE, new RouterTarget(JokeActivity.class, null));

        // 最热
        routerMapper.put(RouterProtocol.Db.APP_HOT_SOUND, new RouterTarget(HotSoundListActivity.class, null));

        // 详情播放页
        HashMap<String, Class> map4 = new HashMap<>(1, 1.0f);
        map4.put("id", String.class);
        routerMapper.put(RouterProtocol.Db.APP_DETAILS, new RouterTarget(PlayActivity.class, map4));

        // 随意看看
        routerMapper.put(RouterProtocol.Db.APP_CASUAL, new RouterTarget(CasualLookActivity.class, null));

        return routerMapper;
    }

    @Override
    public HashMap<String, RouterTarget> calcRegRouterMapper(HashMap<String, RouterTarget> routerMapper) {

        return routerMapper;
    }
}
