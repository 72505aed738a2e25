/*
 * Exposes a set of text entries as extension properties on Res.string, each built the first time
 * it is read and reused after that. Each getter reads a private Lazy holder. On first access the
 * holder builds a StringResource whose id is its key with a "string:" prefix. That resource has
 * one ResourceItem with no qualifiers, which points at a byte offset and length inside a single
 * shared .cvr file. The Lazy holders are the only state in the file, and the properties can be
 * read in any order. Some holders have no Res.string property here, and because they are private
 * they can only be read from inside this file.
 */
package app.strings

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Each Res.string property here is a getter with no backing field. It returns whatever its private
 * Lazy holds, so every read after the first returns the same StringResource instance instead of
 * building a new one.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.return_goods_title: StringResource
  get() {
    // The first read of value runs the initializer below, and later reads return the stored
    // result. The default lazy mode synchronizes that first run, so two threads reading at the
    // same time still get a single instance.
    return returnGoodsTitle.value
  }

/**
 * The opt-in allows calls to the StringResource and ResourceItem constructors, which the library
 * marks with InternalResourceApi. Without it the compiler reports each of these calls. The holder
 * is private, so code outside this file can reach it only through the getter above.
 */
@OptIn(InternalResourceApi::class)
private val returnGoodsTitle: Lazy<StringResource> = lazy {
  // The item's empty qualifier set makes it the variant used whatever the locale or configuration.
  // Its two numbers are the entry's byte offset and byte length in the shared .cvr file. Here that
  // is 50 bytes starting at 12820, which covers bytes 12820 through 12869. The next entry,
  // return_manage_address, starts at 12871, one byte after this one ends.
  StringResource(
    id = "string:return_goods_title",
    key = "return_goods_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12820,
        50,
      ),
    ),
  )
}

/**
 * The getter follows the same pattern as return_goods_title above; only the key and the byte range
 * in the shared file differ.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_title: StringResource
  get() {
    return personInfoTitle.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoTitle: Lazy<StringResource> = lazy {
  // 41 bytes from offset 12130 cover bytes 12130 through 12170. person_info_version begins at
  // 12172, and person_info_third_sdk ends at 12128, one byte before this entry starts.
  StringResource(
    id = "string:person_info_title",
    key = "person_info_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12130,
        41,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_num_item: StringResource
  get() {
    return signOrderNumItem.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderNumItem: Lazy<StringResource> = lazy {
  // This entry is 47 bytes starting at 15448, which ends at byte 15494. sign_order_pay_type_item
  // follows at 15496, and sign_order_name_item ends at 15446, just before it.
  StringResource(
    id = "string:sign_order_num_item",
    key = "sign_order_num_item",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15448,
        47,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_version: StringResource
  get() {
    return personInfoVersion.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoVersion: Lazy<StringResource> = lazy {
  // 39 bytes starting at 12172 run through byte 12210. privacy_warm_reminder starts at 12212.
  StringResource(
    id = "string:person_info_version",
    key = "person_info_version",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12172,
        39,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_pay_type_item: StringResource
  get() {
    return signOrderPayTypeItem.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderPayTypeItem: Lazy<StringResource> = lazy {
  // 52 bytes from 15496 end at byte 15547. sign_order_query_num picks up at 15549.
  StringResource(
    id = "string:sign_order_pay_type_item",
    key = "sign_order_pay_type_item",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15496,
        52,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_address: StringResource
  get() {
    return returnManageAddress.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageAddress: Lazy<StringResource> = lazy {
  // 45 bytes starting at 12871 run through byte 12915. return_manage_distance follows at 12917.
  StringResource(
    id = "string:return_manage_address",
    key = "return_manage_address",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12871,
        45,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.privacy_warm_reminder: StringResource
  get() {
    return privacyWarmReminder.value
  }

@OptIn(InternalResourceApi::class)
private val privacyWarmReminder: Lazy<StringResource> = lazy {
  // 45 bytes from 12212 cover bytes 12212 through 12256. query_result starts at 12258.
  StringResource(
    id = "string:privacy_warm_reminder",
    key = "privacy_warm_reminder",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12212,
        45,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_query_num: StringResource
  get() {
    return signOrderQueryNum.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderQueryNum: Lazy<StringResource> = lazy {
  // 48 bytes from 15549 end at byte 15596. This is the highest offset referenced in this file.
  StringResource(
    id = "string:sign_order_query_num",
    key = "sign_order_query_num",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15549,
        48,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_distance: StringResource
  get() {
    return returnManageDistance.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageDistance: Lazy<StringResource> = lazy {
  // 54 bytes starting at 12917 run through byte 12970. return_manage_order_count_end begins at
  // 12972.
  StringResource(
    id = "string:return_manage_distance",
    key = "return_manage_distance",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12917,
        54,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.query_result: StringResource
  get() {
    return queryResult.value
  }

@OptIn(InternalResourceApi::class)
private val queryResult: Lazy<StringResource> = lazy {
  // 36 bytes from 12258 cover bytes 12258 through 12293. refuse starts at 12295.
  StringResource(
    id = "string:query_result",
    key = "query_result",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12258,
        36,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_phone_title: StringResource
  get() {
    return newPhoneTitle.value
  }

@OptIn(InternalResourceApi::class)
private val newPhoneTitle: Lazy<StringResource> = lazy {
  // 47 bytes starting at 10369 run through byte 10415. This is the lowest offset referenced in
  // this file.
  StringResource(
    id = "string:new_phone_title",
    key = "new_phone_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10369,
        47,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_order_count_end: StringResource
  get() {
    return returnManageOrderCountEnd.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageOrderCountEnd: Lazy<StringResource> = lazy {
  // 41 bytes from 12972 end at byte 13012. return_manage_order_count_start, the matching start
  // text, follows at 13014.
  StringResource(
    id = "string:return_manage_order_count_end",
    key = "return_manage_order_count_end",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12972,
        41,
      ),
    ),
  )
}

/**
 * This is the only getter here that names its holder with the package prefix.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.refuse: StringResource
  get() {
    // The holder has the same simple name as this extension property. The package-qualified name
    // picks the top-level private Lazy directly, so the call cannot resolve to Res.string.refuse
    // and call this getter again.
    return app.strings.refuse.value
  }

@OptIn(InternalResourceApi::class)
private val refuse: Lazy<StringResource> = lazy {
  // 26 bytes from 12295 end at byte 12320, which ties select_all for the shortest entry in this
  // file. return_date_tips follows at 12322.
  StringResource(
    id = "string:refuse",
    key = "refuse",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12295,
        26,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_confirm: StringResource
  get() {
    return newPwdConfirm.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdConfirm: Lazy<StringResource> = lazy {
  // 31 bytes starting at 10451 cover bytes 10451 through 10481. new_pwd_different begins at 10483.
  StringResource(
    id = "string:new_pwd_confirm",
    key = "new_pwd_confirm",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10451,
        31,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_order_count_start: StringResource
  get() {
    return returnManageOrderCountStart.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageOrderCountStart: Lazy<StringResource> = lazy {
  // 43 bytes from 13014 run through byte 13056. return_manage_phone_empty_toast starts at 13058.
  StringResource(
    id = "string:return_manage_order_count_start",
    key = "return_manage_order_count_start",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13014,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_date: StringResource
  get() {
    return returnDate.value
  }

@OptIn(InternalResourceApi::class)
private val returnDate: Lazy<StringResource> = lazy {
  // 47 bytes from 12387 end at byte 12433. return_date_tips sits just before it, ending at 12385,
  // and return_detail_cargo_id follows at 12435.
  StringResource(
    id = "string:return_date",
    key = "return_date",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12387,
        47,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_different: StringResource
  get() {
    return newPwdDifferent.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdDifferent: Lazy<StringResource> = lazy {
  // 53 bytes from 10483 cover bytes 10483 through 10535. new_pwd_hint_again starts at 10537.
  StringResource(
    id = "string:new_pwd_different",
    key = "new_pwd_different",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10483,
        53,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_phone_empty_toast: StringResource
  get() {
    return returnManagePhoneEmptyToast.value
  }

@OptIn(InternalResourceApi::class)
private val returnManagePhoneEmptyToast: Lazy<StringResource> = lazy {
  // 55 bytes starting at 13058 end at byte 13112. return_manage_refund_no follows at 13114.
  StringResource(
    id = "string:return_manage_phone_empty_toast",
    key = "return_manage_phone_empty_toast",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13058,
        55,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_date_tips: StringResource
  get() {
    return returnDateTips.value
  }

@OptIn(InternalResourceApi::class)
private val returnDateTips: Lazy<StringResource> = lazy {
  // 64 bytes from 12322 run through byte 12385. In the file this entry comes before return_date,
  // which starts at 12387, even though its key is the longer one.
  StringResource(
    id = "string:return_date_tips",
    key = "return_date_tips",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12322,
        64,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_hint_again: StringResource
  get() {
    return newPwdHintAgain.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdHintAgain: Lazy<StringResource> = lazy {
  // 58 bytes from 10537 end at byte 10594. new_pwd_hint comes after it at 10596, although its key
  // is the shorter one.
  StringResource(
    id = "string:new_pwd_hint_again",
    key = "new_pwd_hint_again",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10537,
        58,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_refund_no: StringResource
  get() {
    return returnManageRefundNo.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageRefundNo: Lazy<StringResource> = lazy {
  // 55 bytes starting at 13114 cover bytes 13114 through 13168. return_manage_return_success
  // begins at 13170.
  StringResource(
    id = "string:return_manage_refund_no",
    key = "return_manage_refund_no",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13114,
        55,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_cargo_id: StringResource
  get() {
    return returnDetailCargoId.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailCargoId: Lazy<StringResource> = lazy {
  // 46 bytes from 12435 end at byte 12480. return_detail_cargo_name follows at 12482.
  StringResource(
    id = "string:return_detail_cargo_id",
    key = "return_detail_cargo_id",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12435,
        46,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_hint: StringResource
  get() {
    return newPwdHint.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdHint: Lazy<StringResource> = lazy {
  // 60 bytes from 10596 run through byte 10655. new_pwd_limit starts at 10657.
  StringResource(
    id = "string:new_pwd_hint",
    key = "new_pwd_hint",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10596,
        60,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_return_success: StringResource
  get() {
    return returnManageReturnSuccess.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageReturnSuccess: Lazy<StringResource> = lazy {
  // 52 bytes starting at 13170 end at byte 13221. return_manage_success_confirm_dialog begins at
  // 13223.
  StringResource(
    id = "string:return_manage_return_success",
    key = "return_manage_return_success",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13170,
        52,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_cargo_name: StringResource
  get() {
    return returnDetailCargoName.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailCargoName: Lazy<StringResource> = lazy {
  // 48 bytes from 12482 cover bytes 12482 through 12529. return_detail_no follows at 12531.
  StringResource(
    id = "string:return_detail_cargo_name",
    key = "return_detail_cargo_name",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12482,
        48,
      ),
    ),
  )
}

/**
 * No Res.string property in this file reads this holder, and because it is private nothing outside
 * the file can. Its initializer runs only when code in this file reads its value.
 */
@OptIn(InternalResourceApi::class)
private val newPwdLimit: Lazy<StringResource> = lazy {
  // 105 bytes from 10657 end at byte 10761, which ties permission_no_storage among the longer
  // entries here. new_pwd_simple starts at 10763.
  StringResource(
    id = "string:new_pwd_limit",
    key = "new_pwd_limit",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10657,
        105,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_success_confirm_dialog: StringResource
  get() {
    return returnManageSuccessConfirmDialog.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageSuccessConfirmDialog: Lazy<StringResource> = lazy {
  // 80 bytes starting at 13223 run through byte 13302. return_manage_title follows at 13304.
  StringResource(
    id = "string:return_manage_success_confirm_dialog",
    key = "return_manage_success_confirm_dialog",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13223,
        80,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_title: StringResource
  get() {
    return returnDetailTitle.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailTitle: Lazy<StringResource> = lazy {
  // 43 bytes from 12731 end at byte 12773. The three return_detail_title_ entries come before it
  // in the file, and return_go_home_start follows at 12775.
  StringResource(
    id = "string:return_detail_title",
    key = "return_detail_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12731,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_simple: StringResource
  get() {
    return newPwdSimple.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdSimple: Lazy<StringResource> = lazy {
  // 70 bytes from 10763 cover bytes 10763 through 10832. new_pwd_success begins at 10834.
  StringResource(
    id = "string:new_pwd_simple",
    key = "new_pwd_simple",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10763,
        70,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_title: StringResource
  get() {
    return returnManageTitle.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageTitle: Lazy<StringResource> = lazy {
  // 43 bytes starting at 13304 end at byte 13346. return_manage_view_detail starts at 13348.
  StringResource(
    id = "string:return_manage_title",
    key = "return_manage_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13304,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_title_name: StringResource
  get() {
    return returnDetailTitleName.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailTitleName: Lazy<StringResource> = lazy {
  // 52 bytes from 12580 run through byte 12631. return_detail_title_num follows at 12633.
  StringResource(
    id = "string:return_detail_title_name",
    key = "return_detail_title_name",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12580,
        52,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_success: StringResource
  get() {
    return newPwdSuccess.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdSuccess: Lazy<StringResource> = lazy {
  // 39 bytes from 10834 end at byte 10872. new_pwd_title starts at 10874.
  StringResource(
    id = "string:new_pwd_success",
    key = "new_pwd_success",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10834,
        39,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_manage_view_detail: StringResource
  get() {
    return returnManageViewDetail.value
  }

@OptIn(InternalResourceApi::class)
private val returnManageViewDetail: Lazy<StringResource> = lazy {
  // 49 bytes starting at 13348 cover bytes 13348 through 13396. return_order_hint begins at 13398.
  StringResource(
    id = "string:return_manage_view_detail",
    key = "return_manage_view_detail",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13348,
        49,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_title_num: StringResource
  get() {
    return returnDetailTitleNum.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailTitleNum: Lazy<StringResource> = lazy {
  // 47 bytes from 12633 end at byte 12679. return_detail_title_specification follows at 12681.
  StringResource(
    id = "string:return_detail_title_num",
    key = "return_detail_title_num",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12633,
        47,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.new_pwd_title: StringResource
  get() {
    return newPwdTitle.value
  }

@OptIn(InternalResourceApi::class)
private val newPwdTitle: Lazy<StringResource> = lazy {
  // 41 bytes from 10874 run through byte 10914. pay_query_date_total starts at 10916.
  StringResource(
    id = "string:new_pwd_title",
    key = "new_pwd_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10874,
        41,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_order_hint: StringResource
  get() {
    return returnOrderHint.value
  }

@OptIn(InternalResourceApi::class)
private val returnOrderHint: Lazy<StringResource> = lazy {
  // 65 bytes starting at 13398 end at byte 13462. return_order_no_edit follows at 13464.
  StringResource(
    id = "string:return_order_hint",
    key = "return_order_hint",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13398,
        65,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_title_specification: StringResource
  get() {
    return returnDetailTitleSpecification.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailTitleSpecification: Lazy<StringResource> = lazy {
  // 49 bytes from 12681 cover bytes 12681 through 12729. return_detail_title, the shorter key,
  // starts right after at 12731.
  StringResource(
    id = "string:return_detail_title_specification",
    key = "return_detail_title_specification",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12681,
        49,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.pay_query_date_total: StringResource
  get() {
    return payQueryDateTotal.value
  }

@OptIn(InternalResourceApi::class)
private val payQueryDateTotal: Lazy<StringResource> = lazy {
  // 48 bytes from 10916 end at byte 10963. pay_query_money follows at 10965.
  StringResource(
    id = "string:pay_query_date_total",
    key = "pay_query_date_total",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10916,
        48,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_order_no: StringResource
  get() {
    return returnOrderNo.value
  }

@OptIn(InternalResourceApi::class)
private val returnOrderNo: Lazy<StringResource> = lazy {
  // 43 bytes starting at 13509 run through byte 13551. return_order_no_edit sits just before it,
  // ending at 13507.
  StringResource(
    id = "string:return_order_no",
    key = "return_order_no",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13509,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_go_home_start: StringResource
  get() {
    return returnGoHomeStart.value
  }

@OptIn(InternalResourceApi::class)
private val returnGoHomeStart: Lazy<StringResource> = lazy {
  // 44 bytes from 12775 end at byte 12818. return_goods_title starts at 12820.
  StringResource(
    id = "string:return_go_home_start",
    key = "return_go_home_start",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12775,
        44,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.pay_query_money: StringResource
  get() {
    return payQueryMoney.value
  }

@OptIn(InternalResourceApi::class)
private val payQueryMoney: Lazy<StringResource> = lazy {
  // 31 bytes from 10965 cover bytes 10965 through 10995. pay_query_title begins at 10997.
  StringResource(
    id = "string:pay_query_money",
    key = "pay_query_money",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10965,
        31,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_order_no_edit: StringResource
  get() {
    return returnOrderNoEdit.value
  }

@OptIn(InternalResourceApi::class)
private val returnOrderNoEdit: Lazy<StringResource> = lazy {
  // 44 bytes starting at 13464 end at byte 13507. In the file this entry comes before
  // return_order_no at 13509.
  StringResource(
    id = "string:return_order_no_edit",
    key = "return_order_no_edit",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13464,
        44,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.pay_query_title: StringResource
  get() {
    return payQueryTitle.value
  }

@OptIn(InternalResourceApi::class)
private val payQueryTitle: Lazy<StringResource> = lazy {
  // 39 bytes from 10997 run through byte 11035. pay_qurey_total follows at 11037.
  StringResource(
    id = "string:pay_query_title",
    key = "pay_query_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        10997,
        39,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_order_num: StringResource
  get() {
    return returnOrderNum.value
  }

@OptIn(InternalResourceApi::class)
private val returnOrderNum: Lazy<StringResource> = lazy {
  // 44 bytes from 13553 end at byte 13596. return_shop_name starts at 13598.
  StringResource(
    id = "string:return_order_num",
    key = "return_order_num",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13553,
        44,
      ),
    ),
  )
}

/**
 * The key is spelled pay_qurey_total, and the getter name, holder, id and key must all keep that
 * same spelling for the lookup to line up.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.pay_qurey_total: StringResource
  get() {
    return payQureyTotal.value
  }

@OptIn(InternalResourceApi::class)
private val payQureyTotal: Lazy<StringResource> = lazy {
  // 31 bytes starting at 11037 cover bytes 11037 through 11067. performance_all_amount begins at
  // 11069.
  StringResource(
    id = "string:pay_qurey_total",
    key = "pay_qurey_total",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11037,
        31,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_shop_name: StringResource
  get() {
    return returnShopName.value
  }

@OptIn(InternalResourceApi::class)
private val returnShopName: Lazy<StringResource> = lazy {
  // 44 bytes from 13598 end at byte 13641. select_all follows at 13643.
  StringResource(
    id = "string:return_shop_name",
    key = "return_shop_name",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13598,
        44,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_all_amount: StringResource
  get() {
    return performanceAllAmount.value
  }

@OptIn(InternalResourceApi::class)
private val performanceAllAmount: Lazy<StringResource> = lazy {
  // 42 bytes from 11069 run through byte 11110. performance_date_tips starts at 11112, ahead of
  // performance_date.
  StringResource(
    id = "string:performance_all_amount",
    key = "performance_all_amount",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11069,
        42,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.select_all: StringResource
  get() {
    return selectAll.value
  }

@OptIn(InternalResourceApi::class)
private val selectAll: Lazy<StringResource> = lazy {
  // 26 bytes starting at 13643 end at byte 13668. select_reverse follows at 13670.
  StringResource(
    id = "string:select_all",
    key = "select_all",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13643,
        26,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_date: StringResource
  get() {
    return performanceDate.value
  }

@OptIn(InternalResourceApi::class)
private val performanceDate: Lazy<StringResource> = lazy {
  // 32 bytes from 11186 cover bytes 11186 through 11217. performance_date_tips ends just before it
  // at 11184, and performance_end begins at 11219.
  StringResource(
    id = "string:performance_date",
    key = "performance_date",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11186,
        32,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.select_reverse: StringResource
  get() {
    return selectReverse.value
  }

@OptIn(InternalResourceApi::class)
private val selectReverse: Lazy<StringResource> = lazy {
  // 30 bytes from 13670 end at byte 13699. sign_add_difference starts at 13701.
  StringResource(
    id = "string:select_reverse",
    key = "select_reverse",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13670,
        30,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_date_tips: StringResource
  get() {
    return performanceDateTips.value
  }

@OptIn(InternalResourceApi::class)
private val performanceDateTips: Lazy<StringResource> = lazy {
  // 73 bytes starting at 11112 run through byte 11184. In the file this entry comes before
  // performance_date.
  StringResource(
    id = "string:performance_date_tips",
    key = "performance_date_tips",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11112,
        73,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_add_difference: StringResource
  get() {
    return signAddDifference.value
  }

@OptIn(InternalResourceApi::class)
private val signAddDifference: Lazy<StringResource> = lazy {
  // 43 bytes from 13701 end at byte 13743. sign_back_dialog follows at 13745.
  StringResource(
    id = "string:sign_add_difference",
    key = "sign_add_difference",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13701,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_end: StringResource
  get() {
    return performanceEnd.value
  }

@OptIn(InternalResourceApi::class)
private val performanceEnd: Lazy<StringResource> = lazy {
  // 39 bytes from 11219 cover bytes 11219 through 11257. performance_qurey starts at 11259.
  StringResource(
    id = "string:performance_end",
    key = "performance_end",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11219,
        39,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_back_dialog: StringResource
  get() {
    return signBackDialog.value
  }

@OptIn(InternalResourceApi::class)
private val signBackDialog: Lazy<StringResource> = lazy {
  // 68 bytes starting at 13745 end at byte 13812. sign_cannot_add_difference_again begins at
  // 13814.
  StringResource(
    id = "string:sign_back_dialog",
    key = "sign_back_dialog",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13745,
        68,
      ),
    ),
  )
}

/**
 * The key is spelled performance_qurey, and any caller or .cvr entry must use that spelling for
 * the lookup to succeed.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.performance_qurey: StringResource
  get() {
    return performanceQurey.value
  }

@OptIn(InternalResourceApi::class)
private val performanceQurey: Lazy<StringResource> = lazy {
  // 33 bytes from 11259 run through byte 11291. performance_reset follows at 11293.
  StringResource(
    id = "string:performance_qurey",
    key = "performance_qurey",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11259,
        33,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_cannot_add_difference_again: StringResource
  get() {
    return signCannotAddDifferenceAgain.value
  }

@OptIn(InternalResourceApi::class)
private val signCannotAddDifferenceAgain: Lazy<StringResource> = lazy {
  // 92 bytes from 13814 end at byte 13905. In the file this entry comes before
  // sign_cannot_add_difference at 13907.
  StringResource(
    id = "string:sign_cannot_add_difference_again",
    key = "sign_cannot_add_difference_again",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13814,
        92,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_reset: StringResource
  get() {
    return performanceReset.value
  }

@OptIn(InternalResourceApi::class)
private val performanceReset: Lazy<StringResource> = lazy {
  // 33 bytes starting at 11293 cover bytes 11293 through 11325. performance_single starts at
  // 11327.
  StringResource(
    id = "string:performance_reset",
    key = "performance_reset",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11293,
        33,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_cannot_add_difference: StringResource
  get() {
    return signCannotAddDifference.value
  }

@OptIn(InternalResourceApi::class)
private val signCannotAddDifference: Lazy<StringResource> = lazy {
  // 94 bytes from 13907 end at byte 14000. sign_cannot_change follows at 14002.
  StringResource(
    id = "string:sign_cannot_add_difference",
    key = "sign_cannot_add_difference",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        13907,
        94,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.return_detail_no: StringResource
  get() {
    return returnDetailNo.value
  }

@OptIn(InternalResourceApi::class)
private val returnDetailNo: Lazy<StringResource> = lazy {
  // 48 bytes from 12531 run through byte 12578. return_detail_title_name starts at 12580.
  StringResource(
    id = "string:return_detail_no",
    key = "return_detail_no",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12531,
        48,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_logout_dlg: StringResource
  get() {
    return personInfoLogoutDlg.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoLogoutDlg: Lazy<StringResource> = lazy {
  // 58 bytes starting at 11696 end at byte 11753. In the file this entry comes before
  // person_info_logout at 11755.
  StringResource(
    id = "string:person_info_logout_dlg",
    key = "person_info_logout_dlg",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11696,
        58,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_single: StringResource
  get() {
    return performanceSingle.value
  }

@OptIn(InternalResourceApi::class)
private val performanceSingle: Lazy<StringResource> = lazy {
  // 34 bytes from 11327 cover bytes 11327 through 11360. performance_start begins at 11362.
  StringResource(
    id = "string:performance_single",
    key = "performance_single",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11327,
        34,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_cannot_change: StringResource
  get() {
    return signCannotChange.value
  }

@OptIn(InternalResourceApi::class)
private val signCannotChange: Lazy<StringResource> = lazy {
  // 62 bytes from 14002 end at byte 14063. sign_cannot_swipe_tail follows at 14065.
  StringResource(
    id = "string:sign_cannot_change",
    key = "sign_cannot_change",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14002,
        62,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_phone: StringResource
  get() {
    return personInfoPhone.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoPhone: Lazy<StringResource> = lazy {
  // 41 bytes starting at 11798 run through byte 11838. person_info_pic starts at 11840.
  StringResource(
    id = "string:person_info_phone",
    key = "person_info_phone",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11798,
        41,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_start: StringResource
  get() {
    return performanceStart.value
  }

@OptIn(InternalResourceApi::class)
private val performanceStart: Lazy<StringResource> = lazy {
  // 41 bytes from 11362 end at byte 11402. performance_stores follows at 11404.
  StringResource(
    id = "string:performance_start",
    key = "performance_start",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11362,
        41,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_cannot_swipe_tail: StringResource
  get() {
    return signCannotSwipeTail.value
  }

@OptIn(InternalResourceApi::class)
private val signCannotSwipeTail: Lazy<StringResource> = lazy {
  // 66 bytes from 14065 cover bytes 14065 through 14130. sign_change_pay_type begins at 14132.
  StringResource(
    id = "string:sign_cannot_swipe_tail",
    key = "sign_cannot_swipe_tail",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14065,
        66,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_pic: StringResource
  get() {
    return personInfoPic.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoPic: Lazy<StringResource> = lazy {
  // 31 bytes starting at 11840 end at byte 11870. person_info_privacy starts at 11872.
  StringResource(
    id = "string:person_info_pic",
    key = "person_info_pic",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11840,
        31,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_stores: StringResource
  get() {
    return performanceStores.value
  }

@OptIn(InternalResourceApi::class)
private val performanceStores: Lazy<StringResource> = lazy {
  // 38 bytes from 11404 run through byte 11441. performance_title follows at 11443.
  StringResource(
    id = "string:performance_stores",
    key = "performance_stores",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11404,
        38,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_change_pay_type: StringResource
  get() {
    return signChangePayType.value
  }

@OptIn(InternalResourceApi::class)
private val signChangePayType: Lazy<StringResource> = lazy {
  // 52 bytes from 14132 end at byte 14183. sign_check_all starts at 14185.
  StringResource(
    id = "string:sign_change_pay_type",
    key = "sign_change_pay_type",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14132,
        52,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_privacy: StringResource
  get() {
    return personInfoPrivacy.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoPrivacy: Lazy<StringResource> = lazy {
  // 43 bytes starting at 11872 cover bytes 11872 through 11914. person_info_pwd begins at 11916.
  StringResource(
    id = "string:person_info_privacy",
    key = "person_info_privacy",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11872,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.performance_title: StringResource
  get() {
    return performanceTitle.value
  }

@OptIn(InternalResourceApi::class)
private val performanceTitle: Lazy<StringResource> = lazy {
  // 41 bytes from 11443 end at byte 11483. permission_no_camera follows at 11485.
  StringResource(
    id = "string:performance_title",
    key = "performance_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11443,
        41,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_check_all: StringResource
  get() {
    return signCheckAll.value
  }

@OptIn(InternalResourceApi::class)
private val signCheckAll: Lazy<StringResource> = lazy {
  // 30 bytes from 14185 run through byte 14214. The getter-less sign_check_camera_disable entry
  // starts at 14216.
  StringResource(
    id = "string:sign_check_all",
    key = "sign_check_all",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14185,
        30,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_pwd: StringResource
  get() {
    return personInfoPwd.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoPwd: Lazy<StringResource> = lazy {
  // 39 bytes starting at 11916 end at byte 11954. person_info_service starts at 11956.
  StringResource(
    id = "string:person_info_pwd",
    key = "person_info_pwd",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11916,
        39,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.permission_no_camera: StringResource
  get() {
    return permissionNoCamera.value
  }

@OptIn(InternalResourceApi::class)
private val permissionNoCamera: Lazy<StringResource> = lazy {
  // 104 bytes from 11485 cover bytes 11485 through 11588. permission_no_storage follows at 11590.
  StringResource(
    id = "string:permission_no_camera",
    key = "permission_no_camera",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11485,
        104,
      ),
    ),
  )
}

/**
 * Like newPwdLimit, this private holder has no Res.string property in this file. It is built only
 * if code in this file reads its value.
 */
@OptIn(InternalResourceApi::class)
private val signCheckCameraDisable: Lazy<StringResource> = lazy {
  // 73 bytes from 14216 end at byte 14288. sign_check_dialog_input starts at 14290.
  StringResource(
    id = "string:sign_check_camera_disable",
    key = "sign_check_camera_disable",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14216,
        73,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_service: StringResource
  get() {
    return personInfoService.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoService: Lazy<StringResource> = lazy {
  // 51 bytes starting at 11956 run through byte 12006. person_info_special begins at 12008.
  StringResource(
    id = "string:person_info_service",
    key = "person_info_service",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11956,
        51,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.permission_no_storage: StringResource
  get() {
    return permissionNoStorage.value
  }

@OptIn(InternalResourceApi::class)
private val permissionNoStorage: Lazy<StringResource> = lazy {
  // 105 bytes from 11590 end at byte 11694. person_info_logout_dlg follows at 11696.
  StringResource(
    id = "string:permission_no_storage",
    key = "permission_no_storage",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11590,
        105,
      ),
    ),
  )
}

/**
 * This private holder has no Res.string property in this file either, so its StringResource is
 * built only if code here reads its value.
 */
@OptIn(InternalResourceApi::class)
private val signCheckDialogInput: Lazy<StringResource> = lazy {
  // 55 bytes from 14290 cover bytes 14290 through 14344. sign_check_input_hand starts at 14346.
  StringResource(
    id = "string:sign_check_dialog_input",
    key = "sign_check_dialog_input",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14290,
        55,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_check_input_hand: StringResource
  get() {
    return signCheckInputHand.value
  }

@OptIn(InternalResourceApi::class)
private val signCheckInputHand: Lazy<StringResource> = lazy {
  // 57 bytes starting at 14346 end at byte 14402. sign_check_pick_code_position follows at 14404.
  StringResource(
    id = "string:sign_check_input_hand",
    key = "sign_check_input_hand",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14346,
        57,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_special: StringResource
  get() {
    return personInfoSpecial.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoSpecial: Lazy<StringResource> = lazy {
  // 43 bytes from 12008 run through byte 12050. person_info_third_sdk starts at 12052.
  StringResource(
    id = "string:person_info_special",
    key = "person_info_special",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12008,
        43,
      ),
    ),
  )
}

/**
 * No Res.string property in this file returns this private holder, so only code inside the file
 * can trigger its initializer.
 */
@OptIn(InternalResourceApi::class)
private val signCheckPickCodePosition: Lazy<StringResource> = lazy {
  // 117 bytes from 14404 end at byte 14520, the longest entry in this file. sign_check_price
  // begins at 14522.
  StringResource(
    id = "string:sign_check_pick_code_position",
    key = "sign_check_pick_code_position",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14404,
        117,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_check_price: StringResource
  get() {
    return signCheckPrice.value
  }

@OptIn(InternalResourceApi::class)
private val signCheckPrice: Lazy<StringResource> = lazy {
  // 44 bytes starting at 14522 cover bytes 14522 through 14565. sign_check_title follows at 14567.
  StringResource(
    id = "string:sign_check_price",
    key = "sign_check_price",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14522,
        44,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_third_sdk: StringResource
  get() {
    return personInfoThirdSdk.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoThirdSdk: Lazy<StringResource> = lazy {
  // 77 bytes from 12052 end at byte 12128. person_info_title starts at 12130.
  StringResource(
    id = "string:person_info_third_sdk",
    key = "person_info_third_sdk",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        12052,
        77,
      ),
    ),
  )
}

/**
 * This private holder is not exposed through a Res.string property in this file. Its resource is
 * built only on a read from inside the file.
 */
@OptIn(InternalResourceApi::class)
private val signCheckTitle: Lazy<StringResource> = lazy {
  // 40 bytes from 14567 run through byte 14606. sign_choose_no_order starts at 14608.
  StringResource(
    id = "string:sign_check_title",
    key = "sign_check_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14567,
        40,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.person_info_logout: StringResource
  get() {
    return personInfoLogout.value
  }

@OptIn(InternalResourceApi::class)
private val personInfoLogout: Lazy<StringResource> = lazy {
  // 42 bytes starting at 11755 end at byte 11796. person_info_logout_dlg ends just before it at
  // 11753, and person_info_phone follows at 11798.
  StringResource(
    id = "string:person_info_logout",
    key = "person_info_logout",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        11755,
        42,
      ),
    ),
  )
}

/**
 * As with the other holders that have no getter, this one is private and has no Res.string
 * property in this file. It is built only if code here reads it.
 */
@OptIn(InternalResourceApi::class)
private val signChooseNoOrder: Lazy<StringResource> = lazy {
  // 64 bytes from 14608 cover bytes 14608 through 14671. sign_choose_pay_type begins at 14673.
  StringResource(
    id = "string:sign_choose_no_order",
    key = "sign_choose_no_order",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14608,
        64,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_choose_pay_type: StringResource
  get() {
    return signChoosePayType.value
  }

@OptIn(InternalResourceApi::class)
private val signChoosePayType: Lazy<StringResource> = lazy {
  // 52 bytes starting at 14673 end at byte 14724. sign_difference_price follows at 14726.
  StringResource(
    id = "string:sign_choose_pay_type",
    key = "sign_choose_pay_type",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14673,
        52,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_difference_price: StringResource
  get() {
    return signDifferencePrice.value
  }

@OptIn(InternalResourceApi::class)
private val signDifferencePrice: Lazy<StringResource> = lazy {
  // 49 bytes from 14726 run through byte 14774. sign_directly_make_sure starts at 14776.
  StringResource(
    id = "string:sign_difference_price",
    key = "sign_difference_price",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14726,
        49,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_directly_make_sure: StringResource
  get() {
    return signDirectlyMakeSure.value
  }

@OptIn(InternalResourceApi::class)
private val signDirectlyMakeSure: Lazy<StringResource> = lazy {
  // 51 bytes starting at 14776 end at byte 14826. sign_directly_success follows at 14828.
  StringResource(
    id = "string:sign_directly_make_sure",
    key = "sign_directly_make_sure",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14776,
        51,
      ),
    ),
  )
}

/**
 * Here the holder's name does not follow the key. The lookup depends only on the id and key passed
 * below, not on the holder's name.
 */
@OptIn(InternalResourceApi::class)
internal val Res.string.sign_for_receipt_title: StringResource
  get() {
    // calriTraTitle is the holder whose key is sign_for_receipt_title, so this getter returns that
    // resource.
    return calriTraTitle.value
  }

@OptIn(InternalResourceApi::class)
private val calriTraTitle: Lazy<StringResource> = lazy {
  // 38 bytes from 14874 cover bytes 14874 through 14911. sign_invert_selection starts at 14913.
  StringResource(
    id = "string:sign_for_receipt_title",
    key = "sign_for_receipt_title",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14874,
        38,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_directly_success: StringResource
  get() {
    return signDirectlySuccess.value
  }

@OptIn(InternalResourceApi::class)
private val signDirectlySuccess: Lazy<StringResource> = lazy {
  // 45 bytes starting at 14828 end at byte 14872. sign_for_receipt_title follows at 14874.
  StringResource(
    id = "string:sign_directly_success",
    key = "sign_directly_success",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14828,
        45,
      ),
    ),
  )
}

/**
 * This private holder has no Res.string property in this file, so its initializer runs only when
 * code in this file reads its value.
 */
@OptIn(InternalResourceApi::class)
private val signInvertSelection: Lazy<StringResource> = lazy {
  // 37 bytes from 14913 run through byte 14949. sign_must_single_submit begins at 14951.
  StringResource(
    id = "string:sign_invert_selection",
    key = "sign_invert_selection",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14913,
        37,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_must_single_submit: StringResource
  get() {
    return signMustSingleSubmit.value
  }

@OptIn(InternalResourceApi::class)
private val signMustSingleSubmit: Lazy<StringResource> = lazy {
  // 115 bytes starting at 14951 end at byte 15065. sign_next_step follows at 15067.
  StringResource(
    id = "string:sign_must_single_submit",
    key = "sign_must_single_submit",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        14951,
        115,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_next_step: StringResource
  get() {
    return signNextStep.value
  }

@OptIn(InternalResourceApi::class)
private val signNextStep: Lazy<StringResource> = lazy {
  // 34 bytes from 15067 cover bytes 15067 through 15100. sign_non_original_package_num starts at
  // 15102.
  StringResource(
    id = "string:sign_next_step",
    key = "sign_next_step",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15067,
        34,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_non_original_package_num: StringResource
  get() {
    return signNonOriginalPackageNum.value
  }

@OptIn(InternalResourceApi::class)
private val signNonOriginalPackageNum: Lazy<StringResource> = lazy {
  // 57 bytes starting at 15102 end at byte 15158. sign_order_actual_money_item follows at 15160.
  StringResource(
    id = "string:sign_non_original_package_num",
    key = "sign_non_original_package_num",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15102,
        57,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_actual_money_item: StringResource
  get() {
    return signOrderActualMoneyItem.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderActualMoneyItem: Lazy<StringResource> = lazy {
  // 52 bytes from 15160 run through byte 15211. sign_order_deal_num begins at 15213.
  StringResource(
    id = "string:sign_order_actual_money_item",
    key = "sign_order_actual_money_item",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15160,
        52,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_deal_num: StringResource
  get() {
    return signOrderDealNum.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderDealNum: Lazy<StringResource> = lazy {
  // 43 bytes starting at 15213 end at byte 15255. sign_order_id follows at 15257.
  StringResource(
    id = "string:sign_order_deal_num",
    key = "sign_order_deal_num",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15213,
        43,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_id: StringResource
  get() {
    return signOrderId.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderId: Lazy<StringResource> = lazy {
  // 37 bytes from 15257 cover bytes 15257 through 15293. sign_order_input_hint starts at 15295.
  StringResource(
    id = "string:sign_order_id",
    key = "sign_order_id",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15257,
        37,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_input_hint: StringResource
  get() {
    return signOrderInputHint.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderInputHint: Lazy<StringResource> = lazy {
  // 53 bytes starting at 15295 end at byte 15347. sign_order_money_item follows at 15349.
  StringResource(
    id = "string:sign_order_input_hint",
    key = "sign_order_input_hint",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15295,
        53,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_money_item: StringResource
  get() {
    return signOrderMoneyItem.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderMoneyItem: Lazy<StringResource> = lazy {
  // 49 bytes from 15349 run through byte 15397. sign_order_name_item begins at 15399.
  StringResource(
    id = "string:sign_order_money_item",
    key = "sign_order_money_item",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15349,
        49,
      ),
    ),
  )
}

@OptIn(InternalResourceApi::class)
internal val Res.string.sign_order_name_item: StringResource
  get() {
    return signOrderNameItem.value
  }

@OptIn(InternalResourceApi::class)
private val signOrderNameItem: Lazy<StringResource> = lazy {
  // 48 bytes starting at 15399 end at byte 15446. sign_order_num_item, declared near the top of
  // this file, continues at 15448.
  StringResource(
    id = "string:sign_order_name_item",
    key = "sign_order_name_item",
    items = setOf(
      ResourceItem(
        setOf(),
        "composeResources/b2bdelivery.composeapp.generated.resources/values/strings.commonMain.cvr",
        15399,
        48,
      ),
    ),
  )
}
