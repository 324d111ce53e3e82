/*
 * Static helpers that load images from URLs, resource ids, Uris, files and bitmaps into an
 * ImageView through Glide. Each loader first takes the view's context and returns without starting
 * a request when isDestroy reports its Activity finishing or destroyed, or when the context is
 * empty. Most url, Uri and file variants also return early on empty input. The loaders then build
 * RequestOptions (placeholder and error drawables, crop or fit, size override, cache policy, or a
 * circle or round transform) and hand them to Glide. The GIF loaders decode with asGif and, on
 * failure, fall back to a still-image loader for the same url, so the view still gets a picture;
 * no state is kept between calls.
 */
package com.library.basemodule.util.glide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.library.basemodule.R;
import com.library.basemodule.util.FileUtils;
import com.library.basemodule.util.LogUtils;
import com.library.basemodule.util.ObjectUtils;
import com.library.basemodule.util.StringUtils;

import java.io.File;

/**
 * desc    : Glide 图片加载框架封装
 */
public final class GlideUtils {
    /**
     * 加载GIF, 失败时按普通图片加载
     */
    public static void intoGifPhoto(final ImageView imageView, final String url) {
        Context context = imageView.getContext();
        // Glide.with rejects a destroyed Activity, so the request is dropped here. A null context
        // passes isDestroy, because it is neither an Activity nor a wrapper, and is caught by the
        // emptiness check on the next line.
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // RESOURCE keeps the decoded GIF on disk rather than the raw download. The placeholder and
        // error ids are set, but the SimpleTarget below does not draw them on the view.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // The listener sees each outcome before the target does, and its return value decides
        // whether the target is told at all.
        Glide.with(context).asGif().load(url).apply(options).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                LogUtils.v("加载失败了");
                // The GIF decode failed, so the same url is retried as a plain bitmap. Returning
                // true marks the failure as handled, so the target below is not told; the fallback
                // request shows its own placeholder and error drawable.
                intoPhoto(imageView, url);
                return true;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                LogUtils.v("加载成功了");
                // Returning false lets Glide pass the GIF on to the SimpleTarget below.
                return false;
            }
        }).into(new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                LogUtils.d(ObjectUtils.isNotEmpty(resource));
                // SimpleTarget is not tied to the view, so a later request into the same ImageView
                // does not cancel this one. The drawable is set by hand only when a non-empty
                // resource arrives.
                if (ObjectUtils.isNotEmpty(resource)) {
                    imageView.setImageDrawable(resource);
                    // A GifDrawable set by hand does not animate until start() is called.
                    resource.start();
                } else {
                    // An empty resource is treated like a failed load and falls back to the bitmap
                    // path.
                    intoPhoto(imageView, url);
                }
            }
        });

    }

    /**
     * 加载指定宽高的GIF, 失败时按普通图片加载
     * override 参数是宽和高
     */
    public static void intoGifPhoto(final ImageView imageView, final String url, final int width, final int height) {
        Context context = imageView.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // override asks Glide to decode at exactly width by height instead of the view's measured
        // size.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap).override(width, height).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).asGif().load(url).apply(options).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                LogUtils.e("加载失败了");
                // The fallback keeps the requested size by calling into(view, url, width, height),
                // so centerCrop and the override also apply to the still image.
                into(imageView, url, width, height);
                return true;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                LogUtils.e("加载成功了");
                return false;
            }
        }).into(new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                LogUtils.d(ObjectUtils.isNotEmpty(resource));
                if (ObjectUtils.isNotEmpty(resource)) {
                    imageView.setImageDrawable(resource);
                    resource.start();
                } else {
                    // This branch calls intoPhoto, which loads without width and height.
                    intoPhoto(imageView, url);
                }
            }
        });

    }

    /**
     * 以Bitmap方式加载网络图片
     */
    public static void intoPhoto(ImageView imageView, String url) {
        // The url is not checked for emptiness here, so this method can also serve as the GIF
        // fallback with the same url that just failed.
        Context context = imageView.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        //默认图标,然后再使用新的图标替换 要是没有新的图标,使用原来默认的
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap);
        // The request is bound to imageView, so a later load into the same view cancels this one,
        // and the target shows the placeholder and error drawables of options.
        Glide.with(context).asBitmap().load(url).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Overriding onResourceReady sets the bitmap directly and bypasses the base
                // target's transition handling.
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * 以Bitmap方式加载本地资源图片
     */
    public static void intoPhoto(ImageView imageView, int resID) {
        Context context = imageView.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        //默认图标,然后再使用新的图标替换 要是没有新的图标,使用原来默认的
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap);
        // Same flow as the url overload: the target is bound to imageView, and the bitmap is set
        // directly.
        Glide.with(context).asBitmap().load(resID).apply(options).into(new BitmapImageViewTarget(imageView) {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                imageView.setImageBitmap(resource);
            }
        });
    }

    /**
     * 普通加载 加载不成功 默认展示 R.mipmap.icon_bitmap
     */
    public static void into(ImageView view, String url) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // An empty url returns before any request, so the view keeps whatever drawable it already
        // had; no placeholder is shown.
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // centerCrop scales the image to fill the view and cuts off whatever overflows on the
        // longer side.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 加载GIF
     */
    public static void intoGif(final ImageView imageView, final String url) {
        Context context = imageView.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_bitmap)
                .error(R.mipmap.icon_bitmap);
        Glide.with(context).asGif().load(url).apply(options).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                // On a GIF decode failure the url is loaded again through into(view, url), a
                // normal Glide load with the same centerCrop, placeholder and error options.
                into(imageView, url);
                // Returning false passes the failure to the SimpleTarget, which does nothing with
                // it; the retry from into(view, url) is what updates the view.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                imageView.setImageDrawable(resource);
                // The drawable is started by hand because SimpleTarget does not start animations.
                resource.start();
            }
        });

    }

    /**
     * 不缓存: 跳过内存缓存, 磁盘缓存用DiskCacheStrategy.NONE
     */
    public static void intoCache(ImageView view, String url) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // skipMemoryCache together with DiskCacheStrategy.NONE means every call fetches the url
        // again, and nothing is written to either cache.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_bitmap)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.icon_bitmap);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /***
     * 不缓存, 使用指定的默认图片
     *
     * @param placeholderImage 默认图片
     */
    public static void intoCache(ImageView view, String url, int placeholderImage) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // The caller's drawable serves as both placeholder and error image, replacing the default
        // icon.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(placeholderImage)
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(placeholderImage);
        Glide.with(context).load(url).apply(options).into(view);

    }

    /**
     * 1.加载指定大小
     * 2.图片就不会显示本来的原图
     * centerCrop是会有一部分被裁掉了(会显示默认的图标 R.mipmap.icon_bitmap)
     *
     * @param view   ImageView
     * @param url    图片资源路径
     * @param width  图片宽
     * @param height 图片高
     */
    public static void into(ImageView view, String url, int width, int height) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        //使用centerCrop()解决图片变形问题
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_bitmap)
                .override(width, height).error(R.mipmap.icon_bitmap);
        // override fixes the output box and centerCrop fills it. For example, a 400x200 image with
        // width and height of 100 is scaled by max(100/400, 100/200) = 0.5 to 200x100, then
        // cropped to 100x100.
        Glide.with(context).load(url).apply(options).into(view);

    }

    /***
     * 显示原图效果(没有处理过的)
     */
    public static void intoView(ImageView view, String url) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // No RequestOptions are applied, so Glide's defaults decide scaling and caching, and no
        // placeholder or error drawable is shown.
        Glide.with(context).load(url).into(view);
    }

    /**
     * 加载Uri
     * fitCenter()可以显示完整图片
     */
    public static void into(ImageView view, Uri uri) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // An empty Uri returns before any request is made.
        if (ObjectUtils.isEmpty(uri)) {
            return;
        }
        // fitCenterTransform scales the image to fit inside the view while keeping its aspect
        // ratio, so the whole picture stays visible.
        Glide.with(context).load(uri).apply(RequestOptions.fitCenterTransform()).into(view);
    }

    /**
     * 非gif图片
     *
     * @param view 要加载图片的View
     * @param resId 本地图片
     */
    public static void into(ImageView view, int resId) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // A resource id cannot be empty, so only the context is checked; no placeholder or error
        // drawable is set.
        Glide.with(context).load(resId).apply(RequestOptions.fitCenterTransform()).into(view);
    }

    /***
     * 显示Gif图片
     * @param resId 本地图片
     */
    public static void intoGif(final ImageView imageView, int resId) {
        Context context = imageView.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // RESOURCE caches the decoded GIF, and centerCrop fills the view.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_bitmap)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.icon_bitmap);
        Glide.with(context).asGif().load(resId).apply(options).listener(new RequestListener<GifDrawable>()
        {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                LogUtils.e("onLoadFailed");
                // The failure is only logged. Returning false hands it to the SimpleTarget, which
                // does not draw the error drawable, so the view keeps its current content.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource
                    dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(new SimpleTarget<GifDrawable>() {
            @Override
            public void onResourceReady(GifDrawable resource, Transition<? super GifDrawable> transition) {
                imageView.setImageDrawable(resource);
                // start() is needed for the GIF to animate when it is set by hand.
                resource.start();
            }
        });
    }

    /**
     * 加载本地文件
     *
     * @param view 要显示Image的view
     * @param file 文件对象
     */
    public static void into(ImageView view, File file) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // A file that is missing or is a directory returns before any request is made.
        if (!FileUtils.isFile(file)) {
            return;
        }
        Glide.with(context).load(file).apply(RequestOptions.fitCenterTransform()).into(view);
    }

    /***
     * 圆形
     */
    public static void intoCircle(ImageView view, String url) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // CircleTransformImpl is the only transform. An error drawable is set but no placeholder,
        // so the view keeps its old image while loading.
        RequestOptions options = new RequestOptions().error(R.mipmap.icon_identification)
                .transform(new CircleTransformImpl());
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 圆形
     */
    public static void intoCircle(ImageView view, Uri uri) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (ObjectUtils.isEmpty(uri)) {
            return;
        }
        // Unlike the url overload, neither a placeholder nor an error drawable is set, so a failed
        // load leaves the view unchanged.
        RequestOptions options = new RequestOptions().transform(new CircleTransformImpl());
        Glide.with(context).load(uri).apply(options).into(view);
    }

    /**
     * 圆形
     */
    public static void intoCircle(ImageView view, File file) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (!FileUtils.isFile(file)) {
            return;
        }
        RequestOptions options = new RequestOptions().transform(new CircleTransformImpl());
        // The file has already passed FileUtils.isFile, so only decode errors can make this load
        // fail.
        Glide.with(context).load(file).apply(options).into(view);
    }

    /**
     * 圆形
     */
    public static void intoCircle(ImageView view, Bitmap bitmap) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (ObjectUtils.isEmpty(bitmap)) {
            return;
        }
        RequestOptions options = new RequestOptions().transform(new CircleTransformImpl());
        // An empty bitmap returns early. Otherwise the in-memory bitmap is still passed through
        // Glide so that CircleTransformImpl is applied.
        Glide.with(context).load(bitmap).apply(options).into(view);
    }

    /**
     * 圆角
     */
    public static void intoRound(ImageView view, String url, float radius) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // radius is passed unchanged to RoundTransformImpl, and icon_identification serves as both
        // the placeholder and the error image.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_identification)
                .error(R.mipmap.icon_identification).transform(new RoundTransformImpl(radius));
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 圆角
     */
    public static void intoRound(ImageView view, int resId, float radius) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_identification)
                .error(R.mipmap.icon_identification).transform(new RoundTransformImpl(radius));
        // A resource id has no empty check; the corner transform and drawables are the same as in
        // the url overload.
        Glide.with(context).load(resId).apply(options).into(view);
    }

    /**
     * 加载指定宽高 (网络资源)
     *
     * @param view   要加载图片View
     * @param url    图片资源路径
     * @param width  宽
     * @param height 高
     */
    public static void intoSize(ImageView view, String url, int width, int height) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        // Only the size is set: the url is not checked, and there is no crop, placeholder or error
        // drawable.
        RequestOptions options = new RequestOptions().override(width, height);
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 加载指定宽高 (本地文件)
     *
     * @param view   View对象
     * @param file   文件
     * @param width  宽
     * @param height 高
     */
    public static void intoSize(ImageView view, File file, int width, int height) {
        Context context = view.getContext();
        if (isDestroy(context)) return;
        if (ObjectUtils.isEmpty(context)) return;
        RequestOptions options = new RequestOptions().override(width, height);
        // The file is not checked with FileUtils.isFile here, so a missing file reaches Glide as a
        // failed load.
        Glide.with(context).load(file).apply(options).into(view);
    }

    /**
     * 判断Context所属的Activity是否已结束或销毁
     */
    public static boolean isDestroy(Context context) {
        // A wrapper around an Activity (a themed or tinted context) is unwrapped to it, as
        // Glide.with() does. The application context is reported as alive and returns false.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            // Wrappers are peeled one base context at a time until an Activity or a plain Context
            // is reached.
            context = ((ContextWrapper) context).getBaseContext();
        }
        // A finishing Activity counts as gone, so loads stop as soon as finish() has been called.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity == null || activity.isFinishing()) {
                return true;
            }
            // Activity.isDestroyed exists only from API 17, so older devices rely on isFinishing
            // alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return true;
                }
            }
        }
        // Contexts that are not Activities, such as the Application or a Service, are never
        // reported as destroyed.
        return false;
    }


}
