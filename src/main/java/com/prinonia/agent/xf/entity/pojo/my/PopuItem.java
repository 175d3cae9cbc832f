package com.prinonia.agent.xf.entity.pojo.my;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 弹出窗口显示项
 */
public class PopuItem {

    /**
     * PopuJar.addItem reads only title, icon, key and keepOpen, not the bitmap.
     */
    private Bitmap                         bitmap;

    /** popu item 标题 */
    private String                         title;

    /** popu item 图标 */
    private Drawable                       icon;

    /** popu item 关键字 */
    private int                            key  = -1;

    /** keep open after click */
    private boolean                        keepOpen;

    /** 选中 */
    private boolean                        selected;

    /**
     * All other constructors delegate here. A null title or icon makes PopuJar hide that view, and
     * -1 is the key used when none is given.
     */
    public PopuItem(int key, String title, Drawable icon) {
        super();
        this.title = title;
        this.icon = icon;
        this.key = key;
    }

    /**
     * Key -1 with neither title nor icon, so PopuJar would hide both views.
     */
    public PopuItem() {
        this(-1, null, null);
    }

    public PopuItem(Drawable icon) {
        this(-1, null, icon);
    }

    public PopuItem(int key, String title) {
        this(key, title, null);
    }

    public PopuItem(int key, Drawable icon) {
        this(key, null, icon);
    }

    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * @param icon the icon to set
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public int getKey() {
        return key;
    }

    /**
     * @param key the key to set
     */
    public void setKey(int key) {
        this.key = key;
    }

    public boolean isKeepOpen() {
        return keepOpen;
    }

    /**
     * @param keepOpen the keepOpen to set
     */
    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    /** Sticky items keep the popup open when clicked: the same flag as keepOpen. */
    public void setSticky(boolean sticky) {
        this.keepOpen = sticky;
    }

    /**
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * @param selected the selected to set
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the bitmap
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * @param bitmap the bitmap to set
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

}
