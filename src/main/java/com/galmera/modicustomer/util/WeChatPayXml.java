/*
 * Builds and reads WeChat Pay XML messages. buildUnifiedOrderXml and buildRefundXml stream a root
 * xml element of child tags through an Android XmlSerializer into a byte buffer. Each gets a
 * signature from SignUtil computed over values it also writes, then returns the UTF-8 text, or "e"
 * on any exception. parsePrepayId pulls the prepay_id value from a reply and returns "e" when none
 * is found. createXmlDocument builds a DOM document and transforms it into a StringWriter,
 * returning nothing.
 */
package com.galmera.modicustomer.util;

import android.content.Context;
import android.util.Xml;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class WeChatPayXml {

	public static void createXmlDocument(){
		DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
		try {
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document document =  dBuilder.newDocument();
			Element rootElement = document.createElement("Languages");
			rootElement.setAttribute("foo", "bar");

			TransformerFactory transformerFactory = TransformerFactory.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source=new DOMSource(document);
			StringWriter stringWriter=new StringWriter();
			StreamResult result=new StreamResult(stringWriter);
			transformer.transform(source,result);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	/**
	 * 微信支付Xml(统一下单)
	 */
	public static String buildUnifiedOrderXml(Context context, String nonceStr, String outTradeNo, String totalFee, String body){
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		String r;
		XmlSerializer serializer = Xml.newSerializer();
		try {
			serializer.setOutput(os, "UTF-8");
			// Writes the XML declaration with UTF-8; the null standalone argument leaves that
			// attribute out.
			serializer.startDocument("UTF-8", null);
			// 开始生成xml
			serializer.startTag(null, "xml");
			// 应用Id
			serializer.startTag(null, "appid");
			serializer.text("YOUR_WECHAT_APP_ID");
			serializer.endTag(null, "appid");
			// 商户号
			serializer.startTag(null, "mch_id");
			serializer.text("YOUR_MCH_ID");
			serializer.endTag(null, "mch_id");
			// 随机字符串
			serializer.startTag(null, "nonce_str");
			serializer.text(nonceStr);
			serializer.endTag(null, "nonce_str");
			// 设备信息

			serializer.startTag(null, "device_info");
			serializer.text("1000");
			serializer.endTag(null, "device_info");
			// The client IP is read once and used both for the signature and for the
			// spbill_create_ip tag, so the signed value and the sent value match.
			String spbillCreateIp = IpUtil.getIpAddress(context);
			//签名
			String sign = SignUtil.buildUnifiedOrderSign(nonceStr, outTradeNo,totalFee,spbillCreateIp,body);
			serializer.startTag(null, "sign");
			serializer.text(sign);
			serializer.endTag(null, "sign");
			//商品描述
			serializer.startTag(null,"body");
			// text() escapes markup characters such as & and <, so a description containing them
			// still yields well-formed XML.
			serializer.text(body);
			serializer.endTag(null,"body");
			//商户订单号
			serializer.startTag(null,"out_trade_no");
			serializer.text(outTradeNo);
			serializer.endTag(null,"out_trade_no");
			//标价金额
			serializer.startTag(null,"total_fee");
			serializer.text(totalFee);
			serializer.endTag(null,"total_fee");
			//终端IP
			serializer.startTag(null,"spbill_create_ip");
			serializer.text(spbillCreateIp);
			serializer.endTag(null, "spbill_create_ip");
			//通知地址
			serializer.startTag(null,"notify_url");
			serializer.text("https://pay.example/api/paytn/WeChatNotifyUrl");
			serializer.endTag(null,"notify_url");
			//交易类型
			serializer.startTag(null,"trade_type");
			serializer.text("APP");
			serializer.endTag(null,"trade_type");

			// 结束生成xml
			serializer.endTag(null, "xml");
			// endDocument closes open tags and flushes the serializer; this must happen before
			// toByteArray, or buffered output would be missing.
			serializer.endDocument();
			// 把xml转为byte，然后在转为string
			byte[] buf=os.toByteArray();
			r=new String(buf, "UTF-8");
			os.flush();
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			// On any exception the result is the single letter "e", which callers can test for,
			// since a successful result begins with the XML declaration.
			r="e";
		}

		return r;
	}

	public static String buildRefundXml(Context context, String nonceStr, String outTradeNo, String outRefundNo, String totalFee, String refundDesc){
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		XmlSerializer serializer = Xml.newSerializer();
		String r;
		try {
			serializer.setOutput(os, "UTF-8");
			serializer.startDocument("UTF-8", null);
			serializer.startTag(null, "xml");
			// 应用Id
			serializer.startTag(null, "appid");
			serializer.text("YOUR_WECHAT_APP_ID");
			serializer.endTag(null, "appid");
			// 商户号
			serializer.startTag(null, "mch_id");
			serializer.text("YOUR_MCH_ID");
			serializer.endTag(null, "mch_id");
			// 随机字符串
			serializer.startTag(null, "nonce_str");
			serializer.text(nonceStr);
			serializer.endTag(null, "nonce_str");
			//商户订单号
			serializer.startTag(null,"out_trade_no");
			serializer.text(outTradeNo);
			serializer.endTag(null,"out_trade_no");
			// 签名

			String sign = SignUtil.buildRefundSign(nonceStr, outTradeNo,outRefundNo,totalFee);
			serializer.startTag(null, "sign");
			serializer.text(sign);
			serializer.endTag(null, "sign");

			// 商户退款单号
			serializer.startTag(null, "out_refund_no");
			serializer.text(outRefundNo);
			serializer.endTag(null, "out_refund_no");
			//订单金额
			serializer.startTag(null,"total_fee");
			serializer.text(totalFee);
			serializer.endTag(null,"total_fee");
			// 退款金额
			serializer.startTag(null, "refund_fee");
			// refund_fee repeats totalFee, so each request asks for a refund of the whole order
			// amount.
			serializer.text(totalFee);
			serializer.endTag(null, "refund_fee");
			//通知地址
			serializer.startTag(null,"notify_url");
			serializer.text("https://pay.example/api/paytn/WeChatNotifyUrl");
			serializer.endTag(null,"notify_url");

			// 结束生成xml
			serializer.endTag(null, "xml");
			serializer.endDocument();
			// 把xml转为byte，然后在转为string
			byte[] buf=os.toByteArray();
			r=new String(buf, "UTF-8");
			os.flush();
			os.close();

		} catch (Exception e) {
			e.printStackTrace();
			r="e";
		}

		return r;
	}
	public static String parsePrepayId(String xml){
		try {
			StringReader read = new StringReader(xml);
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser pullParser = factory.newPullParser();
			pullParser.setInput(read);

			int eventType = pullParser.getEventType();

			// Walks events until the document ends; only a start tag named prepay_id stops the
			// walk early, returning its text.
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String tagName = pullParser.getName();
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:

						break;
					case XmlPullParser.START_TAG:
						if ("prepay_id".equals(tagName)) {
							// nextText throws if the element holds child tags; the catch then
							// leads to the "e" result.
							return pullParser.nextText();
						}
						break;

					case XmlPullParser.END_TAG:

						break;
					default:
						break;
				}
				eventType = pullParser.next();

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when the reply has no prepay_id element or parsing failed; it uses the same "e"
		// failure marker as the builders.
		return "e";
	}

}
