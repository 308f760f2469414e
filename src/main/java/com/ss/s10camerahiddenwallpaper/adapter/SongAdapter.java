/*
 * Fills each grid cell with one image. getView reuses recycled cell views through a ViewHolder
 * stored in the view's tag, then hands the resource id of the WallpaperItem at that position,
 * together with holder.image, to the c_2 call chain.
 */
package com.ss.s10camerahiddenwallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.ss.s10camerahiddenwallpaper.R;
import com.ss.s10camerahiddenwallpaper.dialog.WallpaperItem;

import java.util.ArrayList;

public class SongAdapter extends ArrayAdapter<WallpaperItem> {


	/**
	 * Caches the cell's ImageView so that a reused cell skips findViewById.
	 */
	public class ViewHolder {
		ImageView image;
	}
	private int layoutResource;
	private  Context context;
	private ArrayList<WallpaperItem> items;
	
	private LayoutInflater inflater;

	public SongAdapter(Context context, int layoutResourceId,
                       ArrayList<WallpaperItem> data) {
		super(context, layoutResourceId, data);

		this.layoutResource = layoutResourceId;
		this.context = context;

		inflater = LayoutInflater.from(context);
		this.items = data;

	}
	

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no cell to recycle, so the layout is inflated and its
		// holder is attached as the tag; otherwise the holder from that earlier inflation is read
		// back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(layoutResource, parent, false);
			holder = new ViewHolder();

			holder.image = convertView.findViewById(R.id.ivSong);

			convertView.setTag(holder);

		} else {
			holder = (SongAdapter.ViewHolder) convertView.getTag();
		}
		

		c_2.b(context).a(Integer.valueOf(this.items.get(position).getId())).a(holder.image);
		
		return convertView;
	}
	
}
