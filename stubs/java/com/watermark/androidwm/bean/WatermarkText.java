// Stand-in for AndroidWM's WatermarkText (not served here): the text of a watermark and how it is drawn.
package com.watermark.androidwm.bean;

public class WatermarkText {
    public final String text;
    public double positionX, positionY, rotation, textSize = 20, padHeight, padWidth;
    public int textColor = 0xFF000000, textFont, textAlpha = 255;

    public WatermarkText(String text) {
        this.text = text;
    }

    /** Where the text's centre goes, as a fraction [0-1] of the width. */
    public WatermarkText setPositionX(double x) {
        positionX = x;
        return this;
    }

    public WatermarkText setPositionY(double y) {
        positionY = y;
        return this;
    }

    public WatermarkText setTextColor(int color) {
        textColor = color;
        return this;
    }

    /** A font resource (res/font). */
    public WatermarkText setTextFont(int fontRes) {
        textFont = fontRes;
        return this;
    }

    /** Degrees, clockwise. */
    public WatermarkText setRotation(double degrees) {
        rotation = degrees;
        return this;
    }

    /** 0-255. */
    public WatermarkText setTextAlpha(int alpha) {
        textAlpha = alpha;
        return this;
    }

    /** In sp. */
    public WatermarkText setTextSize(double size) {
        textSize = size;
        return this;
    }

    /** Space (px) kept free above and below each tile's text. */
    public WatermarkText setTextPadHeight(double pad) {
        padHeight = pad;
        return this;
    }

    /** Space (px) kept free left and right of each tile's text. */
    public WatermarkText setTextPadWidth(double pad) {
        padWidth = pad;
        return this;
    }
}
