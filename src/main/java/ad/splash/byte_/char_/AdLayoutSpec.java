/*
 * Constants and methods for laying out splash ad views on a 1920 by 1080 screen: tags that
 * identify each ad part, scaling helpers, a layout-parameter factory, and fixed hint and label
 * texts.
 */
package ad.splash.byte_.char_;

import android.widget.RelativeLayout;

public interface AdLayoutSpec {
    int SCREEN_WIDTH = 1920;
    int SCREEN_HEIGHT = 1080;

    String AD_IMAGE_TAG = "ad_image";
    String AD_GIF_TAG = "ad_gif";
    String AD_VIDEO_TAG = "ad_video";
    String AD_TIMER_TAG = "ad_timer";
    String AD_TAG_TAG = "ad_tag";

    int scaleSize(int value);

    int scaleWidth(int value);

    int scaleHeight(int value);

    /**
     * Takes a position and a size and returns parameters for a child of a RelativeLayout.
     */
    RelativeLayout.LayoutParams createLayoutParams(int x, int y, int width, int height);

    String SKIP_HINT_TEXT = "按 \"右键\" 跳过广告";
    String AD_LABEL_TEXT = "广告";
}
