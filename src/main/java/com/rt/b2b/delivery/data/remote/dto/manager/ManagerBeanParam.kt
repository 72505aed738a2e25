/*
 * Serializable paging and search request; all five fields are required strings with no defaults.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class ManagerBeanParam(
    var pageNo: String,
    var pageSize: String,
    var tabType: String,
    var uname: String,
    //搜索字段
    var keywords: String
)
