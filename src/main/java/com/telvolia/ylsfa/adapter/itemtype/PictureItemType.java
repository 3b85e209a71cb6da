/*
 * Renders a photo question (fill mode 9) whose answer is a set of picture guids kept in the item's
 * fill name. bindItem draws the group heading, numbered label and frame, then needs the row's
 * context to be an Activity before it loads the pictures through PicturePresenter. When they
 * arrive, they fill a horizontal list whose take-photo button disappears at six pictures. Deleting
 * a picture writes the joined guids of the remaining list back into fill name and fill value and
 * recolors the frame. The take-photo button gets a FillModePictureTakePhotoClickListener with this
 * delegate, the Activity and the row position.
 */
package com.telvolia.ylsfa.adapter.itemtype;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvolia.mcsappframework.adapter.recyclerview.base.ItemViewDelegate;
import com.telvolia.mcsappframework.adapter.recyclerview.base.ViewHolder;
import com.telvolia.mcsappframework.utils.SessionManager;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.InspectTemplate_Item;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylsfa.model.entity.UserInfo;
import com.telvolia.ylsfa.presenter.PicturePresenter;
import com.telvolia.ylsfa.ui.view.IPictureView;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;

public class PictureItemType implements ItemViewDelegate<InspectTemplate_Item> {
    /**
     * The user name is read from the session once, when the delegate is built, not on each click.
     * The cast needs a UserInfo stored under "USERINFO".
     */
    private ArrayList<InspectTemplate_Item> items;
    String userName = ((UserInfo) SessionManager.getInstance().getObject("USERINFO")).getUserName();
    /**
     * items must be the adapter's list in adapter order, because bindItem compares each row's
     * group with the item at position - 1.
     */
    public PictureItemType(ArrayList<InspectTemplate_Item> items) {
        this.items = items;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.activity_vst_inspecttemplate_list_picture_item;
    }

    @Override
    public boolean isForViewType(InspectTemplate_Item item, int position) {
        return acceptsItem(item, position);
    }

    @Override
    public void convert(ViewHolder holder, InspectTemplate_Item item, int position) {
        bindItem(holder, item, position);
    }

    public boolean acceptsItem(InspectTemplate_Item item, int position) {
        return item.getItem().getFillMode() == 9;
    }

    public void bindItem(ViewHolder holder, InspectTemplate_Item item, int position) {
        TextView tv_group = holder.getView(R.id.tv_group);
        // Row 0 shows a non-empty group; later rows show only a group that differs from the
        // previous item's.
        if (position == 0) {
            if (!TextUtils.isEmpty(item.getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        } else {
            if (!TextUtils.isEmpty(item.getItemGroup()) && !item.getItemGroup().equals(items.get(position - 1).getItemGroup())) {
                tv_group.setVisibility(View.VISIBLE);
                holder.setVisible(R.id.v_group, true);
                tv_group.setText(item.getItemGroup());
            } else {
                tv_group.setVisibility(View.GONE);
                holder.setVisible(R.id.v_group, false);
            }
        }

        holder.setText(R.id.tv_question, Html.fromHtml((position + 1) + ". " + item.getItem().getName() +
                (!TextUtils.isEmpty(item.getItem().getUnit()) ? "(" + item.getItem().getUnit() + ")" : "")
                + (item.getIsMustFill() == 1 ? " <font  color=\"#FF0000\">*</font>" : "") +
                (TextUtils.isEmpty(item.getItem().getSubTitle()) ? "" : "<br/> <font color=\"#8D8D8D\" ><small>" + item.getItem().getSubTitle() + "</small></font>")));

        LinearLayout ll_answer = holder.getView(R.id.ll_answer);
        setFrameBackground(item, ll_answer);
        Activity activity;
        // A context that is not an Activity makes the cast throw; the exception is caught and the
        // bind stops here, so neither the picture list nor the take-photo listener is set for this
        // row.
        try {
            activity = (Activity) holder.getConvertView().getContext();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The fill name is passed as the guid list; the row's pictures and button state are set
        // only inside this callback, once the pictures are delivered.
        PicturePresenter.loadPicturesByGuids(item.getFillName(), new IPictureView() {
            @Override
            public void onReceive(Object o) {
                // The presenter's result must be an ArrayList of Picture, or this cast fails.
                ArrayList<Picture> pictures = (ArrayList<Picture>) o;
                showPictures(pictures);
            }

            public void showPictures(ArrayList<Picture> pictures) {
                // With 5 pictures the take-photo button stays visible; with 6 or more it is
                // hidden.
                if (pictures.size() >= 6) {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                }
                RecyclerView recyclerView = holder.getView(R.id.RV_photoList);
                // A new layout manager and ImageAdapter are built on every delivery, replacing
                // whatever this reused holder showed before.
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity, OrientationHelper.HORIZONTAL, false);
                recyclerView.setLayoutManager(layoutManager);
                final ImageAdapter adapter = new ImageAdapter(activity, R.layout.activity_image_item, pictures);
                recyclerView.setAdapter(adapter);
                adapter.setonDeleteListener(new TaskCallback<Void, Integer>() {
                    @Override
                    public Void todo(Integer i) {
                        // The number reported by the adapter is checked against the same limit of
                        // six to show or hide the button again.
                        if (i >= 6) {
                            holder.getView(R.id.ibt_takephoto).setVisibility(View.GONE);
                        } else {
                            holder.getView(R.id.ibt_takephoto).setVisibility(View.VISIBLE);
                        }
                        // The answer is rebuilt from the same pictures list that was given to the
                        // adapter, and fill value copies it; if the list is now empty and the item
                        // is required, the frame turns red.
                        item.setFillName(PicturePresenter.joinGuids(pictures));
                        item.setFillValue(item.getFillName());
                        setFrameBackground(item, ll_answer);
                        return null;
                    }
                });
            }
        });

        // The listener is set right away, before the pictures arrive, and it carries the position
        // rather than the item.
        holder.setOnClickListener(R.id.ibt_takephoto, new FillModePictureTakePhotoClickListener(this, activity, position));
    }

    private void setFrameBackground(InspectTemplate_Item t, LinearLayout ll) {
        if (t.getFillName().length() == 0 && t.getIsMustFill() == 1) {
            ll.setBackgroundResource(R.drawable.bg_ll_frame_red);
        } else {
            ll.setBackgroundResource(R.drawable.bg_ll_frame);
        }
    }
}
