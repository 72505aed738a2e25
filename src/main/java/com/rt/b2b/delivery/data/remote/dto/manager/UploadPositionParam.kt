/*
 * Holds one position report for kotlinx serialization: a staff code, longitude, latitude and
 * upload time, all kept as strings.
 */
package com.rt.b2b.delivery.data.remote.dto.manager

import kotlinx.serialization.Serializable

@Serializable
class UploadPositionParam (
        var staffCode: String,
        var longitude: String,
        var latitude: String,
        var uploadTime: String
)
