/*
 * Exposes string entries of one shared commonMain strings .cvr file as StringResource values, each
 * read as an extension property on the ResourceScope receiver. Each public property is a getter
 * that reads .value on a private Lazy, so the first read builds the StringResource and every later
 * read returns that same object. Each StringResource gets an id made of "string:" plus its key,
 * and one ResourceItem with no qualifiers that points at a byte range (offset, size) in the same
 * file path. Properties are independent: reading one never builds another, and no call order is
 * required. The file-level OptIn is needed because the StringResource and ResourceItem
 * constructors called directly below are marked with the library's InternalResourceApi.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * This getter has no backing field, so each read goes to differEditCompleteRes.value and returns
 * the same instance once it has been built. Because ResourceScope is the receiver, the property
 * can only be read on a ResourceScope value or where one is in scope as the receiver.
 */
public val ResourceScope.differEditComplete: StringResource
    get() = differEditCompleteRes.value

public val ResourceScope.differEditHintSearch: StringResource
    get() = differEditHintSearchRes.value

public val ResourceScope.differEditName: StringResource
    get() = differEditNameRes.value

public val ResourceScope.differEditNonOriginNum: StringResource
    get() = differEditNonOriginNumRes.value

public val ResourceScope.differEditOrderNum: StringResource
    get() = differEditOrderNumRes.value

public val ResourceScope.differEditOriginNum: StringResource
    get() = differEditOriginNumRes.value

public val ResourceScope.differEditOriginal: StringResource
    get() = differEditOriginalRes.value

public val ResourceScope.differEditReason: StringResource
    get() = differEditReasonRes.value

public val ResourceScope.differEditTipNum: StringResource
    get() = differEditTipNumRes.value

public val ResourceScope.differEditTipNumName: StringResource
    get() = differEditTipNumNameRes.value

public val ResourceScope.differEditTipSendNum: StringResource
    get() = differEditTipSendNumRes.value

public val ResourceScope.differQueryHintOrderNum: StringResource
    get() = differQueryHintOrderNumRes.value

public val ResourceScope.differQueryItemDifferOrderNum: StringResource
    get() = differQueryItemDifferOrderNumRes.value

public val ResourceScope.differQueryItemOrderNum: StringResource
    get() = differQueryItemOrderNumRes.value

public val ResourceScope.differQueryOrderNum: StringResource
    get() = differQueryOrderNumRes.value

public val ResourceScope.differQueryReset: StringResource
    get() = differQueryResetRes.value

public val ResourceScope.differQuerySearch: StringResource
    get() = differQuerySearchRes.value

public val ResourceScope.differQueryTipNum: StringResource
    get() = differQueryTipNumRes.value

public val ResourceScope.differQueryTipOrderNum: StringResource
    get() = differQueryTipOrderNumRes.value

public val ResourceScope.differQueryTipPrice: StringResource
    get() = differQueryTipPriceRes.value

public val ResourceScope.differQueryTitle: StringResource
    get() = differQueryTitleRes.value

public val ResourceScope.differQueryTotalNumber: StringResource
    get() = differQueryTotalNumberRes.value

public val ResourceScope.differQueryTotalPrice: StringResource
    get() = differQueryTotalPriceRes.value

/**
 * Property names switch from the differ prefix to the difference prefix here. Each getter still
 * reads the Lazy that has the same name plus Res, so renaming one side means renaming the other.
 */
public val ResourceScope.differenceAddAbnormalPleaseInput: StringResource
    get() = differenceAddAbnormalPleaseInputRes.value

public val ResourceScope.differenceAddCountLimit: StringResource
    get() = differenceAddCountLimitRes.value

public val ResourceScope.differenceAddDifferCount: StringResource
    get() = differenceAddDifferCountRes.value

public val ResourceScope.differenceAddKeywordEmpty: StringResource
    get() = differenceAddKeywordEmptyRes.value

public val ResourceScope.differenceAddReason: StringResource
    get() = differenceAddReasonRes.value

public val ResourceScope.differenceAddTitle: StringResource
    get() = differenceAddTitleRes.value

public val ResourceScope.differenceAddZeroMore: StringResource
    get() = differenceAddZeroMoreRes.value

public val ResourceScope.differenceDetailAmount: StringResource
    get() = differenceDetailAmountRes.value

public val ResourceScope.differenceDetailGoodName: StringResource
    get() = differenceDetailGoodNameRes.value

public val ResourceScope.differenceDetailGoodNameReson: StringResource
    get() = differenceDetailGoodNameResonRes.value

public val ResourceScope.differenceDetailGoodNum: StringResource
    get() = differenceDetailGoodNumRes.value

public val ResourceScope.differenceDetailGoodReson: StringResource
    get() = differenceDetailGoodResonRes.value

public val ResourceScope.differenceDetailMoney: StringResource
    get() = differenceDetailMoneyRes.value

public val ResourceScope.differenceDetailTitle: StringResource
    get() = differenceDetailTitleRes.value

public val ResourceScope.differenceDetailTotalAmount: StringResource
    get() = differenceDetailTotalAmountRes.value

public val ResourceScope.differenceDetailTotalMoney: StringResource
    get() = differenceDetailTotalMoneyRes.value

public val ResourceScope.editAvatarTitle: StringResource
    get() = editAvatarTitleRes.value

public val ResourceScope.exitApplication: StringResource
    get() = exitApplicationRes.value

public val ResourceScope.iKnown: StringResource
    get() = iKnownRes.value

public val ResourceScope.known: StringResource
    get() = knownRes.value

public val ResourceScope.listEmptyTips: StringResource
    get() = listEmptyTipsRes.value

public val ResourceScope.listFooterLoading: StringResource
    get() = listFooterLoadingRes.value

public val ResourceScope.listFooterNoMore: StringResource
    get() = listFooterNoMoreRes.value

public val ResourceScope.loginError: StringResource
    get() = loginErrorRes.value

public val ResourceScope.loginTip: StringResource
    get() = loginTipRes.value

public val ResourceScope.loginTipAccount: StringResource
    get() = loginTipAccountRes.value

public val ResourceScope.loginTipAccountInput: StringResource
    get() = loginTipAccountInputRes.value

public val ResourceScope.loginTipPassword: StringResource
    get() = loginTipPasswordRes.value

public val ResourceScope.loginTipPasswordInput: StringResource
    get() = loginTipPasswordInputRes.value

public val ResourceScope.lookAgain: StringResource
    get() = lookAgainRes.value

public val ResourceScope.lookProtocol: StringResource
    get() = lookProtocolRes.value

public val ResourceScope.lookProtocolDetail: StringResource
    get() = lookProtocolDetailRes.value

public val ResourceScope.lookProtocolTitle: StringResource
    get() = lookProtocolTitleRes.value

public val ResourceScope.mainHomeReturn: StringResource
    get() = mainHomeReturnRes.value

public val ResourceScope.mainHomeSend: StringResource
    get() = mainHomeSendRes.value

public val ResourceScope.mainHomeTake: StringResource
    get() = mainHomeTakeRes.value

public val ResourceScope.mainHomeUpdateTime: StringResource
    get() = mainHomeUpdateTimeRes.value

public val ResourceScope.mainNoPermission: StringResource
    get() = mainNoPermissionRes.value

public val ResourceScope.mainTabHome: StringResource
    get() = mainTabHomeRes.value

public val ResourceScope.messageTitle: StringResource
    get() = messageTitleRes.value

public val ResourceScope.mineAlipayMoney: StringResource
    get() = mineAlipayMoneyRes.value

public val ResourceScope.mineCashMoney: StringResource
    get() = mineCashMoneyRes.value

public val ResourceScope.mineCollectionTitle: StringResource
    get() = mineCollectionTitleRes.value

public val ResourceScope.mineCreditMoney: StringResource
    get() = mineCreditMoneyRes.value

public val ResourceScope.mineDeliverLastMonth: StringResource
    get() = mineDeliverLastMonthRes.value

public val ResourceScope.mineDeliverThisMonth: StringResource
    get() = mineDeliverThisMonthRes.value

public val ResourceScope.mineDeliverTitle: StringResource
    get() = mineDeliverTitleRes.value

public val ResourceScope.mineDeliverToday: StringResource
    get() = mineDeliverTodayRes.value

public val ResourceScope.mineDifferMoney: StringResource
    get() = mineDifferMoneyRes.value

public val ResourceScope.mineIsDelivering: StringResource
    get() = mineIsDeliveringRes.value

public val ResourceScope.mineMsgCountMax: StringResource
    get() = mineMsgCountMaxRes.value

public val ResourceScope.mineNeedPickup: StringResource
    get() = mineNeedPickupRes.value

public val ResourceScope.mineTaskTitle: StringResource
    get() = mineTaskTitleRes.value

public val ResourceScope.mineTitle: StringResource
    get() = mineTitleRes.value

public val ResourceScope.mineTotalMoney: StringResource
    get() = mineTotalMoneyRes.value

public val ResourceScope.mineTransferMoney: StringResource
    get() = mineTransferMoneyRes.value

public val ResourceScope.mineUnionpayMoney: StringResource
    get() = mineUnionpayMoneyRes.value

public val ResourceScope.mineWeixinMoney: StringResource
    get() = mineWeixinMoneyRes.value

public val ResourceScope.newPhone: StringResource
    get() = newPhoneRes.value

public val ResourceScope.newPhoneCode: StringResource
    get() = newPhoneCodeRes.value

public val ResourceScope.newPhoneConfirm: StringResource
    get() = newPhoneConfirmRes.value

public val ResourceScope.newPhoneFail: StringResource
    get() = newPhoneFailRes.value

public val ResourceScope.newPhoneGet: StringResource
    get() = newPhoneGetRes.value

public val ResourceScope.newPhoneHint: StringResource
    get() = newPhoneHintRes.value

public val ResourceScope.newPhoneHintCode: StringResource
    get() = newPhoneHintCodeRes.value

public val ResourceScope.newPhoneHintPhone: StringResource
    get() = newPhoneHintPhoneRes.value

public val ResourceScope.newPhoneSend: StringResource
    get() = newPhoneSendRes.value

public val ResourceScope.newPhoneSendAgain: StringResource
    get() = newPhoneSendAgainRes.value

/**
 * This Lazy is private at top level, so only code in this file can reach it, which in practice
 * means the differEditComplete getter. The lazy block runs on the first .value read and its result
 * is kept. Kotlin's default lazy mode synchronizes that first run, so first reads from several
 * threads at once still produce one instance.
 */
private val differEditCompleteRes: Lazy<StringResource> = lazy {
    // The arguments are passed by name. The id is the key prefixed with "string:", and items is a
    // set holding a single ResourceItem. With one item and an empty qualifiers set, no alternate
    // entry exists for any locale or theme to select. Worked range: the entry starts at offset
    // 5562 with size 44, so 5606 is the first byte past it and it covers bytes 5562 to 5605. The
    // next entry starts at 5607, one byte later.
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_complete",
        key = "differ_edit_complete",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5562,
                	size = 44,
                ),
                
            ),
    )
}

/**
 * For differ_edit_hint_search, 5607 + 67 = 5674 is the first byte past the range, so the range
 * covers 5607 to 5673. The next entry, differ_edit_name, starts at 5675, one byte after that end.
 */
private val differEditHintSearchRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_hint_search",
        key = "differ_edit_hint_search",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5607,
                	size = 67,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5675 to 5710, which is 36 bytes. In this differ_edit run each range starts one byte
 * after the previous one ends. For example, byte 5711 lies between this entry and the next one at
 * 5712.
 */
private val differEditNameRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_name",
        key = "differ_edit_name",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5675,
                	size = 36,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5712 to 5765, which is 54 bytes. Each offset is an absolute position in the shared
 * file, written as its own literal. No offset is computed from a neighbour's offset or size, so a
 * changed size here does not move any other entry's offset literal.
 */
private val differEditNonOriginNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_non_origin_num",
        key = "differ_edit_non_origin_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5712,
                	size = 54,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5767 to 5811 (5767 + 45 − 1). The key and the id differ only by the "string:"
 * prefix, the same as in every entry in this file.
 */
private val differEditOrderNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_order_num",
        key = "differ_edit_order_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5767,
                	size = 45,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5813 to 5854 (5813 + 42 − 1), ending one byte before differ_edit_original at 5856.
 */
private val differEditOriginNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_origin_num",
        key = "differ_edit_origin_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5813,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5856 to 5911, which is 56 bytes. The key differ_edit_original maps to the property
 * differEditOriginal, not to any of the origin_num entries, despite the similar names.
 */
private val differEditOriginalRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_original",
        key = "differ_edit_original",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5856,
                	size = 56,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5913 to 5954 (5913 + 42 − 1). The next range in byte order, at 5956, belongs to
 * differ_edit_tip_num_name, which is declared after differ_edit_tip_num below.
 */
private val differEditReasonRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_reason",
        key = "differ_edit_reason",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5913,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * This entry is declared before differEditTipNumNameRes but its bytes come after it. That entry
 * ends at 6007 because 5956 + 52 = 6008, and this one starts at 6009 and covers 6009 to 6043 (size
 * 35). Declaration order here is not byte order, so find each entry by its own offset.
 */
private val differEditTipNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_tip_num",
        key = "differ_edit_tip_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6009,
                	size = 35,
                ),
                
            ),
    )
}

/**
 * Covers bytes 5956 to 6007 (5956 + 52 − 1). It sits before differ_edit_tip_num in the file even
 * though it is declared after it.
 */
private val differEditTipNumNameRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_tip_num_name",
        key = "differ_edit_tip_num_name",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 5956,
                	size = 52,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6045 to 6092 (6045 + 48 − 1), starting one byte after differ_edit_tip_num ends at
 * 6043.
 */
private val differEditTipSendNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_edit_tip_send_num",
        key = "differ_edit_tip_send_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6045,
                	size = 48,
                ),
                
            ),
    )
}

private val differQueryCostRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_cost",
        key = "differ_query_cost",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6094,
                	size = 53,
                ),
                
            ),
    )
}

private val differQueryCountRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_count",
        key = "differ_query_count",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6148,
                	size = 54,
                ),
                
            ),
    )
}

private val differQueryEndTimeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_end_time",
        key = "differ_query_end_time",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6203,
                	size = 45,
                ),
                
            ),
    )
}

private val differQueryHeadTipRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_head_tip",
        key = "differ_query_head_tip",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6249,
                	size = 73,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6323 to 6381 (6323 + 59 − 1). Offsets keep rising through the differ_query entries
 * that have public getters, but they are not contiguous with the differ_edit run, which ends at
 * 6092.
 */
private val differQueryHintOrderNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_hint_order_num",
        key = "differ_query_hint_order_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6323,
                	size = 59,
                ),
                
            ),
    )
}

private val differQueryItemDetailRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_item_detail",
        key = "differ_query_item_detail",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6383,
                	size = 48,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6432 to 6493, which is 62 bytes. Byte 6494 lies between this range and
 * differ_query_item_order_num at 6495.
 */
private val differQueryItemDifferOrderNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_item_differ_order_num",
        key = "differ_query_item_differ_order_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6432,
                	size = 62,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6495 to 6545 (6495 + 51 − 1).
 */
private val differQueryItemOrderNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_item_order_num",
        key = "differ_query_item_order_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6495,
                	size = 51,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6547 to 6588 (6547 + 42 − 1), ending one byte before differ_query_reset at 6590.
 */
private val differQueryOrderNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_order_num",
        key = "differ_query_order_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6547,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6590 to 6623, which is 34 bytes, one of the shorter entries in the differ_query
 * group.
 */
private val differQueryResetRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_reset",
        key = "differ_query_reset",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6590,
                	size = 34,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6625 to 6659 (6625 + 35 − 1).
 */
private val differQuerySearchRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_search",
        key = "differ_query_search",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6625,
                	size = 35,
                ),
                
            ),
    )
}

private val differQueryStartTimeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_start_time",
        key = "differ_query_start_time",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6661,
                	size = 47,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6709 to 6744 (6709 + 36 − 1). The next differ_query entry with a getter,
 * differ_query_tip_order_num, starts at 6746.
 */
private val differQueryTipNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_tip_num",
        key = "differ_query_tip_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6709,
                	size = 36,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6746 to 6811, which is 66 bytes, the longest of the differ_query_tip entries. The
 * others are 36 and 38 bytes.
 */
private val differQueryTipOrderNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_tip_order_num",
        key = "differ_query_tip_order_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6746,
                	size = 66,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6813 to 6850 (6813 + 38 − 1).
 */
private val differQueryTipPriceRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_tip_price",
        key = "differ_query_tip_price",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6813,
                	size = 38,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6852 to 6893 (6852 + 42 − 1).
 */
private val differQueryTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_title",
        key = "differ_query_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6852,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6895 to 6947 (6895 + 53 − 1), leaving byte 6948 before differ_query_total_price.
 */
private val differQueryTotalNumberRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_total_number",
        key = "differ_query_total_number",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6895,
                	size = 53,
                ),
                
            ),
    )
}

/**
 * Covers bytes 6949 to 7000 (6949 + 52 − 1). The difference_add run then begins at 7002.
 */
private val differQueryTotalPriceRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:differ_query_total_price",
        key = "differ_query_total_price",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 6949,
                	size = 52,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7002 to 7105, which is 104 bytes, the largest size among the difference_add
 * entries. The others range from 44 to 66 bytes.
 */
private val differenceAddAbnormalPleaseInputRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_abnormal_please_input",
        key = "difference_add_abnormal_please_input",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7002,
                	size = 104,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7107 to 7172 (7107 + 66 − 1).
 */
private val differenceAddCountLimitRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_count_limit",
        key = "difference_add_count_limit",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7107,
                	size = 66,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7174 to 7236 (7174 + 63 − 1).
 */
private val differenceAddDifferCountRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_differ_count",
        key = "difference_add_differ_count",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7174,
                	size = 63,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7238 to 7293 (7238 + 56 − 1).
 */
private val differenceAddKeywordEmptyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_keyword_empty",
        key = "difference_add_keyword_empty",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7238,
                	size = 56,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7295 to 7343, which is 49 bytes.
 */
private val differenceAddReasonRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_reason",
        key = "difference_add_reason",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7295,
                	size = 49,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7345 to 7388 (7345 + 44 − 1).
 */
private val differenceAddTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_title",
        key = "difference_add_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7345,
                	size = 44,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7390 to 7449 (7390 + 60 − 1). It is the last difference_add entry, both in
 * declaration order and in byte order.
 */
private val differenceAddZeroMoreRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_add_zero_more",
        key = "difference_add_zero_more",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7390,
                	size = 60,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7451 to 7490 (7451 + 40 − 1). In byte order the next entry, at 7492, is
 * difference_detail_good_name_reson, not difference_detail_good_name.
 */
private val differenceDetailAmountRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_amount",
        key = "difference_detail_amount",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7451,
                	size = 40,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7562 to 7608 (7562 + 47 − 1). It follows difference_detail_good_name_reson, which
 * ends at 7560 (7492 + 69 − 1), even though that entry is declared after this one.
 */
private val differenceDetailGoodNameRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_good_name",
        key = "difference_detail_good_name",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7562,
                	size = 47,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7492 to 7560, which is 69 bytes. It is stored before difference_detail_good_name
 * but declared after it. The property keeps the spelling Reson from its key.
 */
private val differenceDetailGoodNameResonRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_good_name_reson",
        key = "difference_detail_good_name_reson",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7492,
                	size = 69,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7610 to 7655 (7610 + 46 − 1).
 */
private val differenceDetailGoodNumRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_good_num",
        key = "difference_detail_good_num",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7610,
                	size = 46,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7657 to 7704 (7657 + 48 − 1). Its key ends in good_reson, and it is a separate
 * entry from good_name_reson.
 */
private val differenceDetailGoodResonRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_good_reson",
        key = "difference_detail_good_reson",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7657,
                	size = 48,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7706 to 7744 (7706 + 39 − 1).
 */
private val differenceDetailMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_money",
        key = "difference_detail_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7706,
                	size = 39,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7746 to 7804, which is 59 bytes.
 */
private val differenceDetailTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_title",
        key = "difference_detail_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7746,
                	size = 59,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7806 to 7863 (7806 + 58 − 1).
 */
private val differenceDetailTotalAmountRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_total_amount",
        key = "difference_detail_total_amount",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7806,
                	size = 58,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7865 to 7921 (7865 + 57 − 1). This is the last difference_detail entry before
 * edit_avatar_title at 7923.
 */
private val differenceDetailTotalMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:difference_detail_total_money",
        key = "difference_detail_total_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7865,
                	size = 57,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7923 to 7967 (7923 + 45 − 1).
 */
private val editAvatarTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:edit_avatar_title",
        key = "edit_avatar_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7923,
                	size = 45,
                ),
                
            ),
    )
}

/**
 * Covers bytes 7969 to 8008 (7969 + 40 − 1).
 */
private val exitApplicationRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:exit_application",
        key = "exit_application",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 7969,
                	size = 40,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8010 to 8040, which is 31 bytes. This entry is separate from the known entry
 * declared next, with its own key and range.
 */
private val iKnownRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:i_known",
        key = "i_known",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8010,
                	size = 31,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8042 to 8066. Its size of 25 ties with login_tip for the smallest size in this
 * file.
 */
private val knownRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:known",
        key = "known",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8042,
                	size = 25,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8068 to 8114 (8068 + 47 − 1).
 */
private val listEmptyTipsRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:list_empty_tips",
        key = "list_empty_tips",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8068,
                	size = 47,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8116 to 8166 (8116 + 51 − 1).
 */
private val listFooterLoadingRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:list_footer_loading",
        key = "list_footer_loading",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8116,
                	size = 51,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8168 to 8222 (8168 + 55 − 1).
 */
private val listFooterNoMoreRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:list_footer_no_more",
        key = "list_footer_no_more",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8168,
                	size = 55,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8224 to 8278 (8224 + 55 − 1). The next entry in byte order, at 8280, is
 * login_tip_account_input, not login_tip.
 */
private val loginErrorRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:login_error",
        key = "login_error",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8224,
                	size = 55,
                ),
                
            ),
    )
}

/**
 * This entry is declared first among the login_tip entries but comes last in byte order. The
 * login_tip offsets run 8280, 8332, 8366, 8419 and then 8454, which is this one. It covers 8454 to
 * 8478 (size 25).
 */
private val loginTipRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:login_tip",
        key = "login_tip",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8454,
                	size = 25,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8332 to 8364 (8332 + 33 − 1). It starts right after login_tip_account_input, which
 * ends at 8330 (8280 + 51 − 1).
 */
private val loginTipAccountRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:login_tip_account",
        key = "login_tip_account",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8332,
                	size = 33,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8280 to 8330, which is 51 bytes. It is the first login_tip entry in the file even
 * though it is declared second.
 */
private val loginTipAccountInputRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:login_tip_account_input",
        key = "login_tip_account_input",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8280,
                	size = 51,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8419 to 8452 (8419 + 34 − 1). It sits after login_tip_password_input, which ends at
 * 8417 (8366 + 52 − 1).
 */
private val loginTipPasswordRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:login_tip_password",
        key = "login_tip_password",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8419,
                	size = 34,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8366 to 8417 (8366 + 52 − 1). It is stored before login_tip_password but declared
 * after it.
 */
private val loginTipPasswordInputRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:login_tip_password_input",
        key = "login_tip_password_input",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8366,
                	size = 52,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8480 to 8513 (8480 + 34 − 1). It starts one byte after login_tip ends at 8478.
 */
private val lookAgainRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:look_again",
        key = "look_again",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8480,
                	size = 34,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8764 to 8800 (8764 + 37 − 1). It is declared first of the look_protocol entries but
 * stored last, after look_protocol_title ends at 8762 (8648 + 115 − 1).
 */
private val lookProtocolRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:look_protocol",
        key = "look_protocol",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8764,
                	size = 37,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8515 to 8646. Its size of 132 is the largest of any entry here, and it is the first
 * look_protocol entry in byte order.
 */
private val lookProtocolDetailRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:look_protocol_detail",
        key = "look_protocol_detail",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8515,
                	size = 132,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8648 to 8762 (8648 + 115 − 1), the second largest size here after
 * look_protocol_detail.
 */
private val lookProtocolTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:look_protocol_title",
        key = "look_protocol_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8648,
                	size = 115,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8802 to 8841 (8802 + 40 − 1).
 */
private val mainHomeReturnRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:main_home_return",
        key = "main_home_return",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8802,
                	size = 40,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8843 to 8876 (8843 + 34 − 1).
 */
private val mainHomeSendRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:main_home_send",
        key = "main_home_send",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8843,
                	size = 34,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8878 to 8911 (8878 + 34 − 1). Its size matches main_home_send, but the ranges do
 * not overlap.
 */
private val mainHomeTakeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:main_home_take",
        key = "main_home_take",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8878,
                	size = 34,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8913 to 8961 (8913 + 49 − 1).
 */
private val mainHomeUpdateTimeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:main_home_update_time",
        key = "main_home_update_time",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8913,
                	size = 49,
                ),
                
            ),
    )
}

/**
 * Covers bytes 8963 to 9004 (8963 + 42 − 1).
 */
private val mainNoPermissionRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:main_no_permission",
        key = "main_no_permission",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 8963,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9006 to 9034, which is 29 bytes.
 */
private val mainTabHomeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:main_tab_home",
        key = "main_tab_home",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9006,
                	size = 29,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9036 to 9064 (9036 + 29 − 1).
 */
private val messageTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:message_title",
        key = "message_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9036,
                	size = 29,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9066 to 9102 (9066 + 37 − 1). It is the first mine entry, and the mine entries
 * appear in the file in the same order they are declared.
 */
private val mineAlipayMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_alipay_money",
        key = "mine_alipay_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9066,
                	size = 37,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9104 to 9134 (9104 + 31 − 1).
 */
private val mineCashMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_cash_money",
        key = "mine_cash_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9104,
                	size = 31,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9136 to 9180 (9136 + 45 − 1).
 */
private val mineCollectionTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_collection_title",
        key = "mine_collection_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9136,
                	size = 45,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9182 to 9214 (9182 + 33 − 1).
 */
private val mineCreditMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_credit_money",
        key = "mine_credit_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9182,
                	size = 33,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9216 to 9262 (9216 + 47 − 1).
 */
private val mineDeliverLastMonthRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_deliver_last_month",
        key = "mine_deliver_last_month",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9216,
                	size = 47,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9264 to 9310. It has the same 47-byte size as mine_deliver_last_month and starts
 * one byte after that entry ends.
 */
private val mineDeliverThisMonthRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_deliver_this_month",
        key = "mine_deliver_this_month",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9264,
                	size = 47,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9312 to 9353 (9312 + 42 − 1).
 */
private val mineDeliverTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_deliver_title",
        key = "mine_deliver_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9312,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9355 to 9396 (9355 + 42 − 1).
 */
private val mineDeliverTodayRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_deliver_today",
        key = "mine_deliver_today",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9355,
                	size = 42,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9398 to 9438 (9398 + 41 − 1).
 */
private val mineDifferMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_differ_money",
        key = "mine_differ_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9398,
                	size = 41,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9440 to 9477 (9440 + 38 − 1).
 */
private val mineIsDeliveringRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_is_delivering",
        key = "mine_is_delivering",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9440,
                	size = 38,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9479 to 9508, which is 30 bytes.
 */
private val mineMsgCountMaxRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_msg_count_max",
        key = "mine_msg_count_max",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9479,
                	size = 30,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9510 to 9545 (9510 + 36 − 1).
 */
private val mineNeedPickupRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_need_pickup",
        key = "mine_need_pickup",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9510,
                	size = 36,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9547 to 9585 (9547 + 39 − 1).
 */
private val mineTaskTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_task_title",
        key = "mine_task_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9547,
                	size = 39,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9587 to 9612. Its size of 26 is the smallest among the mine entries.
 */
private val mineTitleRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_title",
        key = "mine_title",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9587,
                	size = 26,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9614 to 9657 (9614 + 44 − 1).
 */
private val mineTotalMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_total_money",
        key = "mine_total_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9614,
                	size = 44,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9659 to 9693 (9659 + 35 − 1).
 */
private val mineTransferMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_transfer_money",
        key = "mine_transfer_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9659,
                	size = 35,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9695 to 9729 (9695 + 35 − 1).
 */
private val mineUnionpayMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_unionpay_money",
        key = "mine_unionpay_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9695,
                	size = 35,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9731 to 9763 (9731 + 33 − 1). It is the last mine entry; new_phone_code follows at
 * 9765.
 */
private val mineWeixinMoneyRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:mine_weixin_money",
        key = "mine_weixin_money",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9731,
                	size = 33,
                ),
                
            ),
    )
}

/**
 * Covers bytes 10417 to 10449 (10417 + 33 − 1). This is the highest offset of any entry in this
 * file, even though it is declared first among the new_phone entries.
 */
private val newPhoneRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone",
        key = "new_phone",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10417,
                	size = 33,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9765 to 9798 (9765 + 34 − 1). It is the first new_phone entry in byte order and
 * starts one byte after mine_weixin_money ends.
 */
private val newPhoneCodeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_code",
        key = "new_phone_code",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9765,
                	size = 34,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9800 to 9832 (9800 + 33 − 1).
 */
private val newPhoneConfirmRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_confirm",
        key = "new_phone_confirm",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9800,
                	size = 33,
                ),
                
            ),
    )
}

private val newPhoneErrorRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_error",
        key = "new_phone_error",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9834,
                	size = 43,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9878 to 9935, which is 58 bytes.
 */
private val newPhoneFailRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_fail",
        key = "new_phone_fail",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9878,
                	size = 58,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9937 to 9977 (9937 + 41 − 1).
 */
private val newPhoneGetRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_get",
        key = "new_phone_get",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9937,
                	size = 41,
                ),
                
            ),
    )
}

/**
 * Covers bytes 10092 to 10177 (10092 + 86 − 1). It is stored after new_phone_hint_code and
 * new_phone_hint_phone, although it is declared before both.
 */
private val newPhoneHintRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_hint",
        key = "new_phone_hint",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10092,
                	size = 86,
                ),
                
            ),
    )
}

/**
 * Covers bytes 9979 to 10029 (9979 + 51 − 1). It is the first of the three new_phone_hint entries
 * in byte order.
 */
private val newPhoneHintCodeRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_hint_code",
        key = "new_phone_hint_code",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 9979,
                	size = 51,
                ),
                
            ),
    )
}

/**
 * Covers bytes 10031 to 10090 (10031 + 60 − 1), ending one byte before new_phone_hint at 10092.
 */
private val newPhoneHintPhoneRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_hint_phone",
        key = "new_phone_hint_phone",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10031,
                	size = 60,
                ),
                
            ),
    )
}

private val newPhoneLimitRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_limit",
        key = "new_phone_limit",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10179,
                	size = 39,
                ),
                
            ),
    )
}

/**
 * Covers bytes 10280 to 10325 (10280 + 46 − 1). It comes right after new_phone_send_again, which
 * ends at 10278 (10219 + 60 − 1).
 */
private val newPhoneSendRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_send",
        key = "new_phone_send",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10280,
                	size = 46,
                ),
                
            ),
    )
}

/**
 * Covers bytes 10219 to 10278, which is 60 bytes. It is stored before new_phone_send even though
 * it is declared after it.
 */
private val newPhoneSendAgainRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_send_again",
        key = "new_phone_send_again",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10219,
                	size = 60,
                ),
                
            ),
    )
}

private val newPhoneSuccessRes: Lazy<StringResource> = lazy {
    org.jetbrains.compose.resources.StringResource(
        id = "string:new_phone_success",
        key = "new_phone_success",
        items =
            setOf(
                ResourceItem(
                	qualifiers = setOf(),
                	path = "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
                	offset = 10327,
                	size = 41,
                ),
                
            ),
    )
}
