// Stand-in for BigImageViewer's ImagePreview (not served here): shows the images full screen in a pager (Glide
// loads them), starting at the given index; a tap closes it when enabled.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;

public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();
    private Context context;
    private List<Object> sources = new ArrayList<>();
    private int index;
    private boolean enableClickClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        index = 0;
        return this;
    }

    public ImagePreview setImageList(List<String> urls) {
        sources = new ArrayList<>(urls);
        return this;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> infos) {
        sources = new ArrayList<>();
        for (ImageInfo info : infos) sources.add(info.getSource());
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    // The pager shows no zoom animation and no drag gesture.
    public ImagePreview setZoomTransitionDuration(int millis) {
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        return this;
    }

    public void start() {
        final List<Object> images = sources;
        final boolean clickClose = enableClickClose;
        // In this stub the images open in a full-screen Dialog on the given context, whereas the
        // library starts its own preview activity. A test therefore finds a dialog, not a started
        // activity.
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(images.get(position)).into(image);
                if (clickClose) image.setOnClickListener(v -> dialog.dismiss());
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(index);
        dialog.setContentView(pager);
        dialog.show();
        context = null;
    }
}
