/*
 * Checks AiTempVm's template loading and BaseViewModel.execute against the stub server. loadTemp
 * runs twice, once for a known id and once for an unknown one. waitUntil runs the main looper
 * until both callbacks have fired. execute then makes the raw API call for the unknown id and
 * records the callback events in order.
 */
package com.welsalia.base.arch

import android.os.Looper
import api.AiApi
import com.alrilor.aibeautycamera.data.AiTempData
import com.alrilor.aibeautycamera.vm.AiTempVm
import com.welsalia.base.net.exception.ErrorKind
import com.welsalia.base.net.exception.RetrofitException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

class BaseViewModelTest : AppTest() {

    // execute hands a stub-server answer to the success callback and a server error to the error callback, on the main thread
    @Test
    fun executeDeliversAnswerAndServerErrorToTheirCallbacks() {
        val api = GlobalContext.get().get<AiApi>()
        val vm = AiTempVm(RuntimeEnvironment.getApplication(), api)

        val answers = mutableListOf<AiTempData?>()
        vm.loadTemp("one_img_to_one_img", "p1") { answers += it; assertTrue(Looper.getMainLooper().isCurrentThread) }
        vm.loadTemp("one_img_to_one_img", "no-such-template") { answers += it }
        // The two loads run at the same time, so answers can come in either order; the checks
        // below count values instead of indexing them.
        waitUntil { answers.size == 2 }
        assertEquals("法式复古", answers.single { it != null }!!.name)
        assertEquals(1, answers.count { it == null })

        val events = mutableListOf<Any>()
        vm.execute { api.getTemplateById("no-such-template", "one_img_to_one_img") }
            .onSuccess { events += "success" }.onError { events += it }.onFinally { events += "finally" }
        waitUntil { "finally" in events }
        // Two events, the error and then finally, show that onSuccess never ran for the unknown
        // id.
        assertEquals(2, events.size)
        assertEquals(ErrorKind.SERVER, (events[0] as RetrofitException).kind)
    }
}
