/*
 * A horizontal strip of pictures with a capture button. A click on the button launches
 * TakePhotoActivity for a result, but only while the picture count is below this view's limit. The
 * result goes to the hosting Activity's onActivityResult, not to this view, and pictures enter
 * only through addPictures or setPictures. The pictures list handed to ImageAdapter at
 * construction is changed in place and then refreshed with notifyDataSetChanged. Delete events
 * from the adapter are forwarded to an optional OnItemDeleteListener.
 */
package com.telvolia.ylsfa.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.activity.TakePhotoActivity;
import com.google.android.entity.CameraParam;
import com.telvolia.mcsappframework.utils.MessageUtils;
import com.telvolia.mcsappframework.utils.TaskCallback;
import com.telvolia.ylsfa.adapter.ImageAdapter;
import com.telvolia.ylsfa.model.entity.Picture;
import com.telvolia.ylyogurt.R;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends LinearLayout implements View.OnClickListener
{
    private ImageButton takePhoto;
    private RecyclerView recyclerView;
    /**
     * Stays null until setOnPictureDelete is called, and until then adapter deletes are not
     * reported to anyone.
     */
    OnItemDeleteListener listener;

    private List<Picture> pictures = new ArrayList<>();
    /**
     * Per instance. Calling setPictureMaxCount on one instance changes the limit for that view only.
     */
    private int PICTURE_MAX_COUNT = 6; //图片最大数量
    private ImageAdapter imageAdapter;
    /**
     * Static and shared across all instances.
     */
    private static boolean IsNeedChooseFromAlbum = true;

    /**
     * Request code passed to startActivityForResult; the host Activity must match it in
     * onActivityResult to recognise a capture result.
     */
    public static final int CAMERA_IMAGE = 0X02;

    /**
     * Sent unchanged as the "position" extra with every capture request; only setPosition changes
     * it.
     */
    public int position = 0;//图片唯一标示
    private Context context;
    private View view;
    /**
     * When null or empty, the CameraParam is sent without a watermark.
     */
    private  String waterParams;//水印参数

    public CameraView(Context context)
    {
        super(context);
        this.context = context;
        initView();
        initEvent();
    }

    /**
     * Both constructors inflate the layout and wire the listeners.
     */
    public CameraView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView();
        initEvent();
    }

    public void setTakePhotoVisity()
    {
        // Hides the button unconditionally; a later setVisibility() call shows it again if the
        // count is below the limit.
        takePhoto.setVisibility(GONE);
    }

    private void initView()
    {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so view
        // refers to this same view.
        view = LayoutInflater.from(context).inflate(R.layout.camera_view, this);
        takePhoto = (ImageButton) view.findViewById(R.id.ibt_takephoto);
        recyclerView = (RecyclerView) view.findViewById(R.id.RV_photoList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the same list object that addPictures and setPictures later modify.
        imageAdapter = new ImageAdapter(context, R.layout.activity_image_item, pictures);
        recyclerView.setAdapter(imageAdapter);
    }

    private void initEvent()
    {
        takePhoto.setOnClickListener(this);

        imageAdapter.setonDeleteListener(new TaskCallback<Void, Integer>()
        {
            @Override
            public Void todo(Integer p)
            {
                // With no listener set, the delete callback does nothing here and returns null.
                if (listener != null)
                    listener.OnItemDelete(p);
                return null;
            }
        });

    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.ibt_takephoto:
                // With the default limit of 6 and 6 pictures already present, the toast is shown
                // instead of launching capture.
                if (pictures.size() < PICTURE_MAX_COUNT)
                {
                    Intent intent = new Intent(context, TakePhotoActivity.class);
                    intent.putExtra("position", position);
                    // Reads the static flag, so the last setIsNeedChooseFromAlbum call on any
                    // instance decides this.
                    intent.putExtra("IsNeedChooseFromAlbum", IsNeedChooseFromAlbum);//设置是否隐藏从相册选择没有默认显示

                    CameraParam cameraParam = new CameraParam();
                    if (null!=waterParams&&!"".equals(waterParams)){ cameraParam.setWatermark(waterParams);}
                    // Capture settings are fixed at a height of 1280 and a quality of 100 for
                    // every request.
                    cameraParam.setPicHight(1280f);
                    cameraParam.setPicQuality(100);
                    intent.putExtra("CameraParam", cameraParam);

                    ((Activity) context).startActivityForResult(intent, CAMERA_IMAGE);
                } else
                {

                    MessageUtils.showToast("\u56fe\u7247\u5df2\u8fbe\u6700\u5927\u6570\u91cf");
                }

                break;

        }
    }

    public void addPictures(List<Picture> mpictures)
    {
        // Appends without checking the limit, so the list can exceed it; the button state is only
        // refreshed by calling setVisibility().
        pictures.addAll(mpictures);
        imageAdapter.notifyDataSetChanged();
    }

    public void setPictures(List<Picture> mpictures)
    {
        // Clears and refills the list in place, so the list held by the adapter stays the one this
        // view uses.
        pictures.clear();
        pictures.addAll(mpictures);
        imageAdapter.notifyDataSetChanged();
    }

    public void setPictureMaxCount(int size)
    {
        // A zero or negative size shows a message and keeps the previous limit.
        if (size<=0){MessageUtils.showMessage("\u8bf7\u8f93\u5165\u6709\u6548\u6570\u503c");}
        else {
            PICTURE_MAX_COUNT = size;
        }
    }

    public void setIsNeedChooseFromAlbum(boolean falg)
    {
        IsNeedChooseFromAlbum = falg;
    }

    public List<Picture> getPictures()
    {
        // Returns the live list, so outside changes to it need notifyDataSetChanged afterwards.
        return pictures;
    }



    public void setWaterParams(String waterParams)
    {
        this.waterParams = waterParams;
    }

    public void setPosition(int position)
    {
        this.position = position;
    }

    public int getPosition()
    {
        return position;
    }

    public void setOnPictureDelete(OnItemDeleteListener listener)
    {
        this.listener = listener;
    }

    public void notifyDataSetChanged()
    {
        imageAdapter.notifyDataSetChanged();
    }

    public void setVisibility()
    {
        // For example, with a limit of 6, six or more pictures hide the button and five or fewer
        // show it.
        if ((pictures.size() >= PICTURE_MAX_COUNT))
        {   takePhoto.setVisibility(GONE);}
        else
        {takePhoto.setVisibility(VISIBLE);}
    }

    public  ImageAdapter getImageAdapter(){
        return imageAdapter;
    }

    public interface  OnItemDeleteListener
    {
        void  OnItemDelete(int position);
    }
}
