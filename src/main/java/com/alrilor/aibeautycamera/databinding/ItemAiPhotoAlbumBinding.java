/*
 * Declares the typed binding for the item_ai_photo_album layout, exposing an image view and a
 * plain view passed to the constructor. It has no bindable variables. Every static inflate and
 * bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id
 * and casts the result. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.alrilor.aibeautycamera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.R;

public abstract class ItemAiPhotoAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAlbum;

    /**
     * Typed as a plain View, so callers get no widget-specific methods on it.
     */
    @NonNull
    public final View vSelect;

    public ItemAiPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivAlbum, View vSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
        this.vSelect = vSelect;
    }

    @NonNull
    public static ItemAiPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true it also receives the
        // inflated view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAiPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemAiPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_photo_album, root,
                attachToRoot, component);
    }

    @NonNull
    public static ItemAiPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemAiPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ItemAiPhotoAlbumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_photo_album, null,
                false, component);
    }

    /**
     * Binds to a view already inflated from item_ai_photo_album.
     */
    public static ItemAiPhotoAlbumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAiPhotoAlbumBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemAiPhotoAlbumBinding)ViewDataBinding.bind(component, view, R.layout.item_ai_photo_album);
    }
}
