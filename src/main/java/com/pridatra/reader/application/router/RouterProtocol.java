/*
 * Holds the app's router URI constants and checks whether a Uri uses one of three schemes: panda
 * (Db), dbl (Dbl) or dbt (Dbt). Each public address is its scheme followed by :// and a host, and
 * each host is also kept as a private constant.
 */
package com.pridatra.reader.application.router;

import android.net.Uri;

public final class RouterProtocol {

	private RouterProtocol() { }

	public static boolean isDalsariaMarketScheme(Uri uri) {
		String scheme = uri.getScheme();
		return Db.SCHEME.equalsIgnoreCase(scheme) || Dbl.SCHEME.equalsIgnoreCase(scheme) || Dbt.SCHEME.equalsIgnoreCase(scheme);
	}
	
	public static final class Dbl {
		/**
		 * This field is private, yet isDalsariaMarketScheme can read it because nested classes
		 * share access with their outer class.
		 */
		private static final String SCHEME = "dbl";
	}	
	
	public static final class Dbt {

		private final static String SCHEME = "dbt";

		/* 图片预览 */
		public static final String PHOTO_PREVIEW = "dbt://photo.preview";
		private final static String PHOTO_PREVIEW_HOST = "photo.preview";

	}
	
	public final static class Db {

		private final static String SCHEME = "panda";

		// 应用专题地址
		public static final String APP_SUBJECT = "panda://app.subject";
		private static final String APP_SUBJECT_HOST = "app.subject";

		// 应用新闻文章地址
		public static final String APP_ARTICLE = "panda://app.article";
		private static final String APP_ARTICLE_HOST = "app.article";

		// 应用单声音列表接口地址
		public static final String APP_SOUND = "panda://app.sound";
		private static final String APP_SOUND_HOST = "app.sound";

		// 期刊情况
		public static final String APP_PERIODICAL = "panda://app.periodical";
		private static final String APP_PERIODICAL_HOST = "app.periodical";

		//笑话
		public static final String APP_JOKE = "panda://app.joke";
		private static final String APP_JOKE_HOST = "app.joke";

		// 最热情况
		public static final String APP_HOT_SOUND = "panda://app.hot";
		private static final String APP_HOT_SOUND_HOST = "app.hot";

		// 详情播放页
		public static final String APP_DETAILS = "panda://app.details";
		private static final String APP_DETAILS_HOST = "app.details";

		// 随意看看
		public static final String APP_CASUAL = "panda://app.casual";
		private static final String APP_CASUAL_HOST = "app.casual";
	}
}
