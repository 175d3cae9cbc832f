package com.norvedex.utils;

import android.util.Xml;

import com.norvedex.core.model.UpdateData;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads an update XML and fills UpdateData from the entry matching a vendor and device, or a group
 * id.
 */
public class PullXmlUtil {

	public static UpdateData getDevEnryData(InputStream inStream, String mVendorName, String mDeviceName) {
		// 实例化一个XmlPullParser
		XmlPullParser xmlPullParser = Xml.newPullParser();
		String tempVendorName = "";
		String tempDeviceName = "";
		UpdateData updateData = null;
		try {
			xmlPullParser.setInput(inStream, "utf-8");

			int type = xmlPullParser.getEventType();
			// 判断 XmlPullParser 获取的事件是否为文档结束
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				// 判断获取的事件是否为 XML 文档开始
				case XmlPullParser.START_DOCUMENT:
					// The result is created on START_DOCUMENT, so it is non-null whenever parsing
					// completes; fields with no match stay unset. Null comes back if an
					// exception occurs.
					updateData = new UpdateData();
					break;
				// 判断获取的事件是否为 Tag 开始
				case XmlPullParser.START_TAG:
					String name = xmlPullParser.getName();
					if ("vendor".equals(name)) {
						tempVendorName = xmlPullParser.getAttributeValue(null, "name");
						// tempVendorName holds the latest vendor. Device and the later fields are
						// taken only while it matches mVendorName. A vendor with no name attribute
						// throws here; the exception is caught and null is
						// returned.
						if (tempVendorName.equals(mVendorName)) {
							updateData.setVendorName(tempVendorName);
						}
					} else if ("device".equals(name)) {
						if (tempVendorName.equals(mVendorName)) {
							tempDeviceName = xmlPullParser.getAttributeValue(null, "name");
							if (tempDeviceName.equals(mDeviceName)) {
								updateData.setDeviceName(tempDeviceName);
							}
						}
					} else if ("version".equals(name)) {
						if ((tempVendorName.equals(mVendorName)) && (tempDeviceName.equals(mDeviceName))) {
							// nextText reads the element text and moves past its end tag.
							updateData.setVersion(xmlPullParser.nextText());
						}
					} else if ("url".equals(name)) {
						if ((tempVendorName.equals(mVendorName)) && (tempDeviceName.equals(mDeviceName))) {
							updateData.setUrl(xmlPullParser.nextText());
						}
					} else if ("scription".equals(name)) {
						if ((tempVendorName.equals(mVendorName)) && (tempDeviceName.equals(mDeviceName))) {
							updateData.setScription(xmlPullParser.nextText());
						}
					}
					break;
				// 判断获取的事件是否为 Tag 结束
				case XmlPullParser.END_TAG:
					break;
				}
				// 读取下一个事件
				type = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateData = null;
		} finally {
			// Closed whether or not parsing finishes without an exception.
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return updateData;
	}

	public static UpdateData getAppEnryData(InputStream inStream, String mGroupId) {
		// 实例化一个XmlPullParser
		XmlPullParser xmlPullParser = Xml.newPullParser();
		String tempGroupId = "";
		UpdateData updateData = null;
		try {
			xmlPullParser.setInput(inStream, "utf-8");

			int type = xmlPullParser.getEventType();
			// 判断 XmlPullParser 获取的事件是否为文档结束
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
				// 判断获取的事件是否为 XML 文档开始
				case XmlPullParser.START_DOCUMENT:
					updateData = new UpdateData();
					break;
				// 判断获取的事件是否为 Tag 开始
				case XmlPullParser.START_TAG:
					String name = xmlPullParser.getName();
					if ("groupid".equals(name)) {
						// Only the first five characters are compared, so "12345678" matches a
						// mGroupId of "12345". A name shorter than five characters throws, and the
						// exception is caught below.
						tempGroupId = xmlPullParser.getAttributeValue(null, "name").substring(0, 5);
					} else if ("version".equals(name)) {
						if (tempGroupId.equals(mGroupId)) {
							updateData.setVersion(xmlPullParser.nextText());
						}
					} else if ("url".equals(name)) {
						if ((tempGroupId.equals(mGroupId))) {
							updateData.setUrl(xmlPullParser.nextText());
						}
					} else if ("scription".equals(name)) {
						if ((tempGroupId.equals(mGroupId))) {
							updateData.setScription(xmlPullParser.nextText());
						}
					}
					break;
				// 判断获取的事件是否为 Tag 结束
				case XmlPullParser.END_TAG:
					break;
				}
				// 读取下一个事件
				type = xmlPullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
			updateData = null;
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return updateData;
	}
}
