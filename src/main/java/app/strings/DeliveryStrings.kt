/*
 * Exposes string resources as extension properties on ResourceScope, each backed by a lazy
 * delegate that calls a private factory the first time it is read. Each factory builds a
 * StringResource whose id is its key prefixed with "string:". Its single ResourceItem has an empty
 * qualifier set and points into the same compiled .cvr strings file. A delegate on a top-level
 * extension property is one object stored at file level, so the receiver never affects the result:
 * all scopes share one cached StringResource per property. The file-wide opt-in permits calling
 * the StringResource and ResourceItem constructors, which the library marks internal.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The lazy delegate belongs to the file, not to any receiver, so the ResourceScope on the left is
 * never consulted. Every scope gets the same StringResource, which createAddImageAlbum builds on
 * the first read.
 */
val ResourceScope.addImageAlbum: StringResource by lazy<StringResource> { createAddImageAlbum() }

val ResourceScope.addImageCamera: StringResource by lazy<StringResource> { createAddImageCamera() }

/**
 * Private, so only code in this file can read it. Like the public ones, it builds its
 * StringResource once and then returns the cached object.
 */
private val ResourceScope.addImageWaiting: StringResource by lazy<StringResource> { createAddImageWaiting() }

/**
 * Declared before the pattern entry, yet its slice (190–297) lies after that entry's bytes
 * 145–188. Position in the strings file does not follow declaration order here.
 */
val ResourceScope.afterPayCheckInfo: StringResource by lazy<StringResource> { createAfterPayCheckInfo() }

/**
 * Private. Its 44 bytes start at 145, one byte past addImageWaiting's last byte at 143.
 */
private val ResourceScope.afterPayCheckInfoPattern: StringResource by lazy<StringResource> { createAfterPayCheckInfoPattern() }

/**
 * At 145 bytes this is the longest slice in the file, well ahead of the 108-byte entries. Sizes
 * are byte counts in the file.
 */
val ResourceScope.afterPayConfirm: StringResource by lazy<StringResource> { createAfterPayConfirm() }

/**
 * lazy without a mode argument is synchronized. If two threads race on the first read,
 * createAfterPayFail still runs once and both receive the same object.
 */
val ResourceScope.afterPayFail: StringResource by lazy<StringResource> { createAfterPayFail() }

/**
 * The handle holds one ResourceItem, so there is no second, qualified variant to choose between
 * when it is resolved.
 */
val ResourceScope.afterPayNoWait: StringResource by lazy<StringResource> { createAfterPayNoWait() }

val ResourceScope.afterPaySuccess: StringResource by lazy<StringResource> { createAfterPaySuccess() }

/**
 * Its 21 bytes are second only to cash's 20 as the shortest slice in the file.
 */
val ResourceScope.agree: StringResource by lazy<StringResource> { createAgree() }

/**
 * The property name and the key alipay match exactly, unlike the telvoZa properties further down.
 */
val ResourceScope.alipay: StringResource by lazy<StringResource> { createAlipay() }

val ResourceScope.auditCodeRefresh: StringResource by lazy<StringResource> { createAuditCodeRefresh() }

/**
 * Reading it needs a ResourceScope receiver in reach, even though the value never depends on which
 * scope is used.
 */
val ResourceScope.auditCodeTitle: StringResource by lazy<StringResource> { createAuditCodeTitle() }

val ResourceScope.btnLabelToday: StringResource by lazy<StringResource> { createBtnLabelToday() }

val ResourceScope.btnLabelYesterday: StringResource by lazy<StringResource> { createBtnLabelYesterday() }

/**
 * This opens the run of business_ keys, which occupies bytes 841 through 1402 without
 * interruption.
 */
val ResourceScope.businessAmountClient: StringResource by lazy<StringResource> { createBusinessAmountClient() }

val ResourceScope.businessAmountDelivery: StringResource by lazy<StringResource> { createBusinessAmountDelivery() }

val ResourceScope.businessAmountDifferOrder: StringResource by lazy<StringResource> { createBusinessAmountDifferOrder() }

val ResourceScope.businessQueryCollection: StringResource by lazy<StringResource> { createBusinessQueryCollection() }

/**
 * At 55 bytes this is the longest slice among the business_ entries, which range from 34 to 55.
 */
val ResourceScope.businessQueryDifferOrder: StringResource by lazy<StringResource> { createBusinessQueryDifferOrder() }

/**
 * Private. Its bytes sit between the differ-order query and the performance query.
 */
private val ResourceScope.businessQueryOrder: StringResource by lazy<StringResource> { createBusinessQueryOrder() }

val ResourceScope.businessQueryPerformance: StringResource by lazy<StringResource> { createBusinessQueryPerformance() }

val ResourceScope.businessQueryTitle: StringResource by lazy<StringResource> { createBusinessQueryTitle() }

val ResourceScope.businessQueryType: StringResource by lazy<StringResource> { createBusinessQueryType() }

/**
 * Private. Both the key and the property keep the spelling refesh as written.
 */
private val ResourceScope.businessRefeshDate: StringResource by lazy<StringResource> { createBusinessRefeshDate() }

val ResourceScope.businessTabToday: StringResource by lazy<StringResource> { createBusinessTabToday() }

val ResourceScope.businessTabYesterday: StringResource by lazy<StringResource> { createBusinessTabYesterday() }

/**
 * Its 22-byte slice ends at 1425, and the cargo_detail_ run begins at 1427.
 */
val ResourceScope.cancel: StringResource by lazy<StringResource> { createCancel() }

/**
 * The telvoZa properties read keys prefixed cargo_detail_. The key and id handed to StringResource
 * come from the create function, not from the property name.
 */
val ResourceScope.telvoZaActionSign: StringResource by lazy<StringResource> { createTelvoZaActionSign() }

val ResourceScope.telvoZaActionTake: StringResource by lazy<StringResource> { createTelvoZaActionTake() }

/**
 * The lambda is wrapped over lines only for width. It behaves exactly as the one-line lazy
 * declarations do.
 */
val ResourceScope.telvoZaItemCargoIdTitle: StringResource by lazy<StringResource> {
        createTelvoZaItemCargoIdTitle()
    }

val ResourceScope.telvoZaItemCargoNameTitle: StringResource by lazy<StringResource> {
        createTelvoZaItemCargoNameTitle()
    }

val ResourceScope.telvoZaItemOrderIdTitle: StringResource by lazy<StringResource> {
        createTelvoZaItemOrderIdTitle()
    }

val ResourceScope.telvoZaOrderNumber: StringResource by lazy<StringResource> { createTelvoZaOrderNumber() }

/**
 * At 68 bytes this is the longest cargo_detail_ slice; the others run from 38 to 62.
 */
val ResourceScope.telvoZaSearchHint: StringResource by lazy<StringResource> { createTelvoZaSearchHint() }

val ResourceScope.telvoZaTabFirst: StringResource by lazy<StringResource> { createTelvoZaTabFirst() }

val ResourceScope.telvoZaTabSecond: StringResource by lazy<StringResource> { createTelvoZaTabSecond() }

/**
 * Private, so this third tab's resource is reachable only inside this file, while the first and
 * second tabs are public.
 */
private val ResourceScope.telvoZaTabThird: StringResource by lazy<StringResource> { createTelvoZaTabThird() }

val ResourceScope.telvoZaTitle: StringResource by lazy<StringResource> { createTelvoZaTitle() }

/**
 * At 20 bytes this is the shortest slice in the file.
 */
val ResourceScope.cash: StringResource by lazy<StringResource> { createCash() }

/**
 * Its 84-byte slice is shorter than the 92 bytes of the list dialog's own select-one toast
 * declared further down.
 */
val ResourceScope.chooseOrderDialogSelectOneToast: StringResource by lazy<StringResource> {
        createChooseOrderDialogSelectOneToast()
    }

private val ResourceScope.codeScanException: StringResource by lazy<StringResource> { createCodeScanException() }

/**
 * At 108 bytes it ties with afterPayCheckInfo as the second longest slice, behind
 * afterPayConfirm's 145.
 */
val ResourceScope.codeScanPermission: StringResource by lazy<StringResource> { createCodeScanPermission() }

val ResourceScope.codeScanScanning: StringResource by lazy<StringResource> { createCodeScanScanning() }

val ResourceScope.codeScanTitle: StringResource by lazy<StringResource> { createCodeScanTitle() }

val ResourceScope.confirm: StringResource by lazy<StringResource> { createConfirm() }

val ResourceScope.dataUpdateTimeLabel: StringResource by lazy<StringResource> { createDataUpdateTimeLabel() }

val ResourceScope.datepickerDateInputError: StringResource by lazy<StringResource> {
        createDatepickerDateInputError()
    }

val ResourceScope.datepickerLimitDay: StringResource by lazy<StringResource> { createDatepickerLimitDay() }

/**
 * Private. Its slice has the same 64-byte length as the day-limit entry just before it in the
 * file.
 */
private val ResourceScope.datepickerStartEndTip: StringResource by lazy<StringResource> { createDatepickerStartEndTip() }

private val ResourceScope.deliveryManageListDialogSelectAll: StringResource by lazy<StringResource> {
        createDeliveryManageListDialogSelectAll()
    }

val ResourceScope.deliveryManageListDialogSelectCancel: StringResource by lazy<StringResource> {
        createDeliveryManageListDialogSelectCancel()
    }

val ResourceScope.deliveryManageListDialogSelectConfirm: StringResource by lazy<StringResource> {
        createDeliveryManageListDialogSelectConfirm()
    }

/**
 * Private. It is one of the larger slices at 92 bytes, starting right after the select-confirm
 * entry ends at 2787.
 */
private val ResourceScope.deliveryManageListDialogSelectOneToast: StringResource by lazy<StringResource> {
        createDeliveryManageListDialogSelectOneToast()
    }

private val ResourceScope.deliveryManageListDialogSelectReverse: StringResource by lazy<StringResource> {
        createDeliveryManageListDialogSelectReverse()
    }

val ResourceScope.deliveryManageListDialogTakeAllTip: StringResource by lazy<StringResource> {
        createDeliveryManageListDialogTakeAllTip()
    }

val ResourceScope.deliveryManageListItemAddress: StringResource by lazy<StringResource> {
        createDeliveryManageListItemAddress()
    }

val ResourceScope.deliveryManageListItemBoxNonOriginNum: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBoxNonOriginNum()
    }

val ResourceScope.deliveryManageListItemBoxOriginNum: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBoxOriginNum()
    }

val ResourceScope.deliveryManageListItemBoxOutStoreNum: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBoxOutStoreNum()
    }

val ResourceScope.deliveryManageListItemBoxStoreNum: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBoxStoreNum()
    }

val ResourceScope.deliveryManageListItemBtnBrowse: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBtnBrowse()
    }

val ResourceScope.deliveryManageListItemBtnSign: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBtnSign()
    }

val ResourceScope.deliveryManageListItemBtnTake: StringResource by lazy<StringResource> {
        createDeliveryManageListItemBtnTake()
    }

/**
 * Declared before distanceMove, but its bytes 3601–3666 come after distanceMove's 3529–3599.
 */
val ResourceScope.deliveryManageListItemDistance: StringResource by lazy<StringResource> {
        createDeliveryManageListItemDistance()
    }

/**
 * Its slice begins at 3529, directly after the take button's last byte at 3527 and one uncovered
 * byte.
 */
val ResourceScope.deliveryManageListItemDistanceMove: StringResource by lazy<StringResource> {
        createDeliveryManageListItemDistanceMove()
    }

val ResourceScope.deliveryManageListItemEmptyTips: StringResource by lazy<StringResource> {
        createDeliveryManageListItemEmptyTips()
    }

private val ResourceScope.deliveryManageListItemFooterLoading: StringResource by lazy<StringResource> {
        createDeliveryManageListItemFooterLoading()
    }

val ResourceScope.deliveryManageListItemFooterNoMore: StringResource by lazy<StringResource> {
        createDeliveryManageListItemFooterNoMore()
    }

val ResourceScope.deliveryManageListItemHeader: StringResource by lazy<StringResource> {
        createDeliveryManageListItemHeader()
    }

val ResourceScope.deliveryManageListItemOrderId: StringResource by lazy<StringResource> {
        createDeliveryManageListItemOrderId()
    }

val ResourceScope.deliveryManageListItemReceivable: StringResource by lazy<StringResource> {
        createDeliveryManageListItemReceivable()
    }

val ResourceScope.deliveryManageListItemTakeAllTake: StringResource by lazy<StringResource> {
        createDeliveryManageListItemTakeAllTake()
    }

val ResourceScope.deliveryManageListTipNotVerify: StringResource by lazy<StringResource> {
        createDeliveryManageListTipNotVerify()
    }

val ResourceScope.deliveryManageListToastTakeSuccess: StringResource by lazy<StringResource> {
        createDeliveryManageListToastTakeSuccess()
    }

/**
 * Declared first among the search keys, yet its bytes 4529–4566 follow all four search_
 * sub-entries, which start at 4264.
 */
val ResourceScope.deliveryManageSearch: StringResource by lazy<StringResource> { createDeliveryManageSearch() }

val ResourceScope.deliveryManageSearchEmptyDialogConfirm: StringResource by lazy<StringResource> {
        createDeliveryManageSearchEmptyDialogConfirm()
    }

val ResourceScope.deliveryManageSearchEmptyDialogTip: StringResource by lazy<StringResource> {
        createDeliveryManageSearchEmptyDialogTip()
    }

val ResourceScope.deliveryManageSearchEmptyTip: StringResource by lazy<StringResource> {
        createDeliveryManageSearchEmptyTip()
    }

/**
 * The search hint ends at 4527, and the plain delivery_manage_search slice starts at 4529.
 */
val ResourceScope.deliveryManageSearchHint: StringResource by lazy<StringResource> { createDeliveryManageSearchHint() }

/**
 * Keys in this group are spelled delivery_mange_, and the properties keep that spelling.
 */
val ResourceScope.deliveryMangeNavigationInstallTip: StringResource by lazy<StringResource> {
        createDeliveryMangeNavigationInstallTip()
    }

val ResourceScope.deliveryMangePhoneEmptyToast: StringResource by lazy<StringResource> {
        createDeliveryMangePhoneEmptyToast()
    }

val ResourceScope.deliveryMangePositionError: StringResource by lazy<StringResource> {
        createDeliveryMangePositionError()
    }

val ResourceScope.deliveryMangeTabSend: StringResource by lazy<StringResource> { createDeliveryMangeTabSend() }

/**
 * Same 51-byte length as the send tab; the two slices start at 4769 and 4821.
 */
val ResourceScope.deliveryMangeTabTake: StringResource by lazy<StringResource> { createDeliveryMangeTabTake() }

val ResourceScope.deliveryMangeTitle: StringResource by lazy<StringResource> { createDeliveryMangeTitle() }

val ResourceScope.deliverySearchTitle: StringResource by lazy<StringResource> { createDeliverySearchTitle() }

val ResourceScope.differConfirmDifferNum: StringResource by lazy<StringResource> { createDifferConfirmDifferNum() }

val ResourceScope.differConfirmDifferPrice: StringResource by lazy<StringResource> { createDifferConfirmDifferPrice() }

val ResourceScope.differConfirmItemName: StringResource by lazy<StringResource> { createDifferConfirmItemName() }

val ResourceScope.differConfirmItemNum: StringResource by lazy<StringResource> { createDifferConfirmItemNum() }

/**
 * Next and Prev both take 39 bytes, at 5163 and 5252.
 */
val ResourceScope.differConfirmNext: StringResource by lazy<StringResource> { createDifferConfirmNext() }

val ResourceScope.differConfirmOrderNum: StringResource by lazy<StringResource> { createDifferConfirmOrderNum() }

val ResourceScope.differConfirmPrev: StringResource by lazy<StringResource> { createDifferConfirmPrev() }

/**
 * tip_num's bytes 5348–5385 lie after tip_num_name's 5292–5346, the reverse of the declaration
 * order here.
 */
val ResourceScope.differConfirmTipNum: StringResource by lazy<StringResource> { createDifferConfirmTipNum() }

val ResourceScope.differConfirmTipNumName: StringResource by lazy<StringResource> { createDifferConfirmTipNumName() }

val ResourceScope.differConfirmTitle: StringResource by lazy<StringResource> { createDifferConfirmTitle() }

val ResourceScope.differEditAdd: StringResource by lazy<StringResource> { createDifferEditAdd() }

val ResourceScope.differEditBarcode: StringResource by lazy<StringResource> { createDifferEditBarcode() }

/**
 * Private. Its slice ends at 5560, the last byte of the unbroken run that starts at offset 10.
 */
private val ResourceScope.differEditChooseReason: StringResource by lazy<StringResource> { createDifferEditChooseReason() }

/**
 * Its slice starts at 17904, far past 5561. No property in this file names any byte between 5561
 * and 17787.
 */
val ResourceScope.differenceAddInvalidCount: StringResource by lazy<StringResource> { createDifferenceAddInvalidCount() }

/**
 * Declared last, but its bytes 17788–17833 come before invalidCount's 17904.
 */
val ResourceScope.detailFooterText: StringResource by lazy<StringResource> { createDetailFooterText() }

// Each resource points at its (offset, size) slice of the common strings file.
private fun createAddImageAlbum(): StringResource =
    StringResource("string:add_image_album", "add_image_album",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 10L, 51L)))

/**
 * Covers bytes 62–93: 62 + 32 = 94 is one past the end, and addImageWaiting starts at 95. Sorted
 * by offset, every slice from 10 up to the one ending at 5560 is followed by the next after
 * exactly one uncovered byte.
 */
private fun createAddImageCamera(): StringResource =
    StringResource("string:add_image_camera", "add_image_camera",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 62L, 32L)))

/**
 * 95 + 49 = 144, so the slice ends at 143 and the pattern entry starts at 145.
 */
private fun createAddImageWaiting(): StringResource =
    StringResource("string:add_image_waiting", "add_image_waiting",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 95L, 49L)))

/**
 * 190 + 108 = 298, so afterPayConfirm at 299 is its neighbour by offset. The pattern entry sits
 * before it at 145–188.
 */
private fun createAfterPayCheckInfo(): StringResource =
    StringResource("string:after_pay_check_info", "after_pay_check_info",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 190L, 108L)))

/**
 * 145 + 44 = 189. The next slice by offset is afterPayCheckInfo at 190, not the next function in
 * this file.
 */
private fun createAfterPayCheckInfoPattern(): StringResource =
    StringResource("string:after_pay_check_info_pattern", "after_pay_check_info_pattern",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 145L, 44L)))

/**
 * 299 + 145 = 444, so the slice ends at 443 and afterPayFail begins at 445.
 */
private fun createAfterPayConfirm(): StringResource =
    StringResource("string:after_pay_confirm", "after_pay_confirm",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 299L, 145L)))

/**
 * 445 + 86 = 531, one short of afterPayNoWait's start at 532.
 */
private fun createAfterPayFail(): StringResource =
    StringResource("string:after_pay_fail", "after_pay_fail",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 445L, 86L)))

/**
 * 532 + 73 = 605, so the slice ends at 604 and afterPaySuccess follows at 606.
 */
private fun createAfterPayNoWait(): StringResource =
    StringResource("string:after_pay_no_wait", "after_pay_no_wait",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 532L, 73L)))

/**
 * 606 + 45 = 651, so the slice ends at 650 and agree starts at 652.
 */
private fun createAfterPaySuccess(): StringResource =
    StringResource("string:after_pay_success", "after_pay_success",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 606L, 45L)))

/**
 * Bytes 652–672. The alipay slice follows at 674.
 */
private fun createAgree(): StringResource =
    StringResource("string:agree", "agree",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 652L, 21L)))

/**
 * 674 + 26 = 700, so the slice ends at 699 and the refresh entry starts at 701.
 */
private fun createAlipay(): StringResource =
    StringResource("string:alipay", "alipay",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 674L, 26L)))

/**
 * 701 + 34 = 735. The audit title slice at 736 follows.
 */
private fun createAuditCodeRefresh(): StringResource =
    StringResource("string:audit_code_refresh", "audit_code_refresh",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 701L, 34L)))

/**
 * 736 + 36 = 772. btn_label_today begins at 773.
 */
private fun createAuditCodeTitle(): StringResource =
    StringResource("string:audit_code_title", "audit_code_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 736L, 36L)))

/**
 * Covers bytes 773–803, four bytes shorter than the yesterday label.
 */
private fun createBtnLabelToday(): StringResource =
    StringResource("string:btn_label_today", "btn_label_today",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 773L, 31L)))

/**
 * 805 + 35 = 840. business_amount_client begins at 841.
 */
private fun createBtnLabelYesterday(): StringResource =
    StringResource("string:btn_label_yesterday", "btn_label_yesterday",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 805L, 35L)))

/**
 * Covers bytes 841–882.
 */
private fun createBusinessAmountClient(): StringResource =
    StringResource("string:business_amount_client", "business_amount_client",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 841L, 42L)))

/**
 * 884 + 44 = 928, so the slice ends at 927 and the differ-order amount starts at 929.
 */
private fun createBusinessAmountDelivery(): StringResource =
    StringResource("string:business_amount_delivery", "business_amount_delivery",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 884L, 44L)))

/**
 * Covers bytes 929–980.
 */
private fun createBusinessAmountDifferOrder(): StringResource =
    StringResource("string:business_amount_differ_order", "business_amount_differ_order",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 929L, 52L)))

/**
 * 982 + 49 = 1031, so the slice ends at 1030 and the next one starts at 1032.
 */
private fun createBusinessQueryCollection(): StringResource =
    StringResource("string:business_query_collection", "business_query_collection",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 982L, 49L)))

/**
 * Covers bytes 1032–1086.
 */
private fun createBusinessQueryDifferOrder(): StringResource =
    StringResource("string:business_query_differ_order", "business_query_differ_order",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1032L, 55L)))

/**
 * 1088 + 52 = 1140. The performance query starts at 1141.
 */
private fun createBusinessQueryOrder(): StringResource =
    StringResource("string:business_query_order", "business_query_order",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1088L, 52L)))

/**
 * Covers bytes 1141–1190.
 */
private fun createBusinessQueryPerformance(): StringResource =
    StringResource("string:business_query_performance", "business_query_performance",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1141L, 50L)))

/**
 * 1192 + 44 = 1236, so the slice ends at 1235.
 */
private fun createBusinessQueryTitle(): StringResource =
    StringResource("string:business_query_title", "business_query_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1192L, 44L)))

/**
 * Covers bytes 1237–1279.
 */
private fun createBusinessQueryType(): StringResource =
    StringResource("string:business_query_type", "business_query_type",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1237L, 43L)))

/**
 * The id and key both carry refesh exactly as written. The slice covers bytes 1281–1328.
 */
private fun createBusinessRefeshDate(): StringResource =
    StringResource("string:business_refesh_date", "business_refesh_date",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1281L, 48L)))

/**
 * 1330 + 34 = 1364, so the slice ends at 1363.
 */
private fun createBusinessTabToday(): StringResource =
    StringResource("string:business_tab_today", "business_tab_today",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1330L, 34L)))

/**
 * 1365 + 38 = 1403, so the slice ends at 1402 and closes the business_ run.
 */
private fun createBusinessTabYesterday(): StringResource =
    StringResource("string:business_tab_yesterday", "business_tab_yesterday",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1365L, 38L)))

/**
 * 1404 + 22 = 1426, so the slice ends at 1425 and the first cargo_detail_ slice starts at 1427.
 */
private fun createCancel(): StringResource =
    StringResource("string:cancel", "cancel",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1404L, 22L)))

/**
 * The key passed here is cargo_detail_action_sign, and only these literals reach StringResource.
 * The slice covers bytes 1427–1466.
 */
private fun createTelvoZaActionSign(): StringResource =
    StringResource("string:cargo_detail_action_sign", "cargo_detail_action_sign",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1427L, 40L)))

/**
 * 1468 + 40 = 1508, matching the sign action's 40-byte length.
 */
private fun createTelvoZaActionTake(): StringResource =
    StringResource("string:cargo_detail_action_take", "cargo_detail_action_take",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1468L, 40L)))

/**
 * Covers bytes 1509–1564.
 */
private fun createTelvoZaItemCargoIdTitle(): StringResource =
    StringResource("string:cargo_detail_item_cargo_id_title", "cargo_detail_item_cargo_id_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1509L, 56L)))

/**
 * 1566 + 58 = 1624, so the slice ends at 1623.
 */
private fun createTelvoZaItemCargoNameTitle(): StringResource =
    StringResource("string:cargo_detail_item_cargo_name_title", "cargo_detail_item_cargo_name_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1566L, 58L)))

/**
 * Covers bytes 1625–1684, the longest of the three item titles (56, 58 and 60 bytes).
 */
private fun createTelvoZaItemOrderIdTitle(): StringResource =
    StringResource("string:cargo_detail_item_order_id_title", "cargo_detail_item_order_id_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1625L, 60L)))

/**
 * 1686 + 49 = 1735, so the slice ends at 1734.
 */
private fun createTelvoZaOrderNumber(): StringResource =
    StringResource("string:cargo_detail_order_number", "cargo_detail_order_number",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1686L, 49L)))

/**
 * Covers bytes 1736–1803.
 */
private fun createTelvoZaSearchHint(): StringResource =
    StringResource("string:cargo_detail_search_hint", "cargo_detail_search_hint",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1736L, 68L)))

/**
 * 1805 + 62 = 1867, so the slice ends at 1866.
 */
private fun createTelvoZaTabFirst(): StringResource =
    StringResource("string:cargo_detail_tab_first", "cargo_detail_tab_first",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1805L, 62L)))

/**
 * Covers bytes 1868–1906.
 */
private fun createTelvoZaTabSecond(): StringResource =
    StringResource("string:cargo_detail_tab_second", "cargo_detail_tab_second",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1868L, 39L)))

/**
 * 1908 + 38 = 1946, so the slice ends at 1945.
 */
private fun createTelvoZaTabThird(): StringResource =
    StringResource("string:cargo_detail_tab_third", "cargo_detail_tab_third",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1908L, 38L)))

/**
 * 1947 + 42 = 1989, so the slice ends at 1988 and closes the cargo_detail_ run begun at 1427.
 */
private fun createTelvoZaTitle(): StringResource =
    StringResource("string:cargo_detail_title", "cargo_detail_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1947L, 42L)))

/**
 * 1990 + 20 = 2010, so the slice ends at 2009.
 */
private fun createCash(): StringResource =
    StringResource("string:cash", "cash",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 1990L, 20L)))

/**
 * Covers bytes 2011–2094.
 */
private fun createChooseOrderDialogSelectOneToast(): StringResource =
    StringResource("string:choose_order_dialog_select_one_toast", "choose_order_dialog_select_one_toast",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2011L, 84L)))

/**
 * 2096 + 51 = 2147. The permission slice starts at 2148.
 */
private fun createCodeScanException(): StringResource =
    StringResource("string:code_scan_exception", "code_scan_exception",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2096L, 51L)))

/**
 * Covers bytes 2148–2255.
 */
private fun createCodeScanPermission(): StringResource =
    StringResource("string:code_scan_permission", "code_scan_permission",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2148L, 108L)))

/**
 * 2257 + 50 = 2307, so the slice ends at 2306.
 */
private fun createCodeScanScanning(): StringResource =
    StringResource("string:code_scan_scanning", "code_scan_scanning",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2257L, 50L)))

/**
 * Covers bytes 2308–2342.
 */
private fun createCodeScanTitle(): StringResource =
    StringResource("string:code_scan_title", "code_scan_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2308L, 35L)))

/**
 * 2344 + 23 = 2367, so the slice ends at 2366.
 */
private fun createConfirm(): StringResource =
    StringResource("string:confirm", "confirm",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2344L, 23L)))

/**
 * Covers bytes 2368–2425.
 */
private fun createDataUpdateTimeLabel(): StringResource =
    StringResource("string:data_update_time_label", "data_update_time_label",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2368L, 58L)))

/**
 * 2427 + 59 = 2486, so the slice ends at 2485.
 */
private fun createDatepickerDateInputError(): StringResource =
    StringResource("string:datepicker_date_input_error", "datepicker_date_input_error",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2427L, 59L)))

/**
 * Covers bytes 2487–2550.
 */
private fun createDatepickerLimitDay(): StringResource =
    StringResource("string:datepicker_limit_day", "datepicker_limit_day",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2487L, 64L)))

/**
 * 2552 + 64 = 2616, so the slice ends at 2615.
 */
private fun createDatepickerStartEndTip(): StringResource =
    StringResource("string:datepicker_start_end_tip", "datepicker_start_end_tip",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2552L, 64L)))

/**
 * Covers bytes 2617–2670, the first of the list-dialog slices.
 */
private fun createDeliveryManageListDialogSelectAll(): StringResource =
    StringResource("string:delivery_manage_list_dialog_select_all", "delivery_manage_list_dialog_select_all",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2617L, 54L)))

/**
 * 2672 + 57 = 2729, so the slice ends at 2728.
 */
private fun createDeliveryManageListDialogSelectCancel(): StringResource =
    StringResource("string:delivery_manage_list_dialog_select_cancel", "delivery_manage_list_dialog_select_cancel",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2672L, 57L)))

/**
 * The arguments are wrapped over two lines only for width; the id is still the key with "string:"
 * in front. The slice covers bytes 2730–2787.
 */
private fun createDeliveryManageListDialogSelectConfirm(): StringResource =
    StringResource("string:delivery_manage_list_dialog_select_confirm",
        "delivery_manage_list_dialog_select_confirm",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2730L, 58L)))

/**
 * 2789 + 92 = 2881, so the slice ends at 2880.
 */
private fun createDeliveryManageListDialogSelectOneToast(): StringResource =
    StringResource("string:delivery_manage_list_dialog_select_one_toast",
        "delivery_manage_list_dialog_select_one_toast",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2789L, 92L)))

/**
 * Covers bytes 2882–2939.
 */
private fun createDeliveryManageListDialogSelectReverse(): StringResource =
    StringResource("string:delivery_manage_list_dialog_select_reverse",
        "delivery_manage_list_dialog_select_reverse",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2882L, 58L)))

/**
 * 2941 + 76 = 3017, so the slice ends at 3016.
 */
private fun createDeliveryManageListDialogTakeAllTip(): StringResource =
    StringResource("string:delivery_manage_list_dialog_take_all_tip", "delivery_manage_list_dialog_take_all_tip",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 2941L, 76L)))

/**
 * Covers bytes 3018–3074.
 */
private fun createDeliveryManageListItemAddress(): StringResource =
    StringResource("string:delivery_manage_list_item_address", "delivery_manage_list_item_address",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3018L, 57L)))

/**
 * 3076 + 76 = 3152, so the slice ends at 3151.
 */
private fun createDeliveryManageListItemBoxNonOriginNum(): StringResource =
    StringResource("string:delivery_manage_list_item_box_non_origin_num",
        "delivery_manage_list_item_box_non_origin_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3076L, 76L)))

/**
 * Covers bytes 3153–3216.
 */
private fun createDeliveryManageListItemBoxOriginNum(): StringResource =
    StringResource("string:delivery_manage_list_item_box_origin_num", "delivery_manage_list_item_box_origin_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3153L, 64L)))

/**
 * 3218 + 75 = 3293, so the slice ends at 3292.
 */
private fun createDeliveryManageListItemBoxOutStoreNum(): StringResource =
    StringResource("string:delivery_manage_list_item_box_out_store_num",
        "delivery_manage_list_item_box_out_store_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3218L, 75L)))

/**
 * Covers bytes 3294–3364.
 */
private fun createDeliveryManageListItemBoxStoreNum(): StringResource =
    StringResource("string:delivery_manage_list_item_box_store_num", "delivery_manage_list_item_box_store_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3294L, 71L)))

/**
 * 3366 + 60 = 3426, so the slice ends at 3425.
 */
private fun createDeliveryManageListItemBtnBrowse(): StringResource =
    StringResource("string:delivery_manage_list_item_btn_browse", "delivery_manage_list_item_btn_browse",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3366L, 60L)))

/**
 * Covers bytes 3427–3476.
 */
private fun createDeliveryManageListItemBtnSign(): StringResource =
    StringResource("string:delivery_manage_list_item_btn_sign", "delivery_manage_list_item_btn_sign",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3427L, 50L)))

/**
 * 3478 + 50 = 3528. The next slice by offset is distance_move at 3529.
 */
private fun createDeliveryManageListItemBtnTake(): StringResource =
    StringResource("string:delivery_manage_list_item_btn_take", "delivery_manage_list_item_btn_take",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3478L, 50L)))

/**
 * Covers bytes 3601–3666. It is placed after distanceMove because 3529 + 71 = 3600.
 */
private fun createDeliveryManageListItemDistance(): StringResource =
    StringResource("string:delivery_manage_list_item_distance", "delivery_manage_list_item_distance",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3601L, 66L)))

/**
 * Covers bytes 3529–3599, before the distance slice despite being declared after it.
 */
private fun createDeliveryManageListItemDistanceMove(): StringResource =
    StringResource("string:delivery_manage_list_item_distance_move", "delivery_manage_list_item_distance_move",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3529L, 71L)))

/**
 * 3668 + 68 = 3736, so the slice ends at 3735.
 */
private fun createDeliveryManageListItemEmptyTips(): StringResource =
    StringResource("string:delivery_manage_list_item_empty_tips", "delivery_manage_list_item_empty_tips",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3668L, 68L)))

/**
 * Covers bytes 3737–3808.
 */
private fun createDeliveryManageListItemFooterLoading(): StringResource =
    StringResource("string:delivery_manage_list_item_footer_loading", "delivery_manage_list_item_footer_loading",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3737L, 72L)))

/**
 * 3810 + 76 = 3886, so the slice ends at 3885.
 */
private fun createDeliveryManageListItemFooterNoMore(): StringResource =
    StringResource("string:delivery_manage_list_item_footer_no_more", "delivery_manage_list_item_footer_no_more",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3810L, 76L)))

/**
 * Covers bytes 3887–3942.
 */
private fun createDeliveryManageListItemHeader(): StringResource =
    StringResource("string:delivery_manage_list_item_header", "delivery_manage_list_item_header",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3887L, 56L)))

/**
 * 3944 + 62 = 4006, so the slice ends at 4005.
 */
private fun createDeliveryManageListItemOrderId(): StringResource =
    StringResource("string:delivery_manage_list_item_order_id", "delivery_manage_list_item_order_id",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 3944L, 62L)))

/**
 * Covers bytes 4007–4070.
 */
private fun createDeliveryManageListItemReceivable(): StringResource =
    StringResource("string:delivery_manage_list_item_receivable", "delivery_manage_list_item_receivable",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4007L, 64L)))

/**
 * 4072 + 63 = 4135, so the slice ends at 4134.
 */
private fun createDeliveryManageListItemTakeAllTake(): StringResource =
    StringResource("string:delivery_manage_list_item_take_all_take", "delivery_manage_list_item_take_all_take",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4072L, 63L)))

/**
 * Covers bytes 4136–4198.
 */
private fun createDeliveryManageListTipNotVerify(): StringResource =
    StringResource("string:delivery_manage_list_tip_not_verify", "delivery_manage_list_tip_not_verify",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4136L, 63L)))

/**
 * 4200 + 63 = 4263. The next slice by offset is the empty-dialog confirm at 4264, not
 * deliveryManageSearch.
 */
private fun createDeliveryManageListToastTakeSuccess(): StringResource =
    StringResource("string:delivery_manage_list_toast_take_success", "delivery_manage_list_toast_take_success",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4200L, 63L)))

/**
 * Covers bytes 4529–4566. Since 4473 + 55 = 4528 it follows the search hint, and 4529 + 38 = 4567
 * keeps it before the navigation tip at 4568.
 */
private fun createDeliveryManageSearch(): StringResource =
    StringResource("string:delivery_manage_search", "delivery_manage_search",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4529L, 38L)))

/**
 * Covers bytes 4264–4326.
 */
private fun createDeliveryManageSearchEmptyDialogConfirm(): StringResource =
    StringResource("string:delivery_manage_search_empty_dialog_confirm",
        "delivery_manage_search_empty_dialog_confirm",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4264L, 63L)))

/**
 * 4328 + 79 = 4407, so the slice ends at 4406.
 */
private fun createDeliveryManageSearchEmptyDialogTip(): StringResource =
    StringResource("string:delivery_manage_search_empty_dialog_tip", "delivery_manage_search_empty_dialog_tip",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4328L, 79L)))

/**
 * Covers bytes 4408–4471.
 */
private fun createDeliveryManageSearchEmptyTip(): StringResource =
    StringResource("string:delivery_manage_search_empty_tip", "delivery_manage_search_empty_tip",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4408L, 64L)))

/**
 * 4473 + 55 = 4528, so the slice ends at 4527.
 */
private fun createDeliveryManageSearchHint(): StringResource =
    StringResource("string:delivery_manage_search_hint", "delivery_manage_search_hint",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4473L, 55L)))

/**
 * Covers bytes 4568–4640.
 */
private fun createDeliveryMangeNavigationInstallTip(): StringResource =
    StringResource("string:delivery_mange_navigation_install_tip", "delivery_mange_navigation_install_tip",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4568L, 73L)))

/**
 * 4642 + 56 = 4698, so the slice ends at 4697.
 */
private fun createDeliveryMangePhoneEmptyToast(): StringResource =
    StringResource("string:delivery_mange_phone_empty_toast", "delivery_mange_phone_empty_toast",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4642L, 56L)))

/**
 * Covers bytes 4699–4767.
 */
private fun createDeliveryMangePositionError(): StringResource =
    StringResource("string:delivery_mange_position_error", "delivery_mange_position_error",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4699L, 69L)))

/**
 * 4769 + 51 = 4820, so the slice ends at 4819.
 */
private fun createDeliveryMangeTabSend(): StringResource =
    StringResource("string:delivery_mange_tab_send", "delivery_mange_tab_send",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4769L, 51L)))

/**
 * Covers bytes 4821–4871.
 */
private fun createDeliveryMangeTabTake(): StringResource =
    StringResource("string:delivery_mange_tab_take", "delivery_mange_tab_take",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4821L, 51L)))

/**
 * 4873 + 44 = 4917, so the slice ends at 4916.
 */
private fun createDeliveryMangeTitle(): StringResource =
    StringResource("string:delivery_mange_title", "delivery_mange_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4873L, 44L)))

/**
 * Covers bytes 4918–4962.
 */
private fun createDeliverySearchTitle(): StringResource =
    StringResource("string:delivery_search_title", "delivery_search_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4918L, 45L)))

/**
 * 4964 + 53 = 5017, so the slice ends at 5016.
 */
private fun createDifferConfirmDifferNum(): StringResource =
    StringResource("string:differ_confirm_differ_num", "differ_confirm_differ_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 4964L, 53L)))

/**
 * Covers bytes 5018–5072.
 */
private fun createDifferConfirmDifferPrice(): StringResource =
    StringResource("string:differ_confirm_differ_price", "differ_confirm_differ_price",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5018L, 55L)))

/**
 * 5074 + 44 = 5118, so the slice ends at 5117.
 */
private fun createDifferConfirmItemName(): StringResource =
    StringResource("string:differ_confirm_item_name", "differ_confirm_item_name",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5074L, 44L)))

/**
 * Covers bytes 5119–5161.
 */
private fun createDifferConfirmItemNum(): StringResource =
    StringResource("string:differ_confirm_item_num", "differ_confirm_item_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5119L, 43L)))

/**
 * 5163 + 39 = 5202, so the slice ends at 5201.
 */
private fun createDifferConfirmNext(): StringResource =
    StringResource("string:differ_confirm_next", "differ_confirm_next",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5163L, 39L)))

/**
 * Covers bytes 5203–5250.
 */
private fun createDifferConfirmOrderNum(): StringResource =
    StringResource("string:differ_confirm_order_num", "differ_confirm_order_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5203L, 48L)))

/**
 * 5252 + 39 = 5291. tip_num_name, not tip_num, starts at 5292.
 */
private fun createDifferConfirmPrev(): StringResource =
    StringResource("string:differ_confirm_prev", "differ_confirm_prev",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5252L, 39L)))

/**
 * Covers bytes 5348–5385, which lie after tip_num_name because 5292 + 55 = 5347.
 */
private fun createDifferConfirmTipNum(): StringResource =
    StringResource("string:differ_confirm_tip_num", "differ_confirm_tip_num",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5348L, 38L)))

/**
 * Covers bytes 5292–5346.
 */
private fun createDifferConfirmTipNumName(): StringResource =
    StringResource("string:differ_confirm_tip_num_name", "differ_confirm_tip_num_name",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5292L, 55L)))

/**
 * 5387 + 44 = 5431, so the slice ends at 5430.
 */
private fun createDifferConfirmTitle(): StringResource =
    StringResource("string:differ_confirm_title", "differ_confirm_title",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5387L, 44L)))

/**
 * Covers bytes 5432–5462.
 */
private fun createDifferEditAdd(): StringResource =
    StringResource("string:differ_edit_add", "differ_edit_add",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5432L, 31L)))

/**
 * 5464 + 39 = 5503, so the slice ends at 5502.
 */
private fun createDifferEditBarcode(): StringResource =
    StringResource("string:differ_edit_barcode", "differ_edit_barcode",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5464L, 39L)))

/**
 * Covers bytes 5504–5560: 5504 + 57 = 5561, one past the end of the unbroken run that starts at
 * offset 10.
 */
private fun createDifferEditChooseReason(): StringResource =
    StringResource("string:differ_edit_choose_reason", "differ_edit_choose_reason",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 5504L, 57L)))

/**
 * Covers bytes 17904–17967. No slice in this file covers 5561 through 17787, so this entry and the
 * footer stand apart from the run.
 */
private fun createDifferenceAddInvalidCount(): StringResource =
    StringResource("string:difference_add_invalid_count", "difference_add_invalid_count",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 17904L, 64L)))

/**
 * 17788 + 46 = 17834, which leaves 70 bytes before invalidCount's 17904 that no slice here covers.
 */
private fun createDetailFooterText(): StringResource =
    StringResource("string:detail_footer_text", "detail_footer_text",
        setOf(ResourceItem(emptySet(),
            "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr", 17788L, 46L)))
