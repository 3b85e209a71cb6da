package com.telvolia.mcsappframework.utils;

import android.graphics.PointF;

import java.util.List;

/**
 * 常用几何参数计算工具类
 */
public class GeoUtils {
    /**
     * 根据象限转换为从 0 - 2π 的弧度
     *
     * @param theta 弧度 (带正负)
     * @param q     象限 (第几象限)
     * @return 修正后的弧度
     */
    public static double quadrantAngle(double theta, int q) {
        // Adds a quarter turn for each quadrant past the first. A negative theta is first moved up
        // by π/2. For q = 2 and theta = -π/6 this gives π/2 + π/3 = 5π/6.
        double corr = (q - 1) * (Math.PI / 2);
        return corr + (theta < 0 ? theta + Math.PI / 2 : theta);
    }

    /**
     * 将弧度转换成角度
     */
    public static double toDegrees(double angle) {
        // For example, π gives 180.
        return 360 * (angle / (2 * Math.PI));
    }

    /**
     * 判定象限方法
     *
     * @param position 当前位置
     * @param center   中心点
     * @return 当前位置的象限
     */
    public static int quadrant(PointF position, PointF center) {
        int q = -1;
        // With y growing downward as on screen, a smaller y lies above the centre and gives
        // quadrant 1 or 2. A point on either axis through the centre gives -1.
        if (position.x > center.x) {
            if (position.y > center.y) {
                q = 4;
            } else if (position.y < center.y) {
                q = 1;
            }
        } else if (position.x < center.x) {
            if (position.y > center.y) {
                q = 3;
            } else if (position.y < center.y) {
                q = 2;
            }
        }
        return q;
    }

    /**
     * 求两点之间的距离
     */
    public static float distance(PointF position, PointF center) {
        return (float) Math.sqrt(Math.pow(position.x - center.x, 2) + Math.pow(position.y - center.y, 2));
    }

    /**
     * 根据对称轴的斜率与距离，求出对称点的坐标
     *
     * @param center  中心点
     * @param len     半径
     * @param k       斜率 (可为 null)
     * @param outList 返回的坐标列表
     */
    public static void symmetricPoints(PointF center, float len, Double k, List<PointF> outList) {
        float w = 0;
        float h = 0;
        // A null k means a horizontal axis, the same as k = 0.
        if (k != null) {
            float x = (float) Math.atan(k);
            w = (float) (Math.cos(x) * len);
            h = (float) (Math.sin(x) * len);
        } else {
            w = len;
            h = 0;
        }
        // The two points lie len away on either side along the axis, e.g. k = 1 and len = √2 give
        // center ± (1, 1).
        outList.add(new PointF(center.x + w, center.y + h));
        outList.add(new PointF(center.x - w, center.y - h));
    }
}
