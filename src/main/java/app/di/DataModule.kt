/*
 * Builds the Koin module that wires the app's data layer: six network API clients, a
 * settings-backed account store, and a facade repository that combines them. Each API client wraps
 * an `HttpClient` resolved from the same Koin container, so `HttpClient`, `Settings` and `Json`
 * must be registered elsewhere before these definitions are resolved. The facade is created lazily
 * on its first lookup and pulls in every API client and the account store. The config service is
 * the one definition built eagerly at startup, and it registers itself with `RemoteConfigManager`.
 */
package app.di

import account.AccountStorage
import account.SettingsAccountStorage
import api.facade.ApiFacade
import api.facade.DeliveryRepository
import com.rt.b2b.delivery.data.remote.config.ConfigService
import com.rt.b2b.delivery.data.remote.config.RemoteConfigManager
import com.rt.b2b.delivery.data.remote.net.account.AccountApi
import com.rt.b2b.delivery.data.remote.net.account.AccountService
import com.rt.b2b.delivery.data.remote.net.business.BusinessApi
import com.rt.b2b.delivery.data.remote.net.business.BusinessService
import com.rt.b2b.delivery.data.remote.net.main.MainApi
import com.rt.b2b.delivery.data.remote.net.main.MainNetService
import com.rt.b2b.delivery.data.remote.net.manager.DeliveryDetailsService
import com.rt.b2b.delivery.data.remote.net.manager.ManagerApi
import com.rt.b2b.delivery.data.remote.net.payment.PaymentApi
import com.rt.b2b.delivery.data.remote.net.payment.PaymentNetService
import com.rt.b2b.delivery.data.remote.net.sendback.SendBackApi
import com.rt.b2b.delivery.data.remote.net.sendback.SendbackNetService
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import com.russhwolf.settings.Settings
import kotlinx.serialization.json.Json

fun createModule(): Module = module {
    // Every definition is a singleton.
    single {
        // The cast fixes the type this definition is registered under, so callers must ask for
        // `SendBackApi` and not the concrete `SendbackNetService`; the same holds for each
        // definition below.
        createSendbackService(
            scope = this,
            params = it,
        ) as SendBackApi
    }
    single {
        createBusinessService(
            scope = this,
            params = it,
        ) as BusinessApi
    }
    single {
        createPaymentService(
            scope = this,
            params = it,
        ) as PaymentApi
    }
    single {
        createMainService(
            scope = this,
            params = it,
        ) as MainApi
    }
    single {
        createDeliveryDetailsService(
            scope = this,
            params = it,
        ) as ManagerApi
    }
    single {
        createAccountService(
            scope = this,
            params = it,
        ) as AccountApi
    }
    // Because this definition is built when Koin starts, a missing `HttpClient` makes startup
    // itself fail, rather than the first lookup of `ConfigService`.
    single(createdAtStart = true) {
        createConfigService(
            scope = this,
            params = it,
        ) as ConfigService
    }
    single {
        createUserRepository(
            scope = this,
            params = it,
        ) as AccountStorage
    }
    single {
        // Its first lookup also creates any of the six API singletons and the account storage that
        // have not been built yet.
        createOrderRepository(
            scope = this,
            params = it,
        ) as DeliveryRepository
    }
}

// API Services
private fun createSendbackService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): SendBackApi = SendbackNetService(scope.get<HttpClient>())

/**
 * Like every factory in this module, it ignores the `get()` parameters. All services share one
 * client only if `HttpClient` is itself registered as a singleton.
 */
private fun createBusinessService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): BusinessApi = BusinessService(scope.get<HttpClient>())

private fun createPaymentService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): PaymentApi = PaymentNetService(scope.get<HttpClient>())

private fun createMainService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): MainApi = MainNetService(scope.get<HttpClient>())

private fun createDeliveryDetailsService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): ManagerApi = DeliveryDetailsService(scope.get<HttpClient>())

private fun createAccountService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): AccountApi = AccountService(scope.get<HttpClient>())

private fun createConfigService(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): ConfigService {
    // The instance returned to Koin and the one handed to `RemoteConfigManager` are the same
    // object, so both sides see one service.
    val configService = ConfigService(scope.get<HttpClient>())
    // This registration is a side effect of construction. The definition is created at start, so
    // RemoteConfigManager has its service as soon as Koin is started.
    RemoteConfigManager.setConfigService(configService)
    return configService
}

/**
 * Settings and Json must also be resolvable from the same scope.
 */
private fun createUserRepository(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): AccountStorage = SettingsAccountStorage(scope.get<Settings>(), scope.get<Json>())

/**
 * The facade receives its collaborators through their interface types, so swapping an
 * implementation only means changing its definition above.
 */
private fun createOrderRepository(
    scope: Scope,
    @Suppress("UNUSED_PARAMETER") params: ParametersHolder,
): DeliveryRepository =
    ApiFacade(
        sendbackNetService = scope.get<SendBackApi>(),
        businessService = scope.get<BusinessApi>(),
        mainNetService = scope.get<MainApi>(),
        paymentNetService = scope.get<PaymentApi>(),
        deliveryDetailsService = scope.get<ManagerApi>(),
        accountService = scope.get<AccountApi>(),
        accountKVS = scope.get<AccountStorage>(),
    )
