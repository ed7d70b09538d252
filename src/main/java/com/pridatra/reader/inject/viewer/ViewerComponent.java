/*
 * Dagger component that builds viewer-scoped objects from ViewerModule on top of the bindings
 * UserComponent exposes, and fills the @Inject members of the screens listed below. A caller
 * builds it with a UserComponent and a ViewerModule wrapping the screen, then calls the inject
 * overload matching the target's type.
 */
package com.pridatra.reader.inject.viewer;

import com.pridatra.reader.inject.scope.Scope_Viewer;
import com.pridatra.reader.inject.user.UserComponent;
import com.pridatra.reader.ui.casual.CasualLookActivity;
import com.pridatra.reader.ui.hotSoundList.HotSoundListActivity;
import com.pridatra.reader.ui.joke.JokeActivity;
import com.pridatra.reader.ui.main.tab.audiobook.AudioBookScrap;
import com.pridatra.reader.ui.main.tab.subscription.SubscribeScrap;
import com.pridatra.reader.ui.main.tab.theStory.TheStoryScrap;
import com.pridatra.reader.ui.periodical.PeriodicalActivity;
import com.pridatra.reader.ui.play.PlayActivity;
import com.pridatra.reader.ui.read.ReadActivity;
import com.pridatra.reader.ui.setting.SettingDialog;
import com.pridatra.reader.ui.soundList.SoundListActivity;
import com.pridatra.reader.ui.subject.SubjectActivity;

import dagger.Component;

/**
 * Since UserComponent is a dependency and not a parent, only the bindings it exposes through its
 * own provision methods are visible here.
 */
@Component(
        modules = {ViewerModule.class},
        dependencies = {UserComponent.class}
)
@Scope_Viewer
public interface ViewerComponent {
    // The overload is chosen by the argument's static type, and only that type's members are
    // injected.
    void inject(SubjectActivity target);

    void inject(SubscribeScrap target);

    void inject(TheStoryScrap target);

    void inject(AudioBookScrap target);

    void inject(CasualLookActivity target);

    void inject(ReadActivity target);

    void inject(SettingDialog target);

    void inject(JokeActivity target);

    void inject(PlayActivity target);

    void inject(PeriodicalActivity target);

    void inject(HotSoundListActivity target);

    void inject(SoundListActivity target);
}
