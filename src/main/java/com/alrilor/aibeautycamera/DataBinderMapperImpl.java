/*
 * Translates Android layout resource ids and root-view tags into data-binding objects for the
 * twenty-nine layouts listed here, and turns binding property ids back into names. A layout
 * resource id first goes through layoutIds to a small local number from 1 to 29. getDataBinder
 * switches on that number, checks that the root view's tag names the same layout, and builds the
 * matching binding class. getLayoutId runs the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, while convertBrIdToString reads InnerBrLookup. All tables are
 * static, filled once in static initializers, and after that only read by the methods here.
 */
package com.alrilor.aibeautycamera;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrilor.aibeautycamera.databinding.ActivityMainBindingImpl;
import com.alrilor.aibeautycamera.databinding.ActivityPhoneLoginBindingImpl;
import com.alrilor.aibeautycamera.databinding.ActivitySplashBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogAccountZxBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogAiAgreeBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogAiDanceCreateSuccessBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogAiDanceImportTipsBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogAiResultShareBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogCreateResultPosterBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogSignRewardBindingImpl;
import com.alrilor.aibeautycamera.databinding.DialogVipTipsBindingImpl;
import com.alrilor.aibeautycamera.databinding.FragmentMineBindingImpl;
import com.alrilor.aibeautycamera.databinding.FragmentVipBindingImpl;
import com.alrilor.aibeautycamera.databinding.FragmentVipDialogBindingImpl;
import com.alrilor.aibeautycamera.databinding.FragmentVipObBindingImpl;
import com.alrilor.aibeautycamera.databinding.FragmentVipPointsBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemAiDanceNativeBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemAiPhotoAlbumBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemCreateResultBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemHomeAiDanceBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemHomeBannerBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemHomeModuleBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemHomeModuleImageToVideoBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemHomeTempBannerBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemPointsRecordBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemSignDayBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemSignMonthBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemVipPriceObBindingImpl;
import com.alrilor.aibeautycamera.databinding.ItemVipPricePointsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their binding classes, and lists the mappers of the modules it uses.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local numbers start at 1 and run without gaps to 29, one per layout. 0 is kept free because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as not listed.
     * They are static final ints because switch case labels must be compile-time constants. A new
     * layout needs an unused positive number, an entry in layoutIds, a switch case and a tag entry
     * in InnerLayoutIdLookup.
     */
    public static final int layoutActivityMain = 1;

    public static final int layoutActivityPhoneLogin = 2;

    public static final int layoutActivitySplash = 3;

    public static final int layoutDialogAccountZx = 4;

    public static final int layoutDialogAiAgree = 5;

    public static final int layoutDialogAiDanceCreateSuccess = 6;

    public static final int layoutDialogAiDanceImportTips = 7;

    public static final int layoutDialogAiResultShare = 8;

    public static final int layoutDialogCreateResultPoster = 9;

    public static final int layoutDialogSignReward = 10;

    public static final int layoutDialogVipTips = 11;

    public static final int layoutFragmentMine = 12;

    public static final int layoutFragmentVip = 13;

    public static final int layoutFragmentVipDialog = 14;

    public static final int layoutFragmentVipOb = 15;

    public static final int layoutFragmentVipPoints = 16;

    public static final int layoutItemAiDanceNative = 17;

    public static final int layoutItemAiPhotoAlbum = 18;

    public static final int layoutItemCreateResult = 19;

    public static final int layoutItemHomeAiDance = 20;

    public static final int layoutItemHomeBanner = 21;

    public static final int layoutItemHomeModule = 22;

    public static final int layoutItemHomeModuleImageToVideo = 23;

    public static final int layoutItemHomeTempBanner = 24;

    public static final int layoutItemPointsRecord = 25;

    public static final int layoutItemSignDay = 26;

    public static final int layoutItemSignMonth = 27;

    public static final int layoutItemVipPriceOb = 28;

    /**
     * The highest number, 29, is also the capacity passed to layoutIds and InnerLayoutIdLookup, so
     * those sizes count these constants.
     */
    public static final int layoutItemVipPricePoints = 29;

    /**
     * Maps R.layout resource ids to the local numbers above, and its capacity equals the entry
     * count. Both getDataBinder overloads depend on every listed layout being present here; one
     * left out would silently yield null instead of a binding.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(29);

    static {
        // For example, R.layout.activity_main maps to 1, so layoutIds.get(R.layout.activity_main)
        // later yields 1 and selects the layoutActivityMain case.
        layoutIds.put(R.layout.activity_main, layoutActivityMain);
        layoutIds.put(R.layout.activity_phone_login, layoutActivityPhoneLogin);
        layoutIds.put(R.layout.activity_splash, layoutActivitySplash);
        layoutIds.put(R.layout.dialog_account_zx, layoutDialogAccountZx);
        layoutIds.put(R.layout.dialog_ai_agree, layoutDialogAiAgree);
        layoutIds.put(R.layout.dialog_ai_dance_create_success, layoutDialogAiDanceCreateSuccess);
        layoutIds.put(R.layout.dialog_ai_dance_import_tips, layoutDialogAiDanceImportTips);
        layoutIds.put(R.layout.dialog_ai_result_share, layoutDialogAiResultShare);
        layoutIds.put(R.layout.dialog_create_result_poster, layoutDialogCreateResultPoster);
        layoutIds.put(R.layout.dialog_sign_reward, layoutDialogSignReward);
        layoutIds.put(R.layout.dialog_vip_tips, layoutDialogVipTips);
        layoutIds.put(R.layout.fragment_mine, layoutFragmentMine);
        layoutIds.put(R.layout.fragment_vip, layoutFragmentVip);
        layoutIds.put(R.layout.fragment_vip_dialog, layoutFragmentVipDialog);
        layoutIds.put(R.layout.fragment_vip_ob, layoutFragmentVipOb);
        layoutIds.put(R.layout.fragment_vip_points, layoutFragmentVipPoints);
        layoutIds.put(R.layout.item_ai_dance_native, layoutItemAiDanceNative);
        layoutIds.put(R.layout.item_ai_photo_album, layoutItemAiPhotoAlbum);
        layoutIds.put(R.layout.item_create_result, layoutItemCreateResult);
        layoutIds.put(R.layout.item_home_ai_dance, layoutItemHomeAiDance);
        layoutIds.put(R.layout.item_home_banner, layoutItemHomeBanner);
        layoutIds.put(R.layout.item_home_module, layoutItemHomeModule);
        layoutIds.put(R.layout.item_home_module_image_to_video, layoutItemHomeModuleImageToVideo);
        layoutIds.put(R.layout.item_home_temp_banner, layoutItemHomeTempBanner);
        layoutIds.put(R.layout.item_points_record, layoutItemPointsRecord);
        layoutIds.put(R.layout.item_sign_day, layoutItemSignDay);
        layoutIds.put(R.layout.item_sign_month, layoutItemSignMonth);
        layoutIds.put(R.layout.item_vip_price_ob, layoutItemVipPriceOb);
        // The last entry, mapping to 29. A resource id that is not put here yields 0 from get.
        layoutIds.put(R.layout.item_vip_price_points, layoutItemVipPricePoints);
    }

    /**
     * Returns a new list holding thirteen mapper instances on each call: the androidx baseAdapters
     * mapper first, then twelve from other packages, in the order they are added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 13 matches the thirteen add calls below, so adding or removing a mapper
        // should change this number as well.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welsalia.base.DataBinderMapperImpl());
        result.add(new com.welsalia.common.DataBinderMapperImpl());
        result.add(new com.welsalia.huifualipay.DataBinderMapperImpl());
        result.add(new com.welsalia.huifuwepay.DataBinderMapperImpl());
        result.add(new com.welsalia.idcardcheck.DataBinderMapperImpl());
        result.add(new com.welsalia.phonelogin.DataBinderMapperImpl());
        result.add(new com.welsalia.share.DataBinderMapperImpl());
        result.add(new com.welsalia.statistics.DataBinderMapperImpl());
        result.add(new com.welsalia.topon.DataBinderMapperImpl());
        result.add(new com.welsalia.wechatloginpay.DataBinderMapperImpl());
        result.add(new com.alrilor.push.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds a binding for a single root view, where layoutId is an R.layout resource id
     * translated through layoutIds before the switch. It returns null when the layout is not in
     * the table and throws RuntimeException when the view has no tag. It throws
     * IllegalArgumentException when the tag names another layout or variant. Only a matching tag
     * produces a binding object.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for an unknown id, such as a layout that is not listed here,
        // and the next check turns that into a null result without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be listed, so views of unlisted
            // layouts may lack a tag without error.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case has the same shape: compare the tag to "layout/<name>_0", build the
            // binding on a match, and otherwise throw with the received tag in the message. No
            // case falls through, since each one either returns or throws.
            switch (localizedLayoutId) {
                case  layoutActivityMain: {
                    // Because equals is called on the literal, a tag that is not a String simply
                    // fails the match and reaches the throw below, instead of causing a cast
                    // error.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    // A tag such as "layout/activity_main_1", or any other string, lands here,
                    // because the _0 suffix is the only variant accepted for this layout.
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  layoutActivityPhoneLogin: {
                    if ("layout/activity_phone_login_0".equals(tag)) {
                        return new ActivityPhoneLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
                }
                case  layoutActivitySplash: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  layoutDialogAccountZx: {
                    if ("layout/dialog_account_zx_0".equals(tag)) {
                        return new DialogAccountZxBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_account_zx is invalid. Received: " + tag);
                }
                case  layoutDialogAiAgree: {
                    if ("layout/dialog_ai_agree_0".equals(tag)) {
                        return new DialogAiAgreeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ai_agree is invalid. Received: " + tag);
                }
                case  layoutDialogAiDanceCreateSuccess: {
                    if ("layout/dialog_ai_dance_create_success_0".equals(tag)) {
                        return new DialogAiDanceCreateSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ai_dance_create_success is invalid. Received: " + tag);
                }
                case  layoutDialogAiDanceImportTips: {
                    if ("layout/dialog_ai_dance_import_tips_0".equals(tag)) {
                        return new DialogAiDanceImportTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ai_dance_import_tips is invalid. Received: " + tag);
                }
                case  layoutDialogAiResultShare: {
                    if ("layout/dialog_ai_result_share_0".equals(tag)) {
                        return new DialogAiResultShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_ai_result_share is invalid. Received: " + tag);
                }
                case  layoutDialogCreateResultPoster: {
                    if ("layout/dialog_create_result_poster_0".equals(tag)) {
                        return new DialogCreateResultPosterBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_create_result_poster is invalid. Received: " + tag);
                }
                case  layoutDialogSignReward: {
                    if ("layout/dialog_sign_reward_0".equals(tag)) {
                        return new DialogSignRewardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_sign_reward is invalid. Received: " + tag);
                }
                case  layoutDialogVipTips: {
                    if ("layout/dialog_vip_tips_0".equals(tag)) {
                        return new DialogVipTipsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_vip_tips is invalid. Received: " + tag);
                }
                // Local number 12. As in every case, the tag string must carry the same layout
                // name as the resource, so renaming a layout file means changing both this literal
                // and the matching key in InnerLayoutIdLookup.
                case  layoutFragmentMine: {
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                }
                case  layoutFragmentVip: {
                    if ("layout/fragment_vip_0".equals(tag)) {
                        return new FragmentVipBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip is invalid. Received: " + tag);
                }
                case  layoutFragmentVipDialog: {
                    if ("layout/fragment_vip_dialog_0".equals(tag)) {
                        return new FragmentVipDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_dialog is invalid. Received: " + tag);
                }
                case  layoutFragmentVipOb: {
                    if ("layout/fragment_vip_ob_0".equals(tag)) {
                        return new FragmentVipObBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_ob is invalid. Received: " + tag);
                }
                case  layoutFragmentVipPoints: {
                    if ("layout/fragment_vip_points_0".equals(tag)) {
                        return new FragmentVipPointsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vip_points is invalid. Received: " + tag);
                }
                case  layoutItemAiDanceNative: {
                    if ("layout/item_ai_dance_native_0".equals(tag)) {
                        return new ItemAiDanceNativeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_dance_native is invalid. Received: " + tag);
                }
                case  layoutItemAiPhotoAlbum: {
                    if ("layout/item_ai_photo_album_0".equals(tag)) {
                        return new ItemAiPhotoAlbumBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ai_photo_album is invalid. Received: " + tag);
                }
                case  layoutItemCreateResult: {
                    if ("layout/item_create_result_0".equals(tag)) {
                        return new ItemCreateResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_create_result is invalid. Received: " + tag);
                }
                case  layoutItemHomeAiDance: {
                    if ("layout/item_home_ai_dance_0".equals(tag)) {
                        return new ItemHomeAiDanceBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_ai_dance is invalid. Received: " + tag);
                }
                case  layoutItemHomeBanner: {
                    if ("layout/item_home_banner_0".equals(tag)) {
                        return new ItemHomeBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_banner is invalid. Received: " + tag);
                }
                case  layoutItemHomeModule: {
                    if ("layout/item_home_module_0".equals(tag)) {
                        return new ItemHomeModuleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_module is invalid. Received: " + tag);
                }
                case  layoutItemHomeModuleImageToVideo: {
                    if ("layout/item_home_module_image_to_video_0".equals(tag)) {
                        return new ItemHomeModuleImageToVideoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_module_image_to_video is invalid. Received: " + tag);
                }
                case  layoutItemHomeTempBanner: {
                    if ("layout/item_home_temp_banner_0".equals(tag)) {
                        return new ItemHomeTempBannerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_temp_banner is invalid. Received: " + tag);
                }
                case  layoutItemPointsRecord: {
                    if ("layout/item_points_record_0".equals(tag)) {
                        return new ItemPointsRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_points_record is invalid. Received: " + tag);
                }
                case  layoutItemSignDay: {
                    if ("layout/item_sign_day_0".equals(tag)) {
                        return new ItemSignDayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sign_day is invalid. Received: " + tag);
                }
                case  layoutItemSignMonth: {
                    if ("layout/item_sign_month_0".equals(tag)) {
                        return new ItemSignMonthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sign_month is invalid. Received: " + tag);
                }
                case  layoutItemVipPriceOb: {
                    if ("layout/item_vip_price_ob_0".equals(tag)) {
                        return new ItemVipPriceObBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_price_ob is invalid. Received: " + tag);
                }
                // The last case, 29. Any positive number without a case would drop out of the
                // switch to the null return below.
                case  layoutItemVipPricePoints: {
                    if ("layout/item_vip_price_points_0".equals(tag)) {
                        return new ItemVipPricePointsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vip_price_points is invalid. Received: " + tag);
                }
            }
        }
        // Reached for layouts absent from layoutIds, or for a positive number with no case, so
        // callers must treat null as "no binding from this mapper".
        return null;
    }

    /**
     * Overload for a layout with several root views. It returns null for a null or empty array and
     * for layouts not in layoutIds. For a listed layout it throws if the first view has no tag,
     * and otherwise still returns null, because no case here builds a binding from several roots.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Uses the same translation as the single-view overload. Only views[0] is inspected, and
        // the rest of the array is never read.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Works in the inverse direction, from a root tag string to its R.layout resource id. For
     * example, "layout/fragment_vip_0" returns R.layout.fragment_vip, not the local number 13.
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 serves as the not-found value for both a null tag and an unknown one.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null test guards the unboxing: an unknown tag such as "layout/missing_0" gets null
        // from the map and becomes 0 here, rather than throwing a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Turns a binding property id into its name by plain lookup. Ids 0 to 15 return names, so 15
     * gives "viewModel", while any other id, such as 16 or -1, gives null because SparseArray.get
     * returns null for missing keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Property-id table whose keys run without gaps from 0 to 15, with a capacity of 16 equal to
     * the entry count. Id 0 is stored under the name "_all".
     */
    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(16);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "appName");
            sKeys.put(2, "imgRs");
            sKeys.put(3, "loadMoreState");
            sKeys.put(4, "onClickBack");
            sKeys.put(5, "onClickCancel");
            sKeys.put(6, "onClickClose");
            sKeys.put(7, "onClickConfirm");
            sKeys.put(8, "onClickGotoOtherLogin");
            sKeys.put(9, "onClickJump");
            // Ids follow the ASCII order of the names, which is why "onclickAdd" at 10 comes after
            // "onClickJump": lowercase c sorts after uppercase C. The same order puts "_all" ahead
            // of "appName".
            sKeys.put(10, "onclickAdd");
            sKeys.put(11, "page");
            sKeys.put(12, "position");
            sKeys.put(13, "title");
            sKeys.put(14, "url");
            sKeys.put(15, "viewModel");
        }
    }

    /**
     * Tag-to-resource table read by getLayoutId. It holds 29 keys, one per layout in layoutIds,
     * each of the form "layout/<layout name>_0", which are the same strings getDataBinder compares
     * against.
     */
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

        static {
            // Keys here must stay identical to the literals in getDataBinder's cases. A mismatch
            // would let getLayoutId resolve a tag whose binding then throws, or would make
            // getLayoutId return 0 for a tag that getDataBinder accepts.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
            sKeys.put("layout/dialog_account_zx_0", R.layout.dialog_account_zx);
            sKeys.put("layout/dialog_ai_agree_0", R.layout.dialog_ai_agree);
            sKeys.put("layout/dialog_ai_dance_create_success_0", R.layout.dialog_ai_dance_create_success);
            sKeys.put("layout/dialog_ai_dance_import_tips_0", R.layout.dialog_ai_dance_import_tips);
            sKeys.put("layout/dialog_ai_result_share_0", R.layout.dialog_ai_result_share);
            sKeys.put("layout/dialog_create_result_poster_0", R.layout.dialog_create_result_poster);
            sKeys.put("layout/dialog_sign_reward_0", R.layout.dialog_sign_reward);
            sKeys.put("layout/dialog_vip_tips_0", R.layout.dialog_vip_tips);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_vip_0", R.layout.fragment_vip);
            sKeys.put("layout/fragment_vip_dialog_0", R.layout.fragment_vip_dialog);
            sKeys.put("layout/fragment_vip_ob_0", R.layout.fragment_vip_ob);
            sKeys.put("layout/fragment_vip_points_0", R.layout.fragment_vip_points);
            sKeys.put("layout/item_ai_dance_native_0", R.layout.item_ai_dance_native);
            sKeys.put("layout/item_ai_photo_album_0", R.layout.item_ai_photo_album);
            sKeys.put("layout/item_create_result_0", R.layout.item_create_result);
            sKeys.put("layout/item_home_ai_dance_0", R.layout.item_home_ai_dance);
            sKeys.put("layout/item_home_banner_0", R.layout.item_home_banner);
            sKeys.put("layout/item_home_module_0", R.layout.item_home_module);
            sKeys.put("layout/item_home_module_image_to_video_0", R.layout.item_home_module_image_to_video);
            sKeys.put("layout/item_home_temp_banner_0", R.layout.item_home_temp_banner);
            sKeys.put("layout/item_points_record_0", R.layout.item_points_record);
            sKeys.put("layout/item_sign_day_0", R.layout.item_sign_day);
            sKeys.put("layout/item_sign_month_0", R.layout.item_sign_month);
            sKeys.put("layout/item_vip_price_ob_0", R.layout.item_vip_price_ob);
            // Each value is an R.layout resource id, so this table and layoutIds meet at the
            // resource id: here it is the value reached from a tag, and in layoutIds it is the key
            // that leads to a local number.
            sKeys.put("layout/item_vip_price_points_0", R.layout.item_vip_price_points);
        }
    }
}
