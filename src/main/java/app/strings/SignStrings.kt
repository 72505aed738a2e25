/*
 * Declares string resource handles as extension properties on ResourceScope, each built lazily as
 * a StringResource with a single ResourceItem that points at a byte span of one shared
 * strings.commonMain.cvr file. Declaring a handle reads nothing: the first access builds its
 * StringResource once, and every later access returns that same object. Each id is the key with
 * "string:" in front, and every item carries an empty qualifier set. The offset and size pairs do
 * not follow declaration order everywhere, so each pair must stay with its own key. The file-level
 * opt-in covers the constructor calls below, which are marked InternalResourceApi.
 */
@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package app.strings

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * The Lazy delegate is stored once for the property, not per receiver, so the ResourceScope
 * receiver plays no part in the value and every receiver gets the same StringResource. The default
 * lazy mode is synchronized, so racing first reads still build only one.
 */
public val ResourceScope.sign_order_query_tips_empty: StringResource by lazy {
      // Arguments run id, key, then the item set. With one item and no qualifiers, every lookup
      // can only land on this entry. Its span is 47 bytes from 15598, covering 15598 to 15644.
      StringResource(
    "string:sign_order_query_tips_empty",
    "sign_order_query_tips_empty",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15598, 47))) }

/**
 * Starts at 15646, one byte past the previous span's end at 15598 + 47 = 15645, and reads 54 bytes
 * up to 15699.
 */
public val ResourceScope.sign_order_query_title: StringResource by lazy {
      StringResource(
    "string:sign_order_query_title",
    "sign_order_query_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15646, 54))) }

/**
 * Offset 15701 follows 15646 + 54 = 15700 with one byte between, and its 53 bytes end at 15753.
 */
public val ResourceScope.sign_order_sign_time_item: StringResource by lazy {
      StringResource(
    "string:sign_order_sign_time_item",
    "sign_order_sign_time_item",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15701, 53))) }

/**
 * Changing this 40-byte size without rewriting the .cvr file would make the text run into, or stop
 * short of, the entry at 15796.
 */
public val ResourceScope.sign_order_start: StringResource by lazy {
      StringResource(
    "string:sign_order_start",
    "sign_order_start",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15755, 40))) }

/**
 * 15796 + 63 = 15859, one short of the next offset 15860, the same one-byte step seen between the
 * other neighbours.
 */
public val ResourceScope.sign_order_tips: StringResource by lazy {
      StringResource(
    "string:sign_order_tips",
    "sign_order_tips",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15796, 63))) }

/**
 * Entries are not fixed-width (here 45 bytes at 15860), so every offset has to stay paired with
 * its own size.
 */
public val ResourceScope.sign_original_package_num: StringResource by lazy {
      StringResource(
    "string:sign_original_package_num",
    "sign_original_package_num",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15860, 45))) }

/**
 * 67 bytes from 15906 end just before 15973, and the next handle begins at 15974.
 */
public val ResourceScope.sign_pay_failed: StringResource by lazy {
      StringResource(
    "string:sign_pay_failed",
    "sign_pay_failed",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15906, 67))) }

/**
 * The lazy initializer runs on the first read of this property, not when the file is loaded, so a
 * handle that is never read never builds its StringResource.
 */
public val ResourceScope.sign_pay_loop_seconds: StringResource by lazy {
      StringResource(
    "string:sign_pay_loop_seconds",
    "sign_pay_loop_seconds",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    15974, 33))) }

/**
 * 16008 + 66 = 16074, which leaves byte 16074 between this span and sign_pay_success at 16075.
 */
public val ResourceScope.sign_pay_loop_time: StringResource by lazy {
      StringResource(
    "string:sign_pay_loop_time",
    "sign_pay_loop_time",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16008, 66))) }

/**
 * Spans 16075 through 16118.
 */
public val ResourceScope.sign_pay_success: StringResource by lazy {
      StringResource(
    "string:sign_pay_success",
    "sign_pay_success",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16075, 44))) }

/**
 * 63 bytes starting at 16120, right after the 16075 + 44 = 16119 end of the span above.
 */
public val ResourceScope.sign_please_choose_pay_type: StringResource by lazy {
      StringResource(
    "string:sign_please_choose_pay_type",
    "sign_please_choose_pay_type",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16120, 63))) }

/**
 * A 39-byte span from 16184 to 16222.
 */
public val ResourceScope.sign_real_price: StringResource by lazy {
      StringResource(
    "string:sign_real_price",
    "sign_real_price",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16184, 39))) }

/**
 * 45 bytes at 16224 end at 16268, and byte 16269 separates them from the private handle at 16270.
 */
public val ResourceScope.sign_receivable_price: StringResource by lazy {
      StringResource(
    "string:sign_receivable_price",
    "sign_receivable_price",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16224, 45))) }

/**
 * Private, so only this file can name it; the lazy delegate and its 80-byte span at 16270 are set
 * up the same way as the public handles.
 */
private val ResourceScope.sign_scan_error_please_input: StringResource by lazy {
      StringResource(
    "string:sign_scan_error_please_input",
    "sign_scan_error_please_input",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16270, 80))) }

/**
 * Also private; 16270 + 80 = 16350 puts this 45-byte span at 16351.
 */
private val ResourceScope.sign_scan_success: StringResource by lazy {
      StringResource(
    "string:sign_scan_success",
    "sign_scan_success",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16351, 45))) }

/**
 * Reading starts at 16397, since the span above ends at 16351 + 45 = 16396.
 */
public val ResourceScope.sign_success: StringResource by lazy {
      StringResource(
    "string:sign_success",
    "sign_success",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16397, 36))) }

/**
 * 16397 + 36 = 16433, so this span opens at 16434 and runs 31 bytes.
 */
public val ResourceScope.sign_swipe_tail: StringResource by lazy {
      StringResource(
    "string:sign_swipe_tail",
    "sign_swipe_tail",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16434, 31))) }

/**
 * Offset 16466 is 16434 + 31 + 1.
 */
public val ResourceScope.special_statement_title: StringResource by lazy {
      StringResource(
    "string:special_statement_title",
    "special_statement_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16466, 47))) }

/**
 * 38 bytes from 16514 to 16551.
 */
public val ResourceScope.still_disagree: StringResource by lazy {
      StringResource(
    "string:still_disagree",
    "still_disagree",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16514, 38))) }

/**
 * The shortest span in the file, 20 bytes at 16553.
 */
public val ResourceScope.sure: StringResource by lazy {
      StringResource(
    "string:sure",
    "sure",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16553, 20))) }

/**
 * 16553 + 20 = 16573, so this 32-byte span begins at 16574.
 */
public val ResourceScope.transfer_account: StringResource by lazy {
      StringResource(
    "string:transfer_account",
    "transfer_account",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16574, 32))) }

/**
 * Spans 16607 to 16630. Its end at 16631 is followed by verify_code_error at 16632, not by
 * verify_code.
 */
public val ResourceScope.unionpay: StringResource by lazy {
      StringResource(
    "string:unionpay",
    "unionpay",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16607, 24))) }

/**
 * Declared before verify_code_error but stored after verify_code_title: 16899 + 45 = 16944, and
 * this span starts at 16945. File order and declaration order differ here, so an offset cannot be
 * inferred from its position in this list.
 */
public val ResourceScope.verify_code: StringResource by lazy {
      StringResource(
    "string:verify_code",
    "verify_code",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16945, 31))) }

/**
 * Byte order resumes from unionpay: 16607 + 24 = 16631, then this span at 16632.
 */
public val ResourceScope.verify_code_error: StringResource by lazy {
      StringResource(
    "string:verify_code_error",
    "verify_code_error",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16632, 45))) }

/**
 * 16632 + 45 = 16677, so 43 bytes from 16678.
 */
public val ResourceScope.verify_code_get: StringResource by lazy {
      StringResource(
    "string:verify_code_get",
    "verify_code_get",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16678, 43))) }

/**
 * 48 bytes from 16722, ending at 16769.
 */
public val ResourceScope.verify_code_hint: StringResource by lazy {
      StringResource(
    "string:verify_code_hint",
    "verify_code_hint",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16722, 48))) }

/**
 * Private like the two sign_scan handles; 16722 + 48 = 16770 gives its start of 16771.
 */
private val ResourceScope.verify_code_limit: StringResource by lazy {
      StringResource(
    "string:verify_code_limit",
    "verify_code_limit",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16771, 41))) }

/**
 * 36 bytes from 16813, following 16771 + 41 = 16812.
 */
public val ResourceScope.verify_code_next: StringResource by lazy {
      StringResource(
    "string:verify_code_next",
    "verify_code_next",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16813, 36))) }

/**
 * Spans 16850 to 16897.
 */
public val ResourceScope.verify_code_send: StringResource by lazy {
      StringResource(
    "string:verify_code_send",
    "verify_code_send",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16850, 48))) }

/**
 * 16899 + 45 = 16944 is the single byte before verify_code at 16945, not before verify_name_input.
 */
public val ResourceScope.verify_code_title: StringResource by lazy {
      StringResource(
    "string:verify_code_title",
    "verify_code_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16899, 45))) }

/**
 * Same pattern as verify_code: declared first in its group but stored after verify_name_title,
 * since 17060 + 41 = 17101 and this span starts at 17102.
 */
public val ResourceScope.verify_name: StringResource by lazy {
      StringResource(
    "string:verify_name",
    "verify_name",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17102, 31))) }

/**
 * Continues the byte order after verify_code: 16945 + 31 = 16976, so 45 bytes from 16977.
 */
public val ResourceScope.verify_name_input: StringResource by lazy {
      StringResource(
    "string:verify_name_input",
    "verify_name_input",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    16977, 45))) }

/**
 * 16977 + 45 = 17022, and this 36-byte span starts at 17023.
 */
public val ResourceScope.verify_name_next: StringResource by lazy {
      StringResource(
    "string:verify_name_next",
    "verify_name_next",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17023, 36))) }

/**
 * 41 bytes from 17060, ending just before verify_name.
 */
public val ResourceScope.verify_name_title: StringResource by lazy {
      StringResource(
    "string:verify_name_title",
    "verify_name_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17060, 41))) }

/**
 * Private; it begins at 17134 because verify_name ends at 17102 + 31 = 17133.
 */
private val ResourceScope.version_update_app_name: StringResource by lazy {
      StringResource(
    "string:version_update_app_name",
    "version_update_app_name",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17134, 51))) }

/**
 * 47 bytes from 17186, following 17134 + 51 = 17185.
 */
public val ResourceScope.version_update_find_new: StringResource by lazy {
      StringResource(
    "string:version_update_find_new",
    "version_update_find_new",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17186, 47))) }

/**
 * 17186 + 47 = 17233, so this span begins at 17234.
 */
public val ResourceScope.version_update_update_install: StringResource by lazy {
      StringResource(
    "string:version_update_update_install",
    "version_update_update_install",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17234, 45))) }

/**
 * 51 bytes from 17280 through 17330.
 */
public val ResourceScope.version_update_update_later: StringResource by lazy {
      StringResource(
    "string:version_update_update_later",
    "version_update_update_later",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17280, 51))) }

/**
 * 49 bytes from 17332 through 17380.
 */
public val ResourceScope.version_update_update_now: StringResource by lazy {
      StringResource(
    "string:version_update_update_now",
    "version_update_update_now",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17332, 49))) }

/**
 * 60 bytes from 17382, with byte 17381 (17332 + 49) between this span and the one above.
 */
public val ResourceScope.want_think_about: StringResource by lazy {
      StringResource(
    "string:want_think_about",
    "want_think_about",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17382, 60))) }

/**
 * 22 bytes at 17443, the second shortest span after sure.
 */
public val ResourceScope.wechat: StringResource by lazy {
      StringResource(
    "string:wechat",
    "wechat",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17443, 22))) }

/**
 * Byte order runs on from the previous declaration: 17443 + 22 = 17465, then this span at 17466.
 */
public val ResourceScope.business_differ_order: StringResource by lazy {
      StringResource(
    "string:business_differ_order",
    "business_differ_order",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17466, 49))) }

/**
 * 40 bytes from 17516, after 17466 + 49 = 17515.
 */
public val ResourceScope.business_payment: StringResource by lazy {
      StringResource(
    "string:business_payment",
    "business_payment",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17516, 40))) }

/**
 * The same 40-byte size as business_payment, at 17557 = 17516 + 40 + 1.
 */
public val ResourceScope.business_perform: StringResource by lazy {
      StringResource(
    "string:business_perform",
    "business_perform",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17557, 40))) }

/**
 * 49 bytes from 17598.
 */
public val ResourceScope.business_return_goods: StringResource by lazy {
      StringResource(
    "string:business_return_goods",
    "business_return_goods",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17598, 49))) }

/**
 * 17598 + 49 = 17647, so 47 bytes from 17648.
 */
public val ResourceScope.business_sign_order: StringResource by lazy {
      StringResource(
    "string:business_sign_order",
    "business_sign_order",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17648, 47))) }

/**
 * 54 bytes from 17696 through 17749.
 */
public val ResourceScope.collection_tip: StringResource by lazy {
      StringResource(
    "string:collection_tip",
    "collection_tip",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17696, 54))) }

/**
 * 36 bytes from 17751 through 17786.
 */
public val ResourceScope.confirm_sign: StringResource by lazy {
      StringResource(
    "string:confirm_sign",
    "confirm_sign",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17751, 36))) }

/**
 * 68 bytes from 17835, ending at 17902.
 */
public val ResourceScope.differ_complete_fail: StringResource by lazy {
      StringResource(
    "string:differ_complete_fail",
    "differ_complete_fail",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17835, 68))) }

/**
 * 40 bytes from 17969, ending at 18008.
 */
public val ResourceScope.difference_dialog_cancel: StringResource by lazy {
      StringResource(
    "string:difference_dialog_cancel",
    "difference_dialog_cancel",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    17969, 40))) }

/**
 * 18010 = 17969 + 40 + 1, then 41 bytes.
 */
public val ResourceScope.difference_dialog_confirm: StringResource by lazy {
      StringResource(
    "string:difference_dialog_confirm",
    "difference_dialog_confirm",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18010, 41))) }

/**
 * 70 bytes from 18052, after 18010 + 41 = 18051.
 */
public val ResourceScope.end_date_error: StringResource by lazy {
      StringResource(
    "string:end_date_error",
    "end_date_error",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18052, 70))) }

/**
 * 30 bytes from 18123, after 18052 + 70 = 18122.
 */
public val ResourceScope.order_count_suffix: StringResource by lazy {
      StringResource(
    "string:order_count_suffix",
    "order_count_suffix",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18123, 30))) }

/**
 * The longest span in the file, 98 bytes from 18154 to 18251.
 */
public val ResourceScope.permission_unavailable: StringResource by lazy {
      StringResource(
    "string:permission_unavailable",
    "permission_unavailable",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18154, 98))) }

/**
 * 18154 + 98 = 18252, so this span starts at 18253.
 */
public val ResourceScope.refresh_time: StringResource by lazy {
      StringResource(
    "string:refresh_time",
    "refresh_time",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18253, 48))) }

/**
 * 38 bytes from 18302, after 18253 + 48 = 18301.
 */
public val ResourceScope.return_query_7_day: StringResource by lazy {
      StringResource(
    "string:return_query_7_day",
    "return_query_7_day",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18302, 38))) }

/**
 * 46 bytes from 18341, after 18302 + 38 = 18340.
 */
public val ResourceScope.return_query_title: StringResource by lazy {
      StringResource(
    "string:return_query_title",
    "return_query_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18341, 46))) }

/**
 * 80 bytes from 18388, the same size as the private sign_scan_error_please_input span.
 */
public val ResourceScope.return_range_last_7_days: StringResource by lazy {
      StringResource(
    "string:return_range_last_7_days",
    "return_range_last_7_days",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18388, 80))) }

/**
 * 60 bytes from 18469, after 18388 + 80 = 18468.
 */
public val ResourceScope.search_500orders: StringResource by lazy {
      StringResource(
    "string:search_500orders",
    "search_500orders",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18469, 60))) }

/**
 * 18469 + 60 = 18529, so 56 bytes from 18530.
 */
public val ResourceScope.search_count: StringResource by lazy {
      StringResource(
    "string:search_count",
    "search_count",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18530, 56))) }

/**
 * 52 bytes from 18587.
 */
public val ResourceScope.search_empty_tip: StringResource by lazy {
      StringResource(
    "string:search_empty_tip",
    "search_empty_tip",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18587, 52))) }

/**
 * A different key from sign_order_query_tips_empty despite the shared prefix. Its 68 bytes at
 * 18640 do not overlap that entry's span at 15598.
 */
public val ResourceScope.sign_order_query_tip: StringResource by lazy {
      StringResource(
    "string:sign_order_query_tip",
    "sign_order_query_tip",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18640, 68))) }

/**
 * 44 bytes from 18709, after 18640 + 68 = 18708.
 */
public val ResourceScope.sign_price_title: StringResource by lazy {
      StringResource(
    "string:sign_price_title",
    "sign_price_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18709, 44))) }

/**
 * 18709 + 44 = 18753, so 36 bytes from 18754.
 */
public val ResourceScope.sign_total_label: StringResource by lazy {
      StringResource(
    "string:sign_total_label",
    "sign_total_label",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18754, 36))) }

/**
 * 54 bytes from 18791.
 */
public val ResourceScope.sign_wechat_scan_title: StringResource by lazy {
      StringResource(
    "string:sign_wechat_scan_title",
    "sign_wechat_scan_title",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18791, 54))) }

/**
 * 62 bytes from 18846, after 18791 + 54 = 18845.
 */
public val ResourceScope.try_search_other_words: StringResource by lazy {
      StringResource(
    "string:try_search_other_words",
    "try_search_other_words",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18846, 62))) }

/**
 * 55 bytes from 18909.
 */
public val ResourceScope.verify_code_placeholder: StringResource by lazy {
      StringResource(
    "string:verify_code_placeholder",
    "verify_code_placeholder",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18909, 55))) }

/**
 * The highest offset here: the span ends at 18965 + 52 = 19017, and no span shown here overlaps
 * another.
 */
public val ResourceScope.verify_name_hint: StringResource by lazy {
      StringResource(
    "string:verify_name_hint",
    "verify_name_hint",
    setOf(ResourceItem(setOf(), "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
    18965, 52))) }
