// Stand-in for the TUIKit picker's ThumbGlideModule: lets Glide load a BaseBean (picker item) by its Uri.
package com.tencent.qcloud.tuikit.tuimultimediacore.pick.utils;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.tencent.qcloud.tuikit.tuimultimediacore.pick.beans.BaseBean;

import java.io.InputStream;

public class ThumbGlideModule {
    public static void register(Context context) {
        Glide.get(context).getRegistry().prepend(BaseBean.class, InputStream.class, new Factory());
    }

    private static final class Factory implements ModelLoaderFactory<BaseBean, InputStream> {
        @NonNull
        @Override
        public ModelLoader<BaseBean, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new BeanLoader(multiFactory.build(Uri.class, InputStream.class));
        }

        @Override
        public void teardown() {
        }
    }

    private static final class BeanLoader implements ModelLoader<BaseBean, InputStream> {
        private final ModelLoader<Uri, InputStream> uriLoader;

        BeanLoader(ModelLoader<Uri, InputStream> uriLoader) {
            this.uriLoader = uriLoader;
        }

        @Nullable
        @Override
        public LoadData<InputStream> buildLoadData(@NonNull BaseBean bean, int width, int height, @NonNull Options options) {
            Uri uri = bean.getFinalUri();
            return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
        }

        @Override
        public boolean handles(@NonNull BaseBean bean) {
            Uri uri = bean.getFinalUri();
            return uri != null && uriLoader.handles(uri);
        }
    }
}
