/*
 * Fills the module grid cells with a name, an icon and a count badge. The client info and the
 * session come from SessionManager once, at construction. The badge is hidden when the message
 * count is the string "0" and shows the count otherwise. The stock-check module can also get an
 * empty badge based on a session flag keyed by client ID.
 */
package com.telvolia.ylsfa.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.telvolia.mcsappframework.adapter.abslistview.AbsViewHolder;
import com.telvolia.mcsappframework.adapter.abslistview.CommonAdapter;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.mcsappframework.widget.BadgeView;
import com.telvolia.ylsfa.model.entity.AppModule;
import com.telvolia.ylsfa.model.entity.ClientInfo;
import com.telvolia.ylyogurt.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

public class ModuleAdapter extends CommonAdapter<AppModule> {

    Context context;
    private SessionManager util;
    private ClientInfo clientInfo;
    private DisplayImageOptions options;

    public ModuleAdapter(Context context, int layoutId, ArrayList<AppModule> datas) {
        super(context, layoutId, datas);
        this.context = context;
        util = SessionManager.getInstance();
         // Read once here, so a client chosen after the adapter is created is not picked up.
         clientInfo = ((ClientInfo) util.getObject("ClientInfo"));
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.emptyphoto)
                .showImageForEmptyUri(R.mipmap.emptyphoto)
                .showImageOnFail(R.mipmap.emptyphoto)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).
                        cacheOnDisk(true).considerExifParams(true).build();
    }

    @Override
    protected void convert(AbsViewHolder holder, AppModule item, int position) {

        // A badge is fetched for the cell's image view on every bind.
        BadgeView bv = BadgeView.getBadgeView(context, holder.getView(R.id.imageview));
        // Compares the count as text, so only exactly "0" hides the badge.
        if ("0".equals(item.MessageCount)) {
            bv.hide(false);
        } else {
            bv.setBadgeText(item.MessageCount);
        }

        // Stock check module shows a badge until a check is recorded for this client
        if ("库存盘点".equals(item.getName())) {
            // The session key is "IsCheck" plus the client ID, for example "IsCheck15" for client
            // 15; any stored value, of any type, suppresses the badge.
            Object selKCDate = util.getValue("IsCheck" + clientInfo.getID());
            if (selKCDate == null) {
                // Sets empty badge text, which overrides any count set above.
                bv.setBadgeText("");
            }

        }

        holder.setText(R.id.textview, item.getName());

        holder.displayImage(R.id.imageview, item.getDefaultIcon(),options);
        // Modules with ID 0 get their image cleared after the icon request, so they show no icon.
        if (item.getID() == 0)
        {
            holder.setImageDrawable(R.id.imageview,(Drawable) null);
        }
    }
}
