/*
 * Turns an Android Uri into a filesystem path string, or null when none can be found. getPath
 * picks a route by the kind of Uri. On KitKat and later, document Uris from the external-storage,
 * downloads and media providers are resolved through their document id; other content Uris query
 * their own provider, and file Uris give their path directly. queryDataColumn does every provider
 * lookup, reading the MediaStore DATA column from the first row and closing the cursor on every
 * path. The three is*Document helpers compare the Uri authority with fixed provider names.
 */
package com.galmera.modicustomer.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

public class FilePathUtils {

	/**
	 * 根据内容URI获取文件绝对路径，解决Android4.4以上版本Uri转换
	 * 
	 * @param context 上下文
	 * @param uri 文件的Uri
	 * @return 文件路径，无法获取时为null
	 */
	public static String getPath(final Context context, final Uri uri) {

         // Stays null for any case not matched below, such as a non-primary volume or a media id
         // whose type is not image, video or audio.
         String filePath = null;

         // DocumentsContract exists only from API 19, so the version test comes first and
         // short-circuits the isDocumentUri call on older devices.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
             // 如果是document类型的 uri, 则通过document id来进行处理
             String documentId = DocumentsContract.getDocumentId(uri);
             if (isExternalStorageDocument(uri)) { // 外部存储
                 // 外部存储uri
                 // eg. content://com.android.externalstorage.documents/document/primary%3AMusic%2FWalkingRain%20-%20A%20New%20Beginning.mp3
                 // 对于以上的例子, id == primary%3AMusic%2FWalkingRain%20-%20A%20New%20Beginning.mp3, 解码id可以得到primary:Music/WalkingRain - A New Beginning.mp3, 文件路径为Environment.getExternalStorageDirectory()/Music/WalkingRain - A New Beginning.mp3
                 String[] split = documentId.split(":");
                 // For the id "primary:Music/a.mp3", split[0] is "primary" and split[1] is
                 // "Music/a.mp3". Reading split[1] needs the id to contain a colon.
                 String type = split[0];

                 // Only the primary volume maps to a path. Ids for other volumes leave the result
                 // null.
                 if ("primary".equalsIgnoreCase(type)) { // 内部存储设备
                     filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                 }
             } else if (isDownloadsDocument(uri) && TextUtils.isDigitsOnly(documentId)) { // 下载文件的uri
                 // 下载的uri形式为 content://com.android.providers.downloads.documents/document/508，其他形式的id得到null
                 Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(documentId));
                 // A digits-only id such as "508" is appended to the public downloads Uri, giving
                 // .../public_downloads/508, which is then queried with no selection.
                 filePath = queryDataColumn(context, contentUri, null, null);
             } else if (isMediaDocument(uri)) {
                 // 多媒体设备上的 uri:
                 // eg.1. content://com.android.providers.media.documents/document/image%3A379138
                 // eg.2. content://com.android.providers.media.documents/document/audio%3A3243678
                 String[] split = documentId.split(":");
                 String type = split[0];

                 Uri contentUri = null;
                 // The id prefix picks the MediaStore table; for example, "image:379138" queries
                 // Images for _ID 379138.
                 if ("image".equals(type)) {
                     contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                 } else if ("video".equals(type)) {
                     contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                 } else if ("audio".equals(type)) {
                     contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                 }

                 if (contentUri != null) { // 其他类型（如PDF）得到null
                     // Images.Media._ID is the shared "_id" column, so the same selection also
                     // works on the video and audio tables.
                     filePath = queryDataColumn(context, contentUri, MediaStore.Images.Media._ID + "=?", new String[] {split[1]});
                 }
             }
         } else if ("content".equalsIgnoreCase(uri.getScheme())) {
             // 其他类型的内容uri
             // eg. 来自其他应用的uri
             // content://com.google.android.gallery3d.provider/picasa/item/690281579882465058
             filePath = queryDataColumn(context, uri, null, null);
         } else if ("file".equalsIgnoreCase(uri.getScheme())) {
             // uri形式为File
             // eg. file:///storage/emulated/0/DCIM/Screenshots/Screenshot.png
             filePath = uri.getPath();
         }
         return filePath;
     }

	/**
	 * 查询内容MediaStore._DATA，文件路径所在列
	 * 
	 * @param context 上下文
	 * @param uri 查询的Uri
	 * @param selection 查询条件
	 * @param selectArgs 查询条件参数
	 * @return 文件路径，查询不到时为null
	 */
	private static String queryDataColumn(Context context, Uri uri,
			String selection, String[] selectArgs) {
		Cursor cursor = null;
		String column = MediaStore.Images.Media.DATA;
		String[] projection = { column };
		try {
			// Only the DATA column is requested. If the provider lacks it, getColumnIndexOrThrow
			// throws, and the exception leaves getPath after the finally block closes the cursor.
			cursor = context.getContentResolver().query(uri, projection,
					selection, selectArgs, null);
			// query may return null, for example when no provider answers for the Uri; the result
			// is then null.
			if (null == cursor)
				return null;
			// Only the first row is read, and an empty result falls through to null.
			if (cursor.moveToFirst()) {
				int index = cursor.getColumnIndexOrThrow(column);
				return cursor.getString(index);
			}
		} finally {
			// Runs on the early returns and on exceptions as well.
			if (cursor != null)
				cursor.close();
		}
		return null;
	}

	 /**
    * External Storage Provider
    */
   private static boolean isExternalStorageDocument(Uri uri)
   {
       // Each helper compares the authority exactly; a null authority gives false.
       return "com.android.externalstorage.documents".equals(uri.getAuthority());
   }

   /**
    * Downloads Provider
    */
   private static boolean isDownloadsDocument(Uri uri)
   {
       return "com.android.providers.downloads.documents"
               .equals(uri.getAuthority());
   }

   /**
    * Media Provider
    */
   private static boolean isMediaDocument(Uri uri)
   {
       return "com.android.providers.media.documents".equals(uri
               .getAuthority());
   }
}
