package com.alrilor.aibeautycamera.di

import api.AiApi
import api.ApiClient
import api.CheckInApi
import api.PointsApi
import api.SimpleHttpApi
import app.di.viewmodel.viewModel
import com.alrilor.aibeautycamera.vm.AccountCancelVm
import com.alrilor.aibeautycamera.vm.AiDanceCreateVm
import com.alrilor.aibeautycamera.vm.AiDanceListVm
import com.alrilor.aibeautycamera.vm.AiPhotoCreateVm
import com.alrilor.aibeautycamera.vm.AiPhotoVm
import com.alrilor.aibeautycamera.vm.AiTempVm
import com.alrilor.aibeautycamera.vm.CreateResultListVm
import com.alrilor.aibeautycamera.vm.CreateResultVm
import com.alrilor.aibeautycamera.vm.EmptyVm
import com.alrilor.aibeautycamera.vm.HairVm
import com.alrilor.aibeautycamera.vm.HomeVm
import com.alrilor.aibeautycamera.vm.MainVm
import com.alrilor.aibeautycamera.vm.PointsRecordVm
import com.alrilor.aibeautycamera.vm.SampleVideoCreateVm
import com.alrilor.aibeautycamera.vm.SearchVm
import com.alrilor.aibeautycamera.vm.SignVm
import com.alrilor.aibeautycamera.vm.TabMineVm
import com.alrilor.aibeautycamera.vm.VipObVm
import com.alrilor.aibeautycamera.vm.VipPointsVm
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.welsalia.statistics.db.StatisticsDatabase
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/** Network, storage and the screens' view models. */
val appModules = listOf(
    module {
        single { ApiClient.create(AiApi::class.java) }
        single { ApiClient.create(CheckInApi::class.java) }
        single { ApiClient.create(PointsApi::class.java) }
        single { ApiClient.create(SimpleHttpApi::class.java) }
        single { Moshi.Builder().add(KotlinJsonAdapterFactory()).build() }
        single { StatisticsDatabase.get(androidApplication()).statisticsDao() }
    },
    module {
        viewModel { s, _ -> MainVm(s.androidApplication()) }
        viewModel { s, _ -> EmptyVm(s.androidApplication()) }
        viewModel { s, _ -> HairVm(s.androidApplication()) }
        viewModel { s, _ -> HomeVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> SearchVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> AiTempVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> AiPhotoVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> AiDanceListVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> AiDanceCreateVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> AiPhotoCreateVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> SampleVideoCreateVm(s.androidApplication(), s.get(), s.get()) }
        viewModel { s, _ -> CreateResultListVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> CreateResultVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> AccountCancelVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> PointsRecordVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> SignVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> TabMineVm(s.androidApplication(), s.get()) }
        viewModel { s, _ -> VipObVm(s.androidApplication()) }
        viewModel { s, _ -> VipPointsVm(s.androidApplication()) }
    }
)
