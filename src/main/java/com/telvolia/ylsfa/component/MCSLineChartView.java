/*
 * Draws a line chart of DicDataItem name/value pairs. Horizontal grid lines split the value range
 * into steps, each item gets a column labeled with its name plus xstr, and a red polyline or
 * smoothed curve runs through the values, with each value printed above its dot. The data
 * constructor scans the values to choose the axis maximum and step. Each draw then derives grid,
 * columns and points from the view size, passing them through getpoints and then drawline or
 * drawscrollline according to mstyle. Exceptions in setup or drawing are swallowed, leaving the
 * chart partly or wholly undrawn.
 */
package com.telvolia.ylsfa.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.telvolia.mcsappframework.utils.ScreenUtils;
import com.telvolia.ylsfa.model.entity.DicDataItem;

import java.util.ArrayList;

public class MCSLineChartView extends View {
    /**
     * Line joins the points with straight segments; scroll joins them with cubic curves.
     */
    public enum Mstyle{
        Line,scroll,
    }
    private Mstyle mstyle=Mstyle.Line;
    public static final int RECT_SIZE = 10;

    private Point mSelectedPoint;
    /**
     * Replaced on each draw by the points just plotted.
     */
    private Point[] mPoints=new Point[100];
    /**
     * Plot height in px. When it is 0, the next draw sets it to view height minus marginb, and it
     * then stays fixed even if the view is resized.
     */
    int bheight=0;
    public MCSLineChartView(Context context) {
        super(context);
    }

    public MCSLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    ArrayList<DicDataItem> map;
    Context context;
    /**
     * The axis maximum and the grid step. onDraw divides one by the other, so pjvalue must be
     * nonzero or nothing gets drawn.
     */
    int totalvalue=30;
    int pjvalue=5;
    String xstr;
    String ystr;
    /**
     * margint pushes the plot down from the top; marginb reserves room below it for labels.
     */
    int margint=20;
    int marginb=40;
    Boolean isylineshow;
    /**
     * A value of 0 means unset, for both the background color and the background resource.
     */
    int bgColor=0;
    int resid=0;
    public MCSLineChartView(Context context,
                            ArrayList<DicDataItem> map,
                            int totalvalue, int pjvalue,
                            String xstr,String ystr,Boolean isylineshow){
        super(context);
        try
        {
            this.context=context;
            // A non-Activity context throws here, and the catch skips everything below, so map
            // stays null and every draw fails silently.
            act=(Activity)context;
            this.map=map;
            this.totalvalue=totalvalue;
            this.pjvalue=pjvalue;
            this.xstr=xstr;
            this.ystr=ystr;
            this.isylineshow=isylineshow;
            float ftotal=0;
            for(DicDataItem item:map){
                // ftotal ends as the largest value, or 0 for an empty list or all values at or
                // below 0. A non-numeric value throws and ends the setup.
                ftotal=Float.valueOf(item.getValue())>ftotal?Float.valueOf(item.getValue()):ftotal;
            }
            if( ftotal>0){
                // Headroom is 10 for a maximum under 100 and 100 otherwise, and the step is a
                // quarter of the total. For example, max 86.5 gives "86" (two digits), total 96
                // and step 24; max 350 gives total 450 and step 112.
                int p=String.valueOf((int) ftotal).length()>2?100:10;
                this.totalvalue=(int)ftotal+p;
                this.pjvalue=this.totalvalue/4;
            }
        }catch (Exception ex){
        }
    }
    Activity act;
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            canvas.save();
            if(bgColor!=0){
                setbg(bgColor);
            }
            if(resid!=0){
                this.setBackgroundResource(resid);
            }
            int wheight=getHeight();
            if(bheight==0)
                bheight=wheight-marginb;
            int wwidth=getWidth();
            int margin=ScreenUtils.dp2px(5);
            // For example, 96/24 gives 4, so five lines are drawn: i=0 is the baseline at
            // bheight+margint and i=4 is the red top line. bheight/pnum is integer division, so
            // the top can sit a few px below margint.
            int pnum=totalvalue/pjvalue;
            Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);
            pt.setColor(Color.GRAY);
            pt.setStrokeWidth(2);
            pt.setStyle(Paint.Style.STROKE);
            for (int i = 0; i < pnum+1; i++) {
                if(i==pnum){
                    pt.setColor(Color.RED);
                }
                //Y轴分
                canvas.drawLine(margin, bheight-(bheight/pnum*i)+margint,
                        wwidth, bheight-(bheight/pnum*i)+margint, pt);
                // Draws an empty label, so no y-axis text appears.
                drawline("", margin / 2, bheight - (bheight / pnum * i)+margint, canvas);
            }
            ArrayList<Integer> xalist=new ArrayList<>();
            pt.setColor(Color.GRAY);
            //X轴分。
            for (int i = 0; i < map.size(); i++) {
                // Column i starts at slot*i+margin with slot=(width-margin)/n. For example, width
                // 1000, margin 10 and 5 items give slot 198 and x = 10, 208, 406, 604, 802; labels
                // and points sit 30 px right of these.
                xalist.add((
                        (wwidth - margin)/map.size()*i+margin
                        ));
                // A null isylineshow counts as false.
                if(Boolean.TRUE.equals(isylineshow)){
                    canvas.drawLine((wwidth - margin)/map.size()*i+margin
                            ,margint,(wwidth - margin)/map.size()*i+margin
                            ,bheight+margint,pt);
                }
                drawline(map.get(i).getName()+xstr,(wwidth - margin)/map.size()*i+margin+30
                        ,bheight+40, canvas);
            }
            Point[] points=getpoints(map,xalist,totalvalue,bheight);
            mPoints=points;
            pt.setColor(Color.RED);
            pt.setStyle(Paint.Style.STROKE);
            pt.setStrokeWidth(2f);
            if(mstyle==Mstyle.scroll) {
                drawscrollline(points, canvas, pt);
            }else{
                drawline(points,canvas,pt);
            }

            pt.setStrokeWidth(4);
            pt.setColor(Color.RED);
            pt.setStyle(Paint.Style.FILL);
            Paint textpt = new Paint(Paint.ANTI_ALIAS_FLAG);
            textpt.setStrokeWidth(0);
            textpt.setColor(Color.RED);
            textpt.setTextSize(20f);
            // points has one entry per map item, so the indexes match.
            for (int size = 0; size < points.length; size++) {
                canvas.drawCircle(points[size].x, points[size].y, 5, pt);
                canvas.drawText(map.get(size).getValue(), points[size].x,
                        points[size].y - 5,textpt);
            }
            canvas.restore();
        }
        catch (Exception ex){
        }
    }
    private RectF pointToRect(Point point) {
        return new RectF(point.x - RECT_SIZE / 2, point.y - RECT_SIZE / 2,
                point.x + RECT_SIZE / 2, point.y + RECT_SIZE / 2);
    }
    /**
     * For each pair of points, both control points sit at the midpoint x, the first at the start y
     * and the second at the end y. The curve therefore leaves and enters each point horizontally
     * and never overshoots either y.
     */
    private void drawscrollline(Point[] points,Canvas canvas,Paint pt) {
        Point startp = new Point();
        Point endp = new Point();
        for (int i = 0; i < points.length - 1; i++) {
            startp = points[i];
            endp = points[i + 1];
            int wt = (startp.x + endp.x) / 2;
            Point p3 = new Point();
            Point p4 = new Point();
            p3.y = startp.y;
            p3.x = wt;
            p4.y = endp.y;
            p4.x = wt;
            Path path = new Path();
            path.moveTo(startp.x, startp.y);
            path.cubicTo(p3.x, p3.y, p4.x, p4.y, endp.x, endp.y);
            canvas.drawPath(path, pt);
        }
    }
    private void drawline(Point[] points,Canvas canvas,Paint pt) {
        Point startp = new Point();
        Point endp = new Point();
        for (int i = 0; i < points.length - 1; i++) {
            startp = points[i];
            endp = points[i + 1];
            canvas.drawLine(startp.x, startp.y, endp.x, endp.y, pt);
        }
    }
    private Point[] getpoints(ArrayList<DicDataItem> map,ArrayList<Integer> xalist, int total, int height) {
        Point[] points = new Point[map.size()];
        for (int i = 0; i < map.size(); i++) {
            // For example, value 48, total 96 and height 400 give p = 200 and y = 400-200+20 =
            // 220; value 0 lands on the baseline at height+margint.
            int p = (int) (Float.valueOf(map.get(i).getValue()) / total * height);
            p=height-p+margint;
            points[i] = new Point(xalist.get(i) + 30, p);
        }
        return points;
    }
    /**
     * Draws the text centered on x with y as its baseline, at size 20 in an italic face; no line
     * is drawn.
     */
    private void drawline(String str, int x, int y, Canvas canvas) {
        Paint paint = new Paint();
        paint.setAlpha(255);
        paint.setTextSize(20);
        Typeface font = Typeface.create("d", Typeface.ITALIC);
        paint.setTypeface(font);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(str, x, y, paint);
    }
    public void setbg(int bg) {
        setBackgroundColor(bg);
    }


    public ArrayList<DicDataItem> getMap() {
        return map;
    }
    public void setMap(ArrayList<DicDataItem> map) {
        this.map = map;
    }
    public int getTotalvalue() {
        return totalvalue;
    }
    public void setTotalvalue(int totalvalue) {
        this.totalvalue = totalvalue;
    }
    public int getPjvalue() {
        return pjvalue;
    }
    public void setPjvalue(int pjvalue) {
        this.pjvalue = pjvalue;
    }
    public String getXstr() {
        return xstr;
    }
    public void setXstr(String xstr) {
        this.xstr = xstr;
    }
    public String getYstr() {
        return ystr;
    }
    public void setYstr(String ystr) {
        this.ystr = ystr;
    }
    public int getMargint() {
        return margint;
    }
    public void setMargint(int margint) {
        this.margint = margint;
    }
    public Boolean getIsylineshow() {
        return isylineshow;
    }
    public void setIsylineshow(Boolean isylineshow) {
        this.isylineshow = isylineshow;
    }
    public int getMarginb() {
        return marginb;
    }
    public void setMarginb(int marginb) {
        this.marginb = marginb;
    }

    public Mstyle getMstyle() {
        return mstyle;
    }

    public void setMstyle(Mstyle mstyle) {
        this.mstyle = mstyle;
    }

    public int getBheight() {
        return bheight;
    }

    /**
     * Setting 0 makes the next draw recompute the plot height from the view height.
     */
    public void setBheight(int bheight) {
        this.bheight = bheight;
    }

    public int getC() {
        return bgColor;
    }

    /**
     * A nonzero color is applied as the background on every draw.
     */
    public void setC(int bgColor) {
        this.bgColor = bgColor;
    }

    public int getResid() {
        return resid;
    }

    public void setResid(int resid) {
        this.resid = resid;
    }
}
