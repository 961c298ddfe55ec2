package com.alrilor.aibeautycamera.vm

import android.app.Application
import com.welsalia.common.AhzyLib
import com.welsalia.common.module.base.AhzyViewModel
import com.alrilor.aibeautycamera.data.UserInfo
import com.alrilor.aibeautycamera.utils.DateUtils
import com.alrilor.aibeautycamera.utils.UserSession

class MainVm(app: Application) : AhzyViewModel(app) {

    /**
     * 拉取账户信息，将会员到期时间同步到本地用户信息。
     */
    fun syncAccountPoints() {
        execute {
            AhzyLib.queryAccountPoint()
        }.onSuccess { result ->
            val userInfo = UserInfo()
            userInfo.points = result?.availablePoint ?: 0
            result?.expireTime?.let { expire ->
                userInfo.expireTimeStamp = DateUtils.parseTime(expire,"yyyy-MM-dd HH:mm:ss")
            }
            // The current user is always replaced by a fresh UserInfo holding the points and, when
            // there is one, the expire time.
            UserSession.setCurrentUser(userInfo)
        }
    }
}
