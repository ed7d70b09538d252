package com.pridatra.reader.ui.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.pridatra.reader.R;
import com.pridatra.reader.TvRemote;
import com.pridatra.reader.application.PandaReaderApplication;
import com.pridatra.reader.ui.read.view.PageWidget;
import com.pridatra.reader.ui.setting.vm.SettingVM;
import com.zalratec.provider.dal.db.model.Setting;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Article 204 of the stand-in, after 203, fills more than two pages. */
public class ReadActivityTest extends TvRemote {
    @Test
    public void theNextArticleOpensPagesTurnSettingsRepageAndReadingAloudTurnsOn() throws Exception {
        go("panda://app.article?id=203&type=2");
        press("DPAD_RIGHT");
        assertEquals("the spread after the article shows the next one", "Counting Stars", page(R.id.item_layout_title));
        press("DPAD_RIGHT");
        assertEquals(0, pages().getDisplayedChild());
        assertEquals("Counting Stars", page(R.id.item_layout_title));
        String first = page(R.id.item_layout_leftText);
        press("DPAD_RIGHT");
        assertEquals(1, pages().getDisplayedChild());
        String second = page(R.id.item_layout_leftText);
        assertNotEquals(first, second);

        press("MENU");
        settings(R.id.view_setting_over_sized);
        assertEquals("the same spread, paged again", 1, pages().getDisplayedChild());
        assertNotEquals(second, page(R.id.item_layout_leftText));
        assertEquals(SettingVM.OVER_SIZE, ((TextView) pages().findViewById(R.id.item_layout_leftText)).getTextSize(), 0);

        press("DPAD_LEFT", "DPAD_CENTER");
        assertTrue("read on to the last spread", pages().getDisplayedChild() > 0 && !pages().turnNext());
    }

    @Test
    public void defaultSettingsPutBackStandardSizeFirstBackgroundAndPlainText() throws Exception {
        go("panda://app.article?id=204&type=2");
        String first = page(R.id.item_layout_leftText);
        press("MENU");
        settings(R.id.view_setting_large, R.id.view_setting_bg_five_rl, R.id.view_setting_bold);
        assertNotEquals(first, page(R.id.item_layout_leftText));
        press("MENU");
        settings(R.id.view_setting_default_settings);
        assertEquals(first, page(R.id.item_layout_leftText));
        assertFalse(((TextView) pages().findViewById(R.id.item_layout_leftText)).getPaint().isFakeBoldText());
        Setting saved = PandaReaderApplication.instance.userComponent.providerSettingInteractor().querySetting();
        assertEquals(SettingVM.STANDARD_SIZE + " " + R.drawable.read_bg_two + " false",
                saved.getTextSize() + " " + saved.getBackground() + " " + saved.isBold());
    }

    /** Clicks the settings dialog's views, then its confirm button. */
    private void settings(int... ids) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int id : ids) {
            dialog.findViewById(id).performClick();
        }
        dialog.findViewById(R.id.view_setting_confirm).performClick();
        settle();
    }

    private PageWidget pages() {
        return top().findViewById(R.id.activity_read_page_widget);
    }

    private String page(int id) {
        return ((TextView) pages().findViewById(id)).getText().toString();
    }
}
