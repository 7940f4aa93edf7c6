/*
 * Supplies one plain TextView row per PayType, padded with black text, and paints the row whose
 * index equals selectedPosition light blue while every other row is white. The list and context
 * are held as given. setSelectedPosition moves the highlight and asks the attached list to redraw,
 * so a tap handler only needs to pass the tapped index.
 */
package cn.mibetia.supersdk.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.mibetia.supersdk.bean.PayType;

import java.util.List;

/**
 * Rows of pay type names; the selected row is highlighted.
 */
public class PayTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<PayType> payTypes;
    /**
     * Index of the row drawn highlighted; a value outside 0..count-1 leaves every row white.
     */
    private int selectedPosition;

    public PayTypeAdapter(Context context, List<PayType> payTypes, int selectedPosition) {
        this.context = context;
        this.payTypes = payTypes;
        this.selectedPosition = selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public PayType getPayType(int position) {
        return payTypes.get(position);
    }

    @Override
    public int getCount() {
        return payTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return getPayType(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused by a plain cast, so any convertView passed back must be a
        // TextView this adapter created.
        TextView view = convertView == null ? new TextView(context) : (TextView) convertView;
        view.setPadding(32, 32, 32, 32);
        view.setTextColor(Color.BLACK);
        // The background is set on every bind, not only for new rows, so a recycled view that was
        // once highlighted turns white again.
        view.setBackgroundColor(position == selectedPosition ? 0xFFBBDEFB : Color.WHITE);
        view.setText(getPayType(position).getName());
        return view;
    }
}
