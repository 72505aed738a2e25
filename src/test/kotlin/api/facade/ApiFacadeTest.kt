/*
 * Runs the app's data layer against a local stub server under Robolectric. It checks how the
 * remote config is loaded and cached, how the login token is stored and expires, and how server
 * error codes turn into exceptions and bus events. Every test starts from the same setup, in this
 * order: the stub server and proxy, a device id and mobile APN, the Beta environment with empty
 * config caches, then Koin and the platform bootstrap. stop undoes the setup, and each test calls
 * loadConfig first.
 */
package api.facade

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.provider.Settings
import app.debug.AppPrefs
import app.ui.core.MessageEvent
import app.ui.core.ShowToastEvent
import com.rt.b2b.delivery.AppBootstrap
import com.rt.b2b.delivery.AppUtils
import com.rt.b2b.delivery.data.core.exception.BDBusinessException
import com.rt.b2b.delivery.data.core.exception.LoginDisconnectionErrorException
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.dto.account.LoginParam
import com.rt.b2b.delivery.data.remote.dto.account.MessageParam
import com.rt.b2b.delivery.domain.usecase.account.UserSession
import com.rt.b2b.delivery.presentation.di.getEventBus
import com.rt.b2b.delivery.presentation.di.startAppKoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The data layer as App starts it (Koin, then the environments), with the environment switch set
 * to the Test (Beta) environment and the JVM's HTTP proxy naming the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiFacadeTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer().start()
        // The JVM-wide HTTP proxy properties point at the stub, so plain HTTP requests to named
        // hosts reach it instead of the network.
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
        val application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c") // set on every device
        // A mobile network names its APN.
        shadowOf(application.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo).setExtraInfo("cmnet")
        AppUtils.sharedPrefsForPlatformDependencies = application.getSharedPreferences(application.packageName, Context.MODE_PRIVATE)
        // Selects Beta and empties its stored config, and the next line clears the in-memory copy
        // too. With no cached copy to fall back on, each test's first refresh has to fetch from
        // the server.
        AppPrefs.putString("SP_APP_ENV_CHECK_CLASSIFY_ENVIRONMENT", "Beta")
        AppPrefs.putString("SP_CONFIG_CACHE_Beta", "")
        RemoteConfigManager.setCachedConfig(null)
        startAppKoin(isNetLogEnable = false, baseUrl = "") { androidContext(application) }
        AppBootstrap.initPlatform("Online")
    }

    @After
    fun stop() {
        // Stopping Koin lets the next test start it again, since a second start while running
        // fails. Clearing the proxy properties keeps them from reaching other tests in the same
        // JVM.
        stopKoin()
        server.stop()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    private fun loadConfig() {
        val done = CountDownLatch(1)
        // refreshConfig reports through a callback, so the latch blocks until that callback runs.
        // await returns false after 20 seconds, and the assert then fails the test.
        RemoteConfigManager.refreshConfig { done.countDown() }
        assertTrue(done.await(20, TimeUnit.SECONDS))
    }

    /**
     * Both are getters, so each use looks the object up in the Koin started for the current test
     * and no instance is kept from an earlier test.
     */
    private val repository get() = KoinPlatform.getKoin().get<DeliveryRepository>()
    private val session get() = KoinPlatform.getKoin().get<UserSession>()

    @Test
    fun configComesFromTheTestEnvironmentAndIsCached() {
        loadConfig()
        val loginUrl = RemoteConfigManager.validConfig?.payload?.loginUrl
        assertEquals("http://api.staging.example/api/login", loginUrl)
        // The stored copy is written after the callback: wait for it.
        val deadline = System.currentTimeMillis() + 20000
        // Polls every 50 ms until the Beta cache key is not empty. At the deadline the loop just
        // stops, and the asserts that follow then fail.
        while (AppPrefs.getString("SP_CONFIG_CACHE_Beta").isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(50)

        // Server gone and the in-memory copy dropped: the stored copy still answers at once.
        server.stop()
        RemoteConfigManager.setCachedConfig(null)
        var called = false
        // called is checked right after the call with no wait, so the callback must run at once,
        // served from the stored copy while the server is down.
        RemoteConfigManager.refreshConfig { called = true }
        assertTrue(called)
        assertEquals(loginUrl, RemoteConfigManager.validConfig?.payload?.loginUrl)
    }

    @Test
    fun signedLoginIsStoredAndAuthorisesLaterCalls() = runBlocking {
        loadConfig()
        // body!! fails the test at once if the login reply has no body.
        val login = repository.login(LoginParam("driver1", "123456")).body!!
        session.setLoginDto(login)

        // loadUser has to return the token just stored, which shows the login was persisted and
        // not only kept in memory.
        assertEquals(login.token, repository.loadUser()?.token)
        assertTrue(session.isLoggedIn())
        // errorCode 0 is what the test expects from a call that succeeds with the stored login.
        assertEquals(0, repository.sendMessage(MessageParam(session.getUname())).errorCode)
    }

    @Test
    fun expiredTokenLogsOutAndAnnouncesIt() = runBlocking {
        loadConfig()
        session.setLoginDto(repository.login(LoginParam("driver1", "123456")).body!!)
        repository.login(LoginParam("driver1", "123456")) // a new login elsewhere ends this token

        try {
            // The first login's token was replaced by the second login, so this call must throw
            // with code 2001. fail runs only if nothing is thrown.
            repository.sendMessage(MessageParam("driver1"))
            fail("2001 must throw")
        } catch (e: LoginDisconnectionErrorException) {
            assertEquals(2001, e.code)
        }
        // Besides throwing, the failure ends the local session and posts a MessageEvent with the
        // expiry text, and the test waits up to 30 seconds for the first one.
        assertFalse(session.isLoggedIn())
        val event = withTimeout(30_000) { getEventBus().receiveAsFlow(MessageEvent).first() }
        assertEquals("登录已过期，请重新登录", event.msg)
    }

    @Test
    fun otherErrorCodeThrowsBusinessExceptionAndShowsItsText() = runBlocking {
        loadConfig()
        try {
            repository.login(LoginParam("driver1", "wrong"))
            fail("3002 must throw")
        } catch (e: BDBusinessException) {
            // The catch would also take a LoginDisconnectionErrorException, so this check rules
            // that case out for code 3002.
            assertFalse(e is LoginDisconnectionErrorException)
            assertEquals(3002, e.code)
        }
        // first filters on the text, which skips any other toast posted in the meantime. The
        // server's error text arrives as a toast.
        val toast = withTimeout(30_000) { getEventBus().receiveAsFlow(ShowToastEvent).first { it.message == "密码错误" } }
        assertEquals("密码错误", toast.message)
    }
}
