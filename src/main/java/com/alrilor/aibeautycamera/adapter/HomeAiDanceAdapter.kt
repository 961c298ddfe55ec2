/*
 * Drives a home feed of AiTempData in which each item's capabilityType chooses one of three rows:
 * a dance card, an auto-looping image banner, or a sample video player. The three delegates are
 * registered in init. The dance delegate lives in DanceDelegate, and the other two are defined
 * here because they use the adapter's context and the shared videoBuilder. The video delegate
 * creates that builder in onCreate, and bindVideoHolder reuses it to set up the player for each
 * bound item. Taps on the play button go to VideoToggleClickListener, while taps on the video
 * itself open SampleVideoCreateFragment.
 */
package com.alrilor.aibeautycamera.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welsalia.common.module.web.WebPageFragment
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.alrilor.aibeautycamera.R
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.data.AiTempType
import com.alrilor.aibeautycamera.databinding.ItemHomeAiDanceBinding
import com.alrilor.aibeautycamera.databinding.ItemHomeModuleImageToVideoBinding
import com.alrilor.aibeautycamera.databinding.ItemHomeTempBannerBinding
import com.alrilor.aibeautycamera.fragment.SampleVideoCreateFragment
import com.alrilor.aibeautycamera.utils.DeepLinkRouter
import com.alrilor.aibeautycamera.utils.setOnSingleClickListener
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView
import com.youth.banner.indicator.CircleIndicator
import util.DensityUtils
import org.koin.core.context.GlobalContext

class HomeAiDanceAdapter : BaseMultiItemAdapter<AiTempData>() {

    // 视频配置
    private var videoBuilder: GSYVideoOptionBuilder? = null

    companion object {
        const val TYPE_DANCE = 1
        const val TYPE_BANNER = 2
        const val TYPE_IMAGE_TO_VIDEO = 3
    }

    init {
        addItemType(TYPE_DANCE, DanceDelegate())
        addItemType(TYPE_IMAGE_TO_VIDEO, TempImageToVideoDelegate())
        addItemType(TYPE_BANNER, bannerDelegate())

        // Every row defaults to a dance card. IMG_TO_VIDEO and ONE_IMG_TO_ONE_IMG stay dance
        // cards, BANNER maps to the banner row, and SAMPLE_VIDEO maps to the video row. Any other
        // capabilityType also falls back to a dance card.
        onItemViewType { position, list: List<AiTempData> ->
            var type = TYPE_DANCE
            val data = list[position]
            if (data.capabilityType != AiTempType.IMG_TO_VIDEO.type
                && data.capabilityType != AiTempType.ONE_IMG_TO_ONE_IMG.type
            ) {
                if (data.capabilityType == AiTempType.BANNER.type) {
                    type = TYPE_BANNER
                } else if (data.capabilityType == AiTempType.SAMPLE_VIDEO.type) {
                    type = TYPE_IMAGE_TO_VIDEO
                }

            }
            type
        }
    }

    // 视频ViewHolder
    class TempImageToVideoVH(viewBinding: ItemHomeModuleImageToVideoBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        val binding =
            viewBinding
    }

    class TempVH(viewBinding: ItemHomeAiDanceBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding =
            viewBinding
    }

    class BannerVH(viewBinding: ItemHomeTempBannerBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        val binding =
            viewBinding
    }

    inner class TempImageToVideoDelegate :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<AiTempData, TempImageToVideoVH> {
        @SuppressLint("SetTextI18n")
        override fun onBind(holder: TempImageToVideoVH, position: Int, item: AiTempData?) {
            val binding =
                holder.binding
            if (item != null) {
                val layoutParams = binding.videoContainer.layoutParams
                // The video container is sized from imgHeight before the player is set up, the
                // same per-item sizing that DanceDelegate applies to its image.
                layoutParams.height = DensityUtils.dp2px(GlobalContext.get().get<Context>(), item.imgHeight)
                binding.videoContainer.layoutParams = layoutParams
                bindVideoHolder(holder, item, position)
            }


        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TempImageToVideoVH {
            val binding = ItemHomeModuleImageToVideoBinding.inflate(
                LayoutInflater.from(
                    context
                ),
                parent,
                false
            )
            // Each newly created video holder replaces the adapter-wide builder with a fresh one.
            // bindVideoHolder then configures every video row through whichever builder exists at
            // bind time.
            videoBuilder = GSYVideoOptionBuilder()
            return TempImageToVideoVH(binding)
        }


    }

    private fun bannerDelegate() =
        object : BaseMultiItemAdapter.OnMultiItemAdapterListener<AiTempData, BannerVH> {
            override fun onBind(holder: BannerVH, position: Int, item: AiTempData?) {
                val binding =
                    holder.binding
                // An item without banner entries is not bound, so a recycled banner keeps its
                // earlier adapter, listener and height.
                if (item != null && item.list.size > 0) {
                    // Every bind installs a new ImageBannerAdapter and click listener for this
                    // item's list. It sets 3 dp indicator dots, translucent white for unselected
                    // and white for selected, and an automatic page change every 3000 ms.
                    binding.bannerTemp.setAdapter(ImageBannerAdapter(item.list, 10))
                        .setIndicator(CircleIndicator(context))
                        .setIndicatorWidth(
                            DensityUtils.dp2px(GlobalContext.get().get<Context>(), 3),
                            DensityUtils.dp2px(GlobalContext.get().get<Context>(), 3)
                        )
                        .setIndicatorHeight(DensityUtils.dp2px(GlobalContext.get().get<Context>(), 3))
                        .setIndicatorNormalColor(Color.parseColor("#80FFFFFF"))
                        .setIndicatorSelectedColor(Color.parseColor("#FFFFFF"))
                        .setLoopTime(3000L)
                        .isAutoLoop(true)
                        .setOnBannerListener { _, bannerPosition ->
                            val data = item.list[bannerPosition]
                            // 仅展示的条目不响应点击
                            if (!data.displayOnly) {
                                // A jumpType of "1" opens jumpUrl in WebPageFragment, and "2"
                                // passes it to DeepLinkRouter; any other value ignores the tap.
                                // bannerPosition indexes the list captured from the bound item.
                                when (data.jumpType) {
                                    "1" -> WebPageFragment.start(context, data.jumpUrl)
                                    "2" -> DeepLinkRouter.openUrl(context, data.jumpUrl)
                                }
                            }
                        }
                    val layoutParams = binding.bannerTemp.layoutParams
                    layoutParams.height = DensityUtils.dp2px(GlobalContext.get().get<Context>(), item.imgHeight)
                    binding.bannerTemp.layoutParams = layoutParams
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BannerVH {
                val binding = ItemHomeTempBannerBinding.inflate(
                    LayoutInflater.from(
                        context
                    ),
                    parent,
                    false
                )
                return BannerVH(binding)
            }
        }


    private fun bindVideoHolder(
        holder: TempImageToVideoVH,
        item: AiTempData,
        position: Int
    ) {
        // 绑定视频数据
        val binding =
            holder.binding
        // Until a video holder has been created, the builder is null, and the row gets no player
        // setup, cover or click handlers.
        videoBuilder?.let {
            it.setUrl(item.url)
                .setCacheWithPlay(true)
                .setPlayPosition(position)
                .setGSYStateUiListener { state ->
                    val iconResId = if (state == GSYVideoView.CURRENT_STATE_PLAYING) {
                        R.drawable.icon_home_video_pause
                    } else {
                        R.drawable.icon_home_video_start
                    }
                    binding.ivStart.setImageResource(iconResId)

                }
                .build(binding.videoPlayer)

            // A click on the video itself opens SampleVideoCreateFragment with the adapter's
            // context; playback is toggled only from ivStart.
            binding.videoPlayer.setVideoClickListener {
                SampleVideoCreateFragment.start(context)
            }
            binding.videoPlayer.loadCover()


            // 设置播放按钮点击
            binding.ivStart.setOnSingleClickListener(VideoToggleClickListener(binding))
        }


    }

}
