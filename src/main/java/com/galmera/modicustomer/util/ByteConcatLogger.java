/*
 * Joins the bytes of five fixed strings, in list order, into one array and logs it as text under
 * tag "asd" at error level; both encoding and decoding use the platform default charset.
 */
package com.galmera.modicustomer.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ByteConcatLogger {
	public static void logConcatenatedBytes(){
		List<byte[]> list = new ArrayList<byte[]>();
		byte[] b1 = "牛皮2".getBytes();
		byte[] b2 = "哈哈h".getBytes();
		byte[] b3 = "牛皮年底".getBytes();
		byte[] b4 = "@铲铲".getBytes();
		byte[] b5 = "gh铲铲".getBytes();
		list.add(b1);
		list.add(b2);
		list.add(b3);
		list.add(b4);
		list.add(b5);
		int len = 0;
		for (int i = 0; i < list.size();i++){  //计算总长度
			len += list.get(i).length;
		}
		byte[] result = new byte[len];
		int cl = 0;
		for (int i = 0; i < list.size(); i++){
			if (i == 0)
				cl = 0;
			else
				cl += list.get(i - 1).length;
			System.arraycopy(list.get(i), 0, result, cl, list.get(i).length);
		}
		Log.e("asd", new String(result));
	}
}
