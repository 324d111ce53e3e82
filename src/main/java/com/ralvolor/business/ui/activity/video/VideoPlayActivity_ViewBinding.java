/*
 * Binds VideoPlayActivity's videoView field to the R.id.video_view view, found in the given source
 * view or in the window's decor view, and nulls the field on unbind. A second call to unbind
 * throws IllegalStateException because the target has already been cleared.
 */
package com.ralvolor.business.ui.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvolor.business.R;
import com.ralvolor.business.ui.widget.video.VideoPlayView;

public class VideoPlayActivity_ViewBinding implements Unbinder {
    private VideoPlayActivity target;

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
        this.target = target;
        // Throws if the id is missing or the view found is not a VideoPlayView.
        target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoPlayView.class);
    }

    @Override
    public void unbind() {
        VideoPlayActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.videoView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
