/*
 * Builds a fixed in-memory list of menu rows. Each row is a map from four key strings to an icon
 * drawable id, a title, a content text and a shared arrow drawable id. The constructor fills the
 * list at once from three parallel arrays of resource ids, resolving the strings through the given
 * context, so the context must already be usable then. getItems returns that same list object.
 */
package com.pelvotro.luoshijie.support;

import android.content.Context;

import com.pelvotro.luoshijie.expressmylove.R;

import java.util.HashMap;
import java.util.LinkedList;

public class MenuItemData {
	// 标签字符串
	public String iconKey = "icon";
	public String titleKey = "title";
	public String contentKey = "content";
	public String arrowKey = "arrow";
	/**
	 * Used only while building the list, to turn string resource ids into text.
	 */
	public Context context = null;
	// 列表项数据
	public LinkedList<HashMap<String, Object>> items = null;
	
	public MenuItemData(Context con) {
		context = con;
		initItems();
	}
	
	/** 生成列表数据源 */
	private void initItems() {
		// Called only from the constructor, so the list is built once per instance.
		items = new LinkedList<HashMap<String, Object>>();
		// 图标资源id数组
		int[] icons = new int[] {R.drawable.more_contents, R.drawable.gztzzb, R.drawable.hbxz, R.drawable.lzbb, R.drawable.qhzj,
								 R.drawable.lhsan, R.drawable.dyjbb, R.drawable.wrjbb, R.drawable.gcbb, R.drawable.axqkl, R.drawable.wsqnjz, 
								 R.drawable.qdbdqg, R.drawable.hrbfb, R.drawable.zztp, R.drawable.ckxk, R.drawable.fjz, R.drawable.ttxw, 
								 R.drawable.cktzs, R.drawable.tqdzs, R.drawable.jhz, R.drawable.cqww, R.drawable.yqjp, R.drawable.crs, R.drawable.qzjd,
								 R.drawable.zhuang_bi_permission, R.drawable.a_lot_of_money, R.drawable.juan_jing_bu_zhu, R.drawable.sick_report, R.drawable.personal_plane, 
								 R.drawable.pregnant_report, R.drawable.iphone_signed_photo, R.drawable.train_ticket, R.drawable.project_bonus_check,
								 R.drawable.msld_order, R.drawable.szj_express_love, R.drawable.credit_black_card, R.drawable.hupan_university,  
								 R.drawable.hengfu_express_love, R.drawable.weibo_express_love, R.drawable.ring_express_love, R.drawable.building_express_love, 
								 R.drawable.plane_express_love, R.drawable.house_property_certificate, R.drawable.car_order, R.drawable.express_love_picture, 
								 R.drawable.marriage_certificate, R.drawable.english_certificate, R.drawable.immigrant_application};
		// 标题资源id数组
		int[] title = new int[] {R.string.more_contents, R.string.gztzzb, R.string.hbxz, R.string.lzbb, R.string.qhzj, R.string.lhsan, R.string.dyjbb, 
							     R.string.wrjbb, R.string.gcbb, R.string.axqkl, R.string.wsqnjz, R.string.qdbdqg, R.string.hrbfb, R.string.zztp, R.string.ckxk, 
							     R.string.fjz, R.string.ttxw, R.string.cktzs, R.string.tqdzs, R.string.jhz, R.string.cqww, R.string.yqjp, R.string.crs, R.string.qzjd, 
							     R.string.zhuang_bi_permission, R.string.a_lot_of_money, R.string.juan_jing_bu_zhu, R.string.sick_report, R.string.personal_plane, R.string.pregnant_report, 
							     R.string.iphone_signed_photo,R.string.train_ticket, R.string.project_bonus_check, R.string.msld_order, R.string.szj_express_love, R.string.credit_black_card, 
							     R.string.hupan_university, R.string.hengfu_express_love, R.string.weibo_express_love, R.string.ring_express_love, R.string.building_express_love, 
							     R.string.plane_express_love, R.string.house_property_certificate, R.string.car_order, R.string.express_love_picture, R.string.marriage_certificate, 
							     R.string.english_certificate, R.string.immigrant_application};
		// 内容资源id数组
		int[] content = new int[] {R.string.more_contents_content, R.string.gztzzb_content, R.string.hbxz_content, R.string.lzbb_content, R.string.qhzj_content, R.string.lhsan_content, 
							       R.string.dyjbb_content, R.string.wrjbb_content, R.string.gcbb_content, R.string.axqkl_content, R.string.wsqnjz_content, R.string.qdbdqg_content, R.string.hrbfb_content, 
							       R.string.zztp_content, R.string.ckxk_content, R.string.fjz_content, R.string.ttxw_content, R.string.cktzs_content, R.string.tqdzs_content, R.string.jhz_content, R.string.cqww_content, 
							       R.string.yqjp_content, R.string.crs_content, R.string.qzjd_content, R.string.zhuang_bi_permission_content, R.string.a_lot_of_money_content, R.string.juan_jing_bu_zhu_content,
							       R.string.sick_report_content, R.string.personal_plane_content, R.string.pregnant_report_content, R.string.iphone_signed_photo_content, R.string.train_ticket_content, R.string.project_bonus_check_content, 
							       R.string.msld_order_content, R.string.szj_express_love_content, R.string.credit_black_card_content, R.string.hupan_university_content, R.string.hengfu_express_love_content, R.string.weibo_express_love_content, 
							       R.string.ring_express_love_content, R.string.building_express_love_content, R.string.plane_express_love_content, R.string.house_property_certificate_content, R.string.car_order_content, R.string.express_love_picture_content, 
							       R.string.marriage_certificate_content, R.string.english_certificate_content, R.string.immigrant_application_content};
		// 生成列表项数据
		for (int i = 0; i < icons.length; i++) {
			// The three arrays are parallel, with 48 entries each. Index i in icons, title and
			// content describes the same row; for example, row 0 pairs more_contents with
			// more_contents_content. The loop is bounded by icons.length, so adding an icon
			// without a matching title and content id makes the lookups below index past the end.
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The icon is stored as a boxed resource id, not a loaded drawable.
			map.put(iconKey, icons[i]);
			// Strings are resolved once, in the configuration current at construction, and are not
			// updated later.
			map.put(titleKey, context.getResources().getString(title[i]));
			map.put(contentKey, context.getResources().getString(content[i]));	
			// Every row gets the same arrow drawable id.
			map.put(arrowKey, R.drawable.activity_main_list_item_arrow);
			items.add(map);
		}
	}
	
	/** 返回列表数据 */
	public LinkedList<HashMap<String, Object>> getItems() {
		// Returns the live list, so changes made by a caller are seen by anyone else holding it.
		return items;
	}
}
