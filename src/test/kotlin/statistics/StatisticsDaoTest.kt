/*
 * Walks StatisticsDao through one life cycle of pending events on the app's StatisticsDatabase. It
 * starts and ends with deleteAll, so rows left by other tests can't change the counts.
 */
package statistics

import com.welsalia.statistics.db.StatisticsDatabase
import com.welsalia.statistics.db.entity.StatisticsEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import testsupport.AppTest

class StatisticsDaoTest : AppTest() {

    // insert, pending reads (count cap, by name), update out of pending, delete by id, oldest, all
    @Test
    fun pendingEventsThroughTheDao() = runBlocking {
        val dao = StatisticsDatabase.get(RuntimeEnvironment.getApplication()).statisticsDao()
        dao.deleteAll()
        val open = StatisticsEntity(name = "open", params = """{"tab":"推荐"}""", createTime = 1000)
        val click = StatisticsEntity(name = "click", createTime = 2000)
        val click2 = StatisticsEntity(name = "click", params = "{}", createTime = 3000)
        val ids = listOf(open, click, click2).map { dao.insert(it) }
        val (first, second, third) = ids
        // Ids rise in insertion order, which the ordering checks below rely on.
        assertEquals(ids.sorted(), ids)

        assertEquals(3, dao.countPending())
        // With a cap of 2, only the first two inserted rows come back, compared as whole entities
        // with their given ids.
        assertEquals(listOf(open.copy(id = first), click.copy(id = second)), dao.queryPending(2))
        assertEquals(listOf(second, third), dao.queryByName("click").map { it.id })

        // Setting status to 0 takes the row out of pending, so queryByName then returns only the
        // third click.
        assertEquals(1, dao.updateStatistics(listOf(click.copy(id = second, status = 0))))
        assertEquals(listOf(third), dao.queryByName("click").map { it.id })

        dao.delete(third)
        assertEquals(emptyList<StatisticsEntity>(), dao.queryByName("click"))

        val fourth = dao.insert(StatisticsEntity(name = "pay"))
        // Only fourth stays pending: open, the oldest pending row, is deleted, and the updated
        // click was already out of pending.
        dao.deleteOldest()
        assertEquals(listOf(fourth), dao.queryPending(10).map { it.id })

        dao.deleteAll()
        assertEquals(0, dao.countPending())
    }
}
