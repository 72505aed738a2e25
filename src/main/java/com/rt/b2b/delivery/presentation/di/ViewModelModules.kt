/*
 * Tells Koin how to build each screen and dialog view model from domain sources and use cases.
 * viewModelModule returns a module in which every entry is a factory. So every request for a view
 * model builds a new instance and resolves its constructor arguments through get at that moment,
 * not when the module is loaded. A few view models take other view models as arguments.
 * MainScreenViewModel and LoginScreenViewModel each receive a VersionUpdateDialogViewModel, and
 * CalriTraViewModel receives a SignPageViewModel and a PayLaterDialogViewModel, so those are
 * resolved first. Every type named in a get must have a definition in the loaded Koin graph, or
 * the request for the screen's view model fails.
 */
package com.rt.b2b.delivery.presentation.di

import com.rt.b2b.delivery.domain.model.payment.signsuccess.SignSuccessDomainModel
import com.rt.b2b.delivery.domain.usecase.account.GetCheckCodeUseCase
import com.rt.b2b.delivery.domain.usecase.account.GetMessageSource
import com.rt.b2b.delivery.domain.usecase.account.LoginUseCase
import com.rt.b2b.delivery.domain.usecase.account.LogoutUseCase
import com.rt.b2b.delivery.domain.usecase.account.NewPhoneUseCase
import com.rt.b2b.delivery.domain.usecase.account.NewPwdUseCase
import com.rt.b2b.delivery.domain.usecase.account.UploadUseCase
import com.rt.b2b.delivery.domain.usecase.account.UserSession
import com.rt.b2b.delivery.domain.usecase.account.UserinfoUseCase
import com.rt.b2b.delivery.domain.usecase.account.VerifyCodeUseCase
import com.rt.b2b.delivery.domain.usecase.account.VerifyNameUseCase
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
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderPayResultSource
import com.rt.b2b.delivery.domain.usecase.payment.GetOrderPaySource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayLaterAuditSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayLaterSigningSource
import com.rt.b2b.delivery.domain.usecase.payment.GetPayScanSource
import com.rt.b2b.delivery.domain.usecase.payment.GetQueryPayLaterAuditResultSource
import com.rt.b2b.delivery.domain.usecase.payment.GetSignUpListConfigSource
import com.rt.b2b.delivery.domain.usecase.payment.GetUploadStateSource
import com.rt.b2b.delivery.domain.usecase.sendback.GetReturnGoodsDetailSource
import com.rt.b2b.delivery.domain.usecase.sendback.GetReturnGoodsListSource
import com.rt.b2b.delivery.presentation.screens.account.ImgCutViewModel
import com.rt.b2b.delivery.presentation.screens.account.LoginScreenViewModel
import com.rt.b2b.delivery.presentation.screens.account.MessageScreenModel
import com.rt.b2b.delivery.presentation.screens.account.NewPhoneViewModel
import com.rt.b2b.delivery.presentation.screens.account.NewPwdViewModel
import com.rt.b2b.delivery.presentation.screens.account.PersonInfoViewModel
import com.rt.b2b.delivery.presentation.screens.account.VerifyCodeViewModel
import com.rt.b2b.delivery.presentation.screens.account.VerifyNameViewModel
import com.rt.b2b.delivery.presentation.screens.business.BusinessQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.CollectionQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.DifferDetailViewModel
import com.rt.b2b.delivery.presentation.screens.business.DifferQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.PerformanceQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.ReturnGoodsQueryViewModel
import com.rt.b2b.delivery.presentation.screens.business.SignOrderQueryViewModel
import com.rt.b2b.delivery.presentation.screens.center.CenterScreenViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.DirectSignDialogViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.paylater.PayLaterDialogViewModel
import com.rt.b2b.delivery.presentation.screens.dialog.versionupdate.VersionUpdateDialogViewModel
import com.rt.b2b.delivery.presentation.screens.home.AuditCodeViewModel
import com.rt.b2b.delivery.presentation.screens.home.HomeScreenViewModel
import com.rt.b2b.delivery.presentation.screens.main.MainScreenViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliveryDetailsViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DeliverySearchViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentConfirmViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.DifferentEditViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.ManagerScreenViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.SignWechatViewModel
import com.rt.b2b.delivery.presentation.screens.manager.viewmodel.UploadSignUpViewModel
import com.rt.b2b.delivery.presentation.screens.payment.CalriTraViewModel
import com.rt.b2b.delivery.presentation.screens.payment.SignSuccessViewModel
import com.rt.b2b.delivery.presentation.screens.sendback.ReturnGoodsDetailViewModel
import com.rt.b2b.delivery.presentation.screens.sendback.ReturnGoodsManageViewModel
import com.rt.b2b.delivery.presentation.screens.splash.WelcomeViewModel
import org.koin.dsl.module
import calritra.SignPageViewModel

/**
 * The lambdas inside module only run when their type is requested. A missing or misspelled
 * dependency therefore shows up when that screen first asks for its view model, not when Koin
 * starts.
 */
fun viewModelModule() = module {
    // The type argument of factory is the key callers look up. Since it equals the constructed
    // class, asking for BusinessQueryViewModel by an interface or supertype would not match this
    // entry.
    factory<BusinessQueryViewModel>{ BusinessQueryViewModel(get<GetQueryBusinessSource>())}
    factory<DifferQueryViewModel>{DifferQueryViewModel(get<GetQueryDifferSource>())}
    // VersionUpdateDialogViewModel is defined further down. Order inside the module does not
    // matter, because get runs only when a MainScreenViewModel is created. Since that dialog type
    // is also a factory, each MainScreenViewModel gets its own dialog view model.
    factory<MainScreenViewModel> {
        MainScreenViewModel(get<GetUploadPositionSource>(), get<GetHomePageSource>(), get<VersionUpdateDialogViewModel>())
    }
    factory<HomeScreenViewModel> { HomeScreenViewModel(get<GetHomePageSource>()) }
    // GetTakeStateSource and GetSignUpListConfigSource are also requested by
    // DeliveryDetailsViewModel and DeliverySearchViewModel. GetNeedAuditSource is also requested
    // by DeliverySearchViewModel. get only looks each source up by type, so whether these screens
    // share one instance is decided by how each source is defined, not by these factories.
    factory<ManagerScreenViewModel> {
        ManagerScreenViewModel(get<GetManagerPageSource>(), get<GetSignUpListConfigSource>(), get<GetTakeStateSource>(), get<GetNeedAuditSource>())
    }
    factory<CenterScreenViewModel> { CenterScreenViewModel(get<GetMyPageSource>(), get<GetPayReportSource>()) }
    // The constructor arguments are positional. A new dependency added to DeliveryDetailsViewModel
    // must be added here in the same position, and its type must be resolvable.
    factory<DeliveryDetailsViewModel> {
        DeliveryDetailsViewModel(get<GetDeliveryDetailSource>(), get<GetTakeStateSource>(), get<GetSignUpListConfigSource>())
    }
    factory<DeliverySearchViewModel> {
        DeliverySearchViewModel(get<GetDeliverySearchSource>(), get<GetTakeStateSource>(), get<GetSignUpListConfigSource>(), get<GetNeedAuditSource>())
    }
    // DifferentEditViewModel takes three separate sources in the order entity, config, complete.
    // If two of these ever shared a type, swapping them here would still compile.
    factory<DifferentEditViewModel> {
        DifferentEditViewModel(get<GetDifferentEntitySource>(), get<GetDifferentConfigSource>(), get<GetDifferentCompleteSource>())
    }
    factory<DifferentConfirmViewModel> { DifferentConfirmViewModel(get<GetDifferentConfirmSource>()) }
    // Unlike the other manager view models, UploadSignUpViewModel takes a single
    // ManagerSourceHolder instead of individual sources. Any source it needs must therefore be
    // reachable through that holder.
    factory<UploadSignUpViewModel> { UploadSignUpViewModel(get<ManagerSourceHolder>() ) }
    // The scan, order-pay and pay-result sources are each fetched by type. Each new
    // SignWechatViewModel gets whatever instances the graph returns for them at that time.
    factory<SignWechatViewModel> {
        SignWechatViewModel(get<GetPayScanSource>(), get<GetOrderPaySource>(), get<GetOrderPayResultSource>())
    }
    factory<DifferDetailViewModel> { DifferDetailViewModel(get<GetDifferDetailSource>())}
    // Like MainScreenViewModel, LoginScreenViewModel receives its own freshly built
    // VersionUpdateDialogViewModel. State held in that dialog view model is therefore not shared
    // between the login and main screens.
    factory<LoginScreenViewModel> { LoginScreenViewModel(get<LoginUseCase>(), get<UserSession>(), get<VersionUpdateDialogViewModel>()) }
    factory<DirectSignDialogViewModel> { DirectSignDialogViewModel(get<GetUploadStateSource>()) }
    factory<MessageScreenModel> { MessageScreenModel(get<GetMessageSource>()) }
    // A new PayLaterDialogViewModel is built for every CalriTraViewModel, so pay-later
    // dialog state lasts only as long as that screen's view model. Adding a constructor dependency
    // to either dialog view model means it must also be resolvable here.
    factory<CalriTraViewModel> { CalriTraViewModel(get<SignPageViewModel>(), get<PayLaterDialogViewModel>()) }
    // UserSession is also handed to LoginScreenViewModel and ImgCutViewModel. These screens see
    // the same session object only if its definition yields a single shared instance.
    factory<PersonInfoViewModel> { PersonInfoViewModel(get<UserinfoUseCase>(), get<UserSession>(), get<LogoutUseCase>()) }
    // SignSuccessDomainModel is looked up in the graph like any source, so a definition for it
    // must exist when this view model is requested. The lambda ignores Koin parameters, so a
    // caller cannot pass a model in through this factory.
    factory<SignSuccessViewModel> { SignSuccessViewModel(get<SignSuccessDomainModel>()) }
    // GetHomePageSource is requested here, by HomeScreenViewModel and by MainScreenViewModel.
    // Changing its constructor affects all three screens.
    factory<AuditCodeViewModel> { AuditCodeViewModel(get<GetPickUpCodeSource>(), get<GetHomePageSource>()) }
    factory<ReturnGoodsManageViewModel> { ReturnGoodsManageViewModel(get<GetReturnGoodsListSource>()) }
    factory<ReturnGoodsDetailViewModel> { ReturnGoodsDetailViewModel(get<GetReturnGoodsDetailSource>()) }
    factory<VerifyNameViewModel> { VerifyNameViewModel(get<VerifyNameUseCase>()) }
    // GetCheckCodeUseCase is shared by type with NewPhoneViewModel. In both flows it is paired
    // with a use case specific to that flow, passed as the first argument.
    factory<VerifyCodeViewModel> { VerifyCodeViewModel(get<VerifyCodeUseCase>(), get<GetCheckCodeUseCase>()) }
    factory<PerformanceQueryViewModel> { PerformanceQueryViewModel(get<GetQueryPerformanceSource>()) }
    factory<NewPwdViewModel> { NewPwdViewModel(get<NewPwdUseCase>()) }
    // The argument order here matches VerifyCodeViewModel: flow use case first,
    // GetCheckCodeUseCase second.
    factory<NewPhoneViewModel> { NewPhoneViewModel(get<NewPhoneUseCase>(), get<GetCheckCodeUseCase>()) }
    // ImgCutViewModel combines UploadUseCase with UserSession. It is the third factory in this
    // module that requests the session.
    factory<ImgCutViewModel> { ImgCutViewModel(get<UploadUseCase>(), get<UserSession>()) }
    // Each of the last three query view models needs exactly one source. The dialog,
    // version-update and welcome factories that follow use the same one-factory-per-type pattern,
    // with WelcomeViewModel taking a ManagerRepositoryHolder.
    factory<CollectionQueryViewModel>{ CollectionQueryViewModel(get<GetQueryPaySource>())}
    factory<ReturnGoodsQueryViewModel>{ ReturnGoodsQueryViewModel(get<GetRefundSource>())}
    factory<SignOrderQueryViewModel>{ SignOrderQueryViewModel(get<GetQuerySignOrderSource>())}

    //弹窗
    factory<PayLaterDialogViewModel> { PayLaterDialogViewModel(get<GetPayLaterAuditSource>(), get<GetQueryPayLaterAuditResultSource>(), get<GetPayLaterSigningSource>()) }

    //版本更新
    factory<VersionUpdateDialogViewModel> { VersionUpdateDialogViewModel(get<GetLatestAppMessage>()) }

    //启动页
    factory<WelcomeViewModel> { WelcomeViewModel(get<ManagerRepositoryHolder>()) }
}
