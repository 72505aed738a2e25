/*
 * Reads strings from the compose resources under Robolectric, with no arguments and with one
 * format argument.
 */
package app.strings

import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.AndroidContextProvider
import org.jetbrains.compose.resources.getString
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourcesTest {
    @Before
    fun provideContext() {
        // getString needs an Android context, and the resources library gets one from this content
        // provider. Without it the lookups below cannot run.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java)
    }

    @Test
    fun stringsAreReadFromTheCvrSlices() = runBlocking {
        assertEquals("取消", getString(Res.string.cancel))
        assertEquals("待取货(5)", getString(Res.string.deliveryMangeTabTake, "5"))
        assertEquals("共搜索到3个订单", getString(Res.string.search_count, "3"))
    }
}
