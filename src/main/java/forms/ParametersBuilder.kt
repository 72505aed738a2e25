/*
 * Adds the data and paramsMD5 pair to a Ktor ParametersBuilder; being a function type, an instance
 * can be handed straight to a parameters block.
 */
package forms

class ParametersBuilder(private val data: String, private val paramsMD5: String) : (io.ktor.http.ParametersBuilder) -> Unit {
    fun appendParameters(parameters: io.ktor.http.ParametersBuilder) {
        parameters.append("data", data)
        parameters.append("paramsMD5", paramsMD5)
    }

    override fun invoke(parameters: io.ktor.http.ParametersBuilder) {
        appendParameters(parameters)
    }
}
