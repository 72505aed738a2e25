/*
 * Registers use cases and data sources with Koin, and makes the user session reachable from code
 * outside the container. deliveryModule() builds a Module in which most entries are singletons,
 * each built on its first request and taking its one dependency from the container by type. Two
 * entries are factories that build new objects from those shared singletons each time. Building
 * the UserSession singleton also stores it in a top-level property, so that property is set only
 * after something resolves UserSession, through Koin injection or
 * DeliveryModules.getUserUseCases(). Koin must be started with this module before that call or any
 * read of the property.
 */
package app.di2

import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.account.GetCheckCodeUseCase
import com.rt.b2b.delivery.domain.usecase.account.GetMessageSource
import com.rt.b2b.delivery.domain.usecase.account.LoginUseCase
import com.rt.b2b.delivery.domain.usecase.account.LogoutUseCase
import com.rt.b2b.delivery.domain.usecase.account.NewPhoneUseCase
import com.rt.b2b.delivery.domain.usecase.account.NewPwdUseCase
import com.rt.b2b.delivery.domain.usecase.account.UploadUseCase
import com.rt.b2b.delivery.domain.usecase.account.UserinfoUseCase
import com.rt.b2b.delivery.domain.usecase.account.VerifyCodeUseCase
import com.rt.b2b.delivery.domain.usecase.account.VerifyNameUseCase
import com.rt.b2b.delivery.domain.usecase.account.UserSession
import com.rt.b2b.delivery.domain.usecase.account.RepositoryHolder
import com.rt.b2b.delivery.domain.usecase.business.GetDifferDetailSource
import com.rt.b2b.delivery.domain.usecase.business.GetQueryBusinessSource
import com.rt.b2b.delivery.domain.usecase.business.GetQueryDifferSource
import com.rt.b2b.delivery.domain.usecase.business.GetQueryPaySource
import com.rt.b2b.delivery.domain.usecase.business.GetQueryPerformanceSource
import com.rt.b2b.delivery.domain.usecase.business.GetQuerySignOrderSource
import com.rt.b2b.delivery.domain.usecase.business.GetRefundSource
import com.rt.b2b.delivery.domain.usecase.center.GetMyPageSource
import com.rt.b2b.delivery.domain.usecase.center.GetPayReportSource
import com.rt.b2b.delivery.domain.usecase.home.GetHomePageSource
import com.rt.b2b.delivery.domain.usecase.home.GetLatestAppMessage
import com.rt.b2b.delivery.domain.usecase.home.GetPickUpCodeSource
import com.rt.b2b.delivery.domain.usecase.home.GetUploadPositionSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDeliveryDetailSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDeliverySearchSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentCompleteSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentConfigSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentConfirmSource
import com.rt.b2b.delivery.domain.usecase.manager.GetDifferentEntitySource
import com.rt.b2b.delivery.domain.usecase.manager.GetManagerPageSource
import com.rt.b2b.delivery.domain.usecase.manager.GetNeedAuditSource
import com.rt.b2b.delivery.domain.usecase.manager.GetTakeStateSource
import com.rt.b2b.delivery.domain.usecase.manager.ManagerRepositoryHolder
import com.rt.b2b.delivery.domain.usecase.manager.ManagerSourceHolder
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderIsCheckSource
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderPayResultSource
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderPaySource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayLaterAuditSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayLaterSigningSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayScanSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayStateSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayTypeListStaticDataSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayWipeTailSource
import com.rt.b2b.delivery.domain.usecase.payment.GetQueryPayLaterAuditResultSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignPageSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadPaySource
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadStateSource
import com.rt.b2b.delivery.domain.usecase.sendback.GetReturnGoodsDetailSource
import com.rt.b2b.delivery.domain.usecase.sendback.GetReturnGoodsListSource
import com.rt.b2b.delivery.domain.usecase.sendback.GetUploadRefundStateSource
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialogViewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import calritra.SignPageViewModel

/**
 * Set when the singleton [UserSession] is first created by [deliveryModule].
 */
lateinit var BDUserUseCaseInstance: UserSession

/**
 * Reaches the signed-in user's session from code that Koin does not build.
 */
object DeliveryModules {
    /** The Koin [UserSession] singleton; resolving it also sets [BDUserUseCaseInstance]. */
    fun getUserUseCases(): UserSession = KoinPlatform.getKoin().get()
}

/**
 * Koin definitions of the delivery use cases and data sources.
 */
fun deliveryModule(): Module = module {
    // A single entry is built once, on its first request, and that same instance goes to every
    // later request from this Koin container. The bare get() resolves the constructor's only
    // argument by the parameter type Kotlin infers. A missing definition therefore fails when the
    // entry is first built, not when the module is loaded.
    single { LoginUseCase(get()) }
    // The also block runs once, when this singleton is first built, and stores it in
    // BDUserUseCaseInstance. Until some caller resolves UserSession, reading that lateinit
    // property throws UninitializedPropertyAccessException.
    single { UserSession(get()).also { BDUserUseCaseInstance = it } }
    single { GetReturnGoodsDetailSource(get()) }
    single { GetReturnGoodsListSource(get()) }
    single { GetDifferDetailSource(get()) }
    single { GetQueryDifferSource(get()) }
    single { GetQueryBusinessSource(get()) }
    single { GetQueryPaySource(get()) }
    single { GetQueryPerformanceSource(get()) }
    single { GetQuerySignOrderSource(get()) }
    single { GetRefundSource(get()) }
    single { GetUploadRefundStateSource(get()) }
    single { ManagerRepositoryHolder(get()) }
    single { GetHomePageSource(get()) }
    single { GetUploadPositionSource(get()) }
    single { GetManagerPageSource(get()) }
    single { GetTakeStateSource(get()) }
    single { GetNeedAuditSource(get()) }
    single { ManagerSourceHolder(get()) }
    single { GetDeliveryDetailSource(get()) }
    single { GetDifferentConfirmSource(get()) }
    single { GetDeliverySearchSource(get()) }
    single { GetMyPageSource(get()) }
    single { GetPayReportSource(get()) }
    single { GetOrderIsCheckSource(get()) }
    single { GetPayLaterAuditSource(get()) }
    single { GetPayLaterSigningSource(get()) }
    single { GetPayScanSource(get()) }
    single { GetPayStateSource(get()) }
    single { GetQueryPayLaterAuditResultSource(get()) }
    single { GetSignUpListConfigSource(get()) }
    // Because this is a singleton, GetSignPageSource and any other consumer share one instance of
    // this static data source.
    single { GetPayTypeListStaticDataSource(get()) }
    single { GetUploadPaySource(get()) }
    single { GetUploadStateSource(get()) }
    // The explicit type argument pins the parameter to the GetPayTypeListStaticDataSource
    // singleton registered just above. Koin resolves lazily, so it would still work if that
    // definition came later in the module.
    single { GetSignPageSource(get<GetPayTypeListStaticDataSource>()) }
    single { GetOrderPaySource(get()) }
    single { GetOrderPayResultSource(get()) }
    single { GetPayWipeTailSource(get()) }
    // A factory builds a new SignPageViewModel on every request, so view model state is never
    // shared between requesters. The two sources it receives are singletons, so every such view
    // model holds the same source objects.
    factory {
        SignPageViewModel(
            get<GetSignPageSource>(),
            get<GetSignUpListConfigSource>()
        )
    }
    // Also a factory, so each request builds a new SignSuccessDomainModel. Seven of its eight
    // arguments are singletons defined in this module. PayLaterDialogViewModel is resolved from
    // the container at that moment, with whatever lifetime its own definition gives it.
    factory {
        SignSuccessDomainModel(
            get<GetSignUpListConfigSource>(),
            get<GetSignPageSource>(),
            get<GetUploadPaySource>(),
            get<GetPayScanSource>(),
            get<GetPayStateSource>(),
            get<GetPayWipeTailSource>(),
            get<PayLaterDialogViewModel>(),
            get<GetOrderIsCheckSource>()
        )
    }
    // The remaining entries are singletons as well. Their place after the factories has no effect
    // on when they are built: that happens on first request.
    single { GetPickUpCodeSource(get()) }
    single { GetDifferentEntitySource(get()) }
    single { GetDifferentConfigSource(get()) }
    single { GetDifferentCompleteSource(get()) }
    single { GetLatestAppMessage(get()) }
    single { GetMessageSource(get()) }
    // The account entries are also singletons, so every consumer of one of these use cases shares
    // a single instance for the life of the container.
    single { VerifyNameUseCase(get()) }
    single { VerifyCodeUseCase(get()) }
    single { GetCheckCodeUseCase(get()) }
    single { UserinfoUseCase(get()) }
    single { NewPwdUseCase(get()) }
    single { NewPhoneUseCase(get()) }
    single { LogoutUseCase(get()) }
    single { UploadUseCase(get()) }
    // RepositoryHolder, like ManagerRepositoryHolder and ManagerSourceHolder above, is a single
    // entry whose constructor takes exactly one dependency resolved by type.
    single { RepositoryHolder(get()) }
}
