package forms

import aa.p_2
import aa.u_2
import io.ktor.client.request.forms.FormBuilder

class ImageFormBuilder(private val data: String, private val paramsMD5: String, private val imageBytes: ByteArray, private val fileName: String): (FormBuilder) -> Unit {
    fun appendParts(formData: FormBuilder) {
        formData.append("data", data)
        formData.append("paramsMD5", paramsMD5)
        val headers = p_2()
        headers.f(u_2.a.i(), "image/jpeg")
        // ".jpg" is appended here, so fileName should not carry an extension.
        headers.f(u_2.a.f(), "filename=\"$fileName.jpg\"")
        formData.append("imageFile", imageBytes, headers.p())
    }

    /**
     * Lets an instance be passed wherever a FormBuilder block is expected.
     */
    override fun invoke(formData: FormBuilder) {
        appendParts(formData)
    }
}
