/*
 * Grid adapter over six CompSys entries for picking companies. The picked ids live in choose and
 * are saved through PrefUtil under "choose" as a comma-joined string, defaulting to "1,3,5" when
 * the stored value is empty. init fills the entries and reset copies choose onto each entry's
 * chosen flag. itemClick and delete edit choose, re-run reset, refresh the grid and save again,
 * and itemClick also passes compChoose to a CompShowAdapter.
 */
package com.galmera.modicustomer.modle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galmera.modicustomer.R;
import com.galmera.modicustomer.adapter.CompShowAdapter;
import com.galmera.modicustomer.adapter.MyBaseAdapter;
import com.galmera.modicustomer.util.PrefUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 高速几次和系统选择填表显示
 */
public class CompGridShow extends MyBaseAdapter<CompSys> {

	/**
	 * Source of truth for the picks, in saved or click order; reset derives every entry's chosen
	 * flag from it.
	 */
	private List<String> choose = new ArrayList<String>(); // 选择的公司
	private List<CompSys> compChoose = new ArrayList<CompSys>();

	public CompGridShow(Context context) {
		super(context);
		// 默认选择
		String savedChoose = PrefUtil.getString(context, "choose");
		if (savedChoose.equals("")) {
			savedChoose = "1,3,5";
		}
		// Example: a stored "2,5" puts "2" and "5" into choose; the ids are not checked against
		// the six known entries here.
		String[] chs = savedChoose.split(",");
		if (chs != null && chs.length > 0) {
			for (int i = 0; i < chs.length; i++) {
				choose.add(chs[i]);
			}
		}
	}

	// 初始化
	public void init(FeeEstimate feeEstimate, int type) {
		// Both branches add the same six entries in the same order, each with its fee from the
		// matching FeeEstimate getter and an id from "1" to "6" at positions 0 to 5.
		if (type == 0) {
			data.add(new CompSys(context.getString(R.string.comp_show_1),
					R.drawable.sz_show, R.drawable.sz_gone, feeEstimate.getShenzhou(), "1"));
			data.add(new CompSys(context.getString(R.string.comp_show_2),
					R.drawable.yd_show, R.drawable.yd_gone, feeEstimate.getYidao(), "2"));
			data.add(new CompSys(context.getString(R.string.comp_show_3),
					R.drawable.dd_show, R.drawable.dd_gone, feeEstimate.getDidi(), "3"));
			data.add(new CompSys(context.getString(R.string.comp_show_4),
					R.drawable.sm_show, R.drawable.sm_gone, feeEstimate.getShenma(), "4"));
			data.add(new CompSys(context.getString(R.string.comp_show_5),
					R.drawable.cc_show, R.drawable.cc_gone, feeEstimate.getCaocao(), "5"));
			data.add(new CompSys(context.getString(R.string.comp_show_6),
					R.drawable.sq_show, R.drawable.sq_gone, feeEstimate.getWanshun(), "6"));
		} else {
			data.add(new CompSys(context.getString(R.string.comp_show_1),
					R.drawable.sz_show, R.drawable.sz_gone, feeEstimate.getShenzhou(), "1"));
			data.add(new CompSys(context.getString(R.string.comp_show_2),
					R.drawable.yd_show, R.drawable.yd_gone, feeEstimate.getYidao(), "2"));
			data.add(new CompSys(context.getString(R.string.comp_show_3),
					R.drawable.dd_show, R.drawable.dd_gone, feeEstimate.getDidi(), "3"));
			data.add(new CompSys(context.getString(R.string.comp_show_4),
					R.drawable.sm_show, R.drawable.sm_gone, feeEstimate.getShenma(), "4"));
			data.add(new CompSys(context.getString(R.string.comp_show_5),
					R.drawable.cc_show, R.drawable.cc_gone, feeEstimate.getCaocao(), "5"));
			data.add(new CompSys(context.getString(R.string.comp_show_6),
					R.drawable.sq_show, R.drawable.sq_gone, feeEstimate.getWanshun(), "6"));
		}
		// init appends to data without clearing it, so a second call adds six more entries.
		reset();
		notifyDataSetChanged();
	}

	/**
	 * Clears every flag, then marks an entry when any id in choose equals its id. With choose
	 * ["1","3"], positions 0 and 2 end up chosen, and ids with no matching entry are ignored.
	 */
	private void reset() {
		// 先让所有的状态设置为false
		for (int k = 0; k < data.size(); k++) {
			data.get(k).setChoose(false);
		}

		for (int i = 0; i < data.size(); i++) {
			int pos = -1;
			for (int j = 0; j < choose.size(); j++) {
				pos = choose.get(j).equals(data.get(i).getId()) ? i : pos;
			}
			if (pos != -1) {
				data.get(pos).setChoose(true);
			}
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder vh = null;
		if (convertView == null) {
			vh = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_comp_grid, null);
			vh.image = (ImageView) convertView.findViewById(R.id.i_image);
			convertView.setTag(vh);
		} else {
			vh = (ViewHolder) convertView.getTag();
		}

		CompSys d = data.get(position);
		vh.image.setImageResource(d.getImageGone());
		if (d.isChoose()) {
			// 表示已经选中
			vh.image.setImageResource(d.getImageGone());
		} else {
			// 表示未选中
			vh.image.setImageResource(d.getImageShow());
		}

		return convertView;
	}

	class ViewHolder {
		ImageView image;
	}

	public List<String> getChoose() {
		return choose;
	}

	public void setChoose(List<String> choose) {
		this.choose = choose;
	}

	/**
	 * Does nothing when the entry is already chosen or when choose holds exactly three ids.
	 * Otherwise it adds the id, passes compChoose to compShowAdapter, refreshes both adapters and
	 * saves, so ["1","3"] plus a click on id 6 stores "1,3,6".
	 */
	public void itemClick(CompSys comp, CompShowAdapter compShowAdapter) {
		if (choose.size() != 3 && !comp.isChoose()) {
			choose.add(comp.getId());
			compChoose.add(comp);
			// 调用显示公司的适配器修改选择的公司列表
			compShowAdapter.addFirst(compChoose);
			String newChoose = "";
			for (int i = 0; i < choose.size(); i++) {
				newChoose += choose.get(i) + ",";
			}
			compShowAdapter.notifyDataSetChanged();
			reset();
			notifyDataSetChanged();
			// choose has just grown, so newChoose is non-empty and cutting its trailing comma
			// cannot go out of range.
			PrefUtil.putString(context, "choose",
					newChoose.substring(0, newChoose.length() - 1));
		}
	}

	/**
	 * Removes the first matching id from choose and from compChoose, and only this grid is
	 * refreshed. An id not in choose changes nothing and writes nothing.
	 */
	public void delete(String compID) {
		int position = -1;
		for (int i = 0; i < choose.size(); i++) {
			if (choose.get(i).equals(compID)) {
				position = i;
				break;
			}
		}
		if (position != -1) {
			choose.remove(position);
			// compChoose is in display order, not in the saved order of choose
			for (int i = 0; i < compChoose.size(); i++) {
				if (compChoose.get(i).getId().equals(compID)) {
					compChoose.remove(i);
					break;
				}
			}
			reset();
			notifyDataSetChanged();
			String newChoose = "";
			for (int i = 0; i < choose.size(); i++) {
				newChoose += choose.get(i) + ",";
			}
			// Once the last id is gone, newChoose is empty and substring(0, -1) would throw, so an
			// empty string is saved instead.
			if (!newChoose.equals("")) {
				PrefUtil.putString(context, "choose",
						newChoose.substring(0, newChoose.length() - 1));
			} else {
				PrefUtil.putString(context, "choose", "");
			}
		}
	}

	/**
	 * Returns the same list object that itemClick and delete later modify, so a caller holding it
	 * sees those changes.
	 */
	public List<CompSys> getComp() {
		compChoose.clear();
		for (int i = 0; i < data.size(); i++) {
			CompSys cs = data.get(i);
			if (cs.isChoose()) {
				compChoose.add(cs);
			}
		}
		return compChoose;
	}

}
