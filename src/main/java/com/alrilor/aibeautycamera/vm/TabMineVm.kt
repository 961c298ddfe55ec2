/*
 * Backs the mine tab by querying the account library and a check-in API for the logged-in user,
 * then publishing the results through LiveData or caller callbacks. Each method wraps one remote
 * call in execute and reacts only in onSuccess; signIn also handles onError. refreshPoints both
 * updates the shown LiveData and replaces the session user.
 */
package com.alrilor.aibeautycamera.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.alrilor.aibeautycamera.data.SignWeekData
import com.alrilor.aibeautycamera.data.UserInfo
import com.alrilor.aibeautycamera.data.request.SignRequestData
import com.alrilor.aibeautycamera.utils.DateUtils
import com.alrilor.aibeautycamera.utils.UserSession
import api.CheckInApi

class TabMineVm(app: Application, private val api: CheckInApi) : AhzyMineViewModel(app) {

    // 是否满足奖励
    var rewardUnlocked = MutableLiveData<Boolean>(false)

    //积分
    var points = MutableLiveData<Int>(0)

    //过期时间(未过期时显示)
    var expireTime = MutableLiveData("")
    //周签到数据
    fun querySignWeeks(weekData: List<String>, call: (List<SignWeekData>?) -> Unit) {
        execute {
            api.getWeeklyCheckIns(
                AhzyLib.getLoginUser(getContext())?.id?.toString() ?: "",
                weekData.toTypedArray()
            )
        }.onSuccess {
            // A null result never invokes the callback; null entries are dropped from a non-null
            // list.
            it?.apply {
                call(filterNotNull())
            }
        }
    }


    //刷新用户数据
    fun refreshUser() {
        execute {
            AhzyLib.refreshUser(getContext())
        }.onSuccess {
            getUserLiveData().value = it
        }
    }

    //刷新是否满足奖励
    fun refreshRewardUnlocked() {
        execute {
            AhzyLib.queryUnlocked()
        }.onSuccess {
            // Only true is written, so a false or null result never turns an unlocked reward back
            // off.
            if (it == true) {
                rewardUnlocked.value = it
            }
        }
    }

    //刷新积分
    fun refreshPoints() {
        execute {
            AhzyLib.queryAccountPoint()
        }.onSuccess {
            // A new UserInfo holds only the points and expiry set below, and it replaces the
            // session user.
            val userInfo = UserInfo()
            points.value = it?.availablePoint ?: 0
            userInfo.points = it?.availablePoint ?: 0
            // Cleared first, so an expiry that is missing or already past leaves the field empty.
            expireTime.value = ""

            it?.expireTime?.let {  val serviceTime= DateUtils.parseTime(it, "yyyy-MM-dd HH:mm:ss")
                if (serviceTime>System.currentTimeMillis()){
                    expireTime.value = it
                }

                userInfo.expireTimeStamp=serviceTime


            }

            UserSession.setCurrentUser(userInfo)
        }
    }

    //签到
    fun signIn(
        date: String,
        isLookReward:Boolean,
        sucCall: (Boolean) -> Unit
    ) {


        execute {
            api.checkIn(
                SignRequestData(
                    AhzyLib.getLoginUser(getContext())?.id?.toString() ?: "",
                    date,

                    ArrayList<String>().apply {
                        // CHECK_IN is always sent; INCENTIVE is added only when isLookReward is
                        // true.
                        add("CHECK_IN")
                        if (isLookReward){
                            add("INCENTIVE")
                        }


                    }


                )
            )
        }.onSuccess {
            // A null success result is reported as false, and an error also reports false.
            sucCall(it ?: false)
        }.onError {
            sucCall(false)
        }


    }


}
