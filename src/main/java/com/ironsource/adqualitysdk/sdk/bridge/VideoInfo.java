package com.ironsource.adqualitysdk.sdk.bridge;

import android.net.Uri;
import android.widget.VideoView;

import java.lang.reflect.Field;

// The address of the video a VideoView plays, read from its Uri field.
final class VideoInfo {
    private VideoInfo() {
    }

    static Object getUrl(VideoView view) {
        Field field = ReflectionManager.getInstance().getFieldFinder().findFieldByType(VideoView.class, Uri.class);
        if (field == null) {
            return null;
        }
        try {
            Object uri = field.get(view);
            return uri != null ? uri.toString() : null;
        } catch (IllegalAccessException e) {
            return null;
        }
    }
}
