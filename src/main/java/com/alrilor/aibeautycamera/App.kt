package com.alrilor.aibeautycamera

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import app.di.startKoin
import com.alrilor.push.PushManager
import com.alrilor.aibeautycamera.activity.MainActivity
import com.alrilor.aibeautycamera.activity.SplashActivity
import com.alrilor.aibeautycamera.di.appModules
import com.liulishuo.filedownloader.FileDownloader
import com.welsalia.common.AhzyLib
import com.welsalia.common.AhzyApplication
import customerservice.CustomerServiceFloating
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext

class App : AhzyApplication() {

    override fun appId(): String = APP_ID

    override fun mainActivityClass(): Class<out Activity> = MainActivity::class.java

    override fun onCreate() {
        // Koin first: the framework and the screens read the modules through it.
        val koinApplication = startKoin { it.androidContext(this@App); it.modules(appModules) }
        // by viewModel(), inject(), GlobalContext and KoinJavaComponent read the global context: the same Koin.
        GlobalContext.register(koinApplication)
        super.onCreate()
        FileDownloader.setup(this)
        @Suppress("UNCHECKED_CAST")
        PushManager.initialize(
            this, AhzyLib.getChannel(this), UMENG_APP_KEY, UMENG_MESSAGE_SECRET,
            pushActionActivity = SplashActivity::class.java as Class<AppCompatActivity>
        )
        CustomerServiceFloating.initialize(this)
    }

    companion object {
        const val APP_ID = "com.alrilor.aibeautycamera"
        // The push stand-in takes any key; the real service's keys are not part of this project.
        const val UMENG_APP_KEY = ""
        const val UMENG_MESSAGE_SECRET = ""
    }
}
