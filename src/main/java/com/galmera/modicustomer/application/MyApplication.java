/*
 * Application subclass that, when the process starts, sets up the push, image-loading, IM and
 * Umeng social SDKs. It then acts as a static holder for the logged-in User, a session string and
 * a FinalDb that opens on first use. onCreate stores the Application in appContext first, and
 * getDb reads that field, so getDb cannot open the database before onCreate has run. The user and
 * session values live only in static memory and are null in each new process.
 */
package com.galmera.modicustomer.application;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.galmera.modicustomer.modle.User;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.rong.imkit.RongIM;

import net.tsz.afinal.FinalDb;

public class MyApplication extends MultiDexApplication {

	private static Context appContext;
	private static FinalDb db;
	private static final String DB_NAME = "modi.db";
	private static final int DB_VERSION = 1;

	private static User user;// 登录用户
	// 会话值
	private static String sessionValue;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;

		JPushInterface.init(this);
		// 极光推送调试模式
		JPushInterface.setDebugMode(false);

		initImageLoader();

		RongIM.init(this);

		// 初始化友盟
		UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
				UMConfigure.DEVICE_TYPE_PHONE, "");
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID",
				"YOUR_WEIXIN_APP_SECRET");
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
	}

	/**
	 * Configures the shared ImageLoader with three worker threads and one cached size per image in
	 * memory. Disk files get MD5 names, memory and disk caching are on by default, and LIFO
	 * queueing makes the most recent requests load first.
	 */
	private void initImageLoader() {
		// The value passed to diskCacheSize is 50 * 1024 * 1024 = 52,428,800.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
				.threadPoolSize(3)
				.threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.diskCacheSize(50 * 1024 * 1024).defaultDisplayImageOptions(new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		ImageLoader.getInstance().init(config);
	}

	public static String getToken() {
		// Gives an empty string instead of null while no user is set, so callers can send or
		// append it without a null check.
		return user == null ? "" : user.getToken();
	}

	public static FinalDb getDb() {
		if (db == null) {
			// The upgrade callback has an empty body, so raising DB_VERSION runs no migration code
			// of its own.
			db = FinalDb.create(appContext, DB_NAME, false, DB_VERSION,
					new FinalDb.DbUpdateListener() {
						@Override
						public void onUpgrade(SQLiteDatabase database, int oldVersion,
								int newVersion) {
						}
					});
		}
		return db;
	}

	// Not getUser: Context has an instance getUser() that a static method may not hide.
	public static User getCurrentUser() {
		return user;
	}

	public static void setUser(User user) {
		MyApplication.user = user;
	}

	public static String getSessionValue() {
		return sessionValue;
	}

	public static void setSessionValue(String sessionValue) {
		MyApplication.sessionValue = sessionValue;
	}

}
