/*
 * Adapts a list of Item objects to a grid: each cell is inflated from the given layout, and its
 * item_image view shows that item's bitmap.
 */
package com.velmeno.love_sms;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows each Item's icon in a cell inflated from the given row layout.
 */
public class CustomGridViewAdapter extends ArrayAdapter<Item>
{
	/**
	 * Kept because ArrayAdapter holds its own copy of the resource privately, and getView inflates
	 * the layout itself.
	 */
	int layoutResourceId;

	public CustomGridViewAdapter(Context context, int layoutResourceId, ArrayList<Item> data)
	{
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled cell is reused as is. A new cell is inflated against the parent, but
		// attachToRoot is false so the grid adds it. Every cell layout must contain an ImageView
		// with the id item_image, or the next line fails.
		View row = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		((ImageView) row.findViewById(R.id.item_image)).setImageBitmap(getItem(position).getImage());
		return row;
	}
}
