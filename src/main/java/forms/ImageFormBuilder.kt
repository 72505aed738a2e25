/*
 * Fills a Ktor multipart form with two text fields and one JPEG file part; an instance can be
 * passed wherever a FormBuilder block is expected, since invoke only forwards to appendParts.
 */
package forms

import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.client.request.forms.FormBuilder

class ImageFormBuilder(private val data: String, private val paramsMD5: String, private val imageBytes: ByteArray, private val fileName: String): (FormBuilder) -> Unit {
    fun appendParts(formData: FormBuilder) {
        formData.append("data", data)
        formData.append("paramsMD5", paramsMD5)
        val headers = HeadersBuilder()
        headers.append(HttpHeaders.ContentType, "image/jpeg")
        // The .jpg extension is always added, so a fileName of scan is sent as scan.jpg, and
        // scan.jpg would become scan.jpg.jpg.
        headers.append(HttpHeaders.ContentDisposition, "filename=\"$fileName.jpg\"")
        formData.append("imageFile", imageBytes, headers.build())
    }

    override fun invoke(formData: FormBuilder) {
        appendParts(formData)
    }
}
